/*
 * Carries one flag for the done button. It is false by default, so the button counts as unchanged
 * until an event sets it to true.
 */
package com.dalsator.event;

/**
 * 名片编辑页完成按钮状态事件
 */
public class EditUserBtnEvent extends BaseEvent {
    // 资料是否有改动（完成按钮是否可点）
    private boolean focus;

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
