/*
 * Row entity with a nullable Long id, an int continue_day and a UserInfoBean info.
 * DisciplineInfoBeanDao builds it through the three-argument constructor and writes it back
 * through the getters, storing info as text in one column.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.UserInfoBean;

/**
 * 自律榜一行。
 */
public class DisciplineInfoBean {
    /**
     * A null id marks a row not yet inserted; the DAO's hasKey tests exactly this.
     */
    Long id;
    int continue_day;
    UserInfoBean info;

    public DisciplineInfoBean(Long id, int continue_day, UserInfoBean info) {
        this.id = id;
        this.continue_day = continue_day;
        this.info = info;
    }

    public DisciplineInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getContinue_day() {
        return this.continue_day;
    }

    public void setContinue_day(int continue_day) {
        this.continue_day = continue_day;
    }

    public UserInfoBean getInfo() {
        return this.info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }
}
