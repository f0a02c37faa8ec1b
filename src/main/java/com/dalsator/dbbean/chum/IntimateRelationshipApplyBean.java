/*
 * Holds one intimate-relationship application: its id, a config_id, a user_id and an int status,
 * with getters and setters for each.
 */
package com.dalsator.dbbean.chum;

/**
 * 亲密关系申请
 */
public class IntimateRelationshipApplyBean {
    private long id;
    private long config_id;
    private long user_id;
    /**
     * Status is a plain int code; no named values for it exist in this class.
     */
    private int status;

    /**
     * There is no no-argument constructor, so each instance needs all four values at creation.
     */
    public IntimateRelationshipApplyBean(long id, long config_id, long user_id, int status) {
        this.id = id;
        this.config_id = config_id;
        this.user_id = user_id;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConfig_id() {
        return config_id;
    }

    public void setConfig_id(long config_id) {
        this.config_id = config_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
