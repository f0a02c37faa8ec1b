/*
 * Wraps the list of white-noise tracks parsed from a JSON response; data stays null until it is
 * set.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 白噪音列表回包（JSON）
 */
public class WhiteNoiseSoundResponseBean {
    private List<WhiteNoiseSoundBean> data;

    public List<WhiteNoiseSoundBean> getData() {
        return data;
    }

    public void setData(List<WhiteNoiseSoundBean> data) {
        this.data = data;
    }
}
