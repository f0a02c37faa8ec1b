package com.dalsator.event;

/**
 * 页面动作事件（1 为打开心愿）
 */
public class ActionEvent extends BaseEvent {
    private int intentAction;

    public int getIntentAction() {
        return intentAction;
    }

    public void setIntentAction(int intentAction) {
        this.intentAction = intentAction;
    }
}
