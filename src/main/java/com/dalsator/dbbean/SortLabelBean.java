package com.dalsator.dbbean;

import java.util.List;

/**
 * 标签列表回包（JSON）
 */
public class SortLabelBean {
    private List<LableBean> label;

    public List<LableBean> getLabel() {
        return label;
    }

    public void setLabel(List<LableBean> label) {
        this.label = label;
    }
}
