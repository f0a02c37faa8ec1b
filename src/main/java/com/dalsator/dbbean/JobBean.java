/*
 * Holds an industry category name and its list of PostionBean entries, filled through the setters.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 行业大类（job.json）
 */
public class JobBean {
    private String name;
    private List<PostionBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PostionBean> getList() {
        return list;
    }

    public void setList(List<PostionBean> list) {
        this.list = list;
    }
}
