/*
 * Holds one seven-day sign-in result: a shared response block, a list of SigninDayBean entries and
 * an int continue_days value. Each field has a plain getter and setter with no checks, so a null
 * list is stored and returned as given.
 */
package com.dalsator.dbbean.growthTask;

import com.dalsator.dbbean.collect.CollectionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 七日签到
 */
public class SevenDaySignInBean implements Serializable {

    private CollectionBean.ResponseBean response;
    private List<SigninDayBean> sign_in_days;
    /**
     * Stays 0 until setContinue_days is called.
     */
    private int continue_days;

    public CollectionBean.ResponseBean getResponse() {
        return response;
    }

    public void setResponse(CollectionBean.ResponseBean response) {
        this.response = response;
    }

    public List<SigninDayBean> getSign_in_days() {
        return sign_in_days;
    }

    public void setSign_in_days(List<SigninDayBean> sign_in_days) {
        this.sign_in_days = sign_in_days;
    }

    public int getContinue_days() {
        return continue_days;
    }

    public void setContinue_days(int continue_days) {
        this.continue_days = continue_days;
    }
}
