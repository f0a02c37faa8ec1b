package com.dalsator.dbbean.wish;

import java.util.List;

/**
 * 国家配置回包（JSON）
 */
public class CountryBean {
    private List<CountryConfigBean> list;

    public List<CountryConfigBean> getList() {
        return list;
    }

    public void setList(List<CountryConfigBean> list) {
        this.list = list;
    }
}
