/*
 * Mutable holder for a banner style made of an int style, a String total and an int tvBg; until
 * the setters run, the ints are 0 and total is null.
 */
package com.dalsator.dbbean.banner;

public class BannerStyleBean {
    private int style;
    private String total;
    private int tvBg;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getTvBg() {
        return tvBg;
    }

    public void setTvBg(int tvBg) {
        this.tvBg = tvBg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
