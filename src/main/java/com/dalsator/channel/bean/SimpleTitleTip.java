package com.dalsator.channel.bean;

/**
 * 只带一段文字的标签项。
 */
public class SimpleTitleTip extends Tip {
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return tip;
    }
}
