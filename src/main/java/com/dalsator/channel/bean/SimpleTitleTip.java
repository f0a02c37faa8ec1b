/*
 * A tip carrying a title, which EasyTipDragView shows in place of the id.
 */
package com.dalsator.channel.bean;

/**
 * 只有标题的标签
 */
public class SimpleTitleTip extends Tip {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
