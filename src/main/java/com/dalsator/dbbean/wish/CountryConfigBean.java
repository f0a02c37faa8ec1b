package com.dalsator.dbbean.wish;

/**
 * COUNTRY_CONFIG_BEAN 表的一行，由 CountryConfigBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class CountryConfigBean {
    long id;
    String name;
    long count;

    public CountryConfigBean(long id, String name, long count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public CountryConfigBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
