/*
 * Serializable holder of fourteen task values, read and written by GrowthTaskBeanDao, which maps
 * task_id to the table's primary key. The full constructor takes the fields in the same order as
 * the table columns, and the no-argument one leaves them at their defaults. Fields are
 * package-private, so classes in this package can also reach them without the accessors.
 */
package com.dalsator.dbbean.growthTask;

import java.io.Serializable;

public class GrowthTaskBean implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape;
     * changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1991L;
    /**
     * Stored in the table's "_id" primary-key column; after an insert the DAO overwrites it with
     * the SQLite row id.
     */
    long task_id;
    long sort_id;
    String name;
    String icon;
    int reward_point;
    String reward_point_icon;
    int experience;
    String experience_icon;
    String android_uri;
    int status;
    String type;
    String task_type;
    int complete_count;
    int count;

    /**
     * Parameter order matches the column order that GrowthTaskBeanDao.readEntity passes, task_id
     * first and count last; swapping two parameters of the same type, such as complete_count and
     * count, would still compile but exchange their values.
     */
    public GrowthTaskBean(long task_id, long sort_id, String name, String icon,
            int reward_point, String reward_point_icon, int experience,
            String experience_icon, String android_uri, int status, String type,
            String task_type, int complete_count, int count) {
        this.task_id = task_id;
        this.sort_id = sort_id;
        this.name = name;
        this.icon = icon;
        this.reward_point = reward_point;
        this.reward_point_icon = reward_point_icon;
        this.experience = experience;
        this.experience_icon = experience_icon;
        this.android_uri = android_uri;
        this.status = status;
        this.type = type;
        this.task_type = task_type;
        this.complete_count = complete_count;
        this.count = count;
    }

    /**
     * Leaves every number at 0 and every string null.
     */
    public GrowthTaskBean() {
    }

    public long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public long getSort_id() {
        return this.sort_id;
    }

    public void setSort_id(long sort_id) {
        this.sort_id = sort_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getReward_point() {
        return this.reward_point;
    }

    public void setReward_point(int reward_point) {
        this.reward_point = reward_point;
    }

    public String getReward_point_icon() {
        return this.reward_point_icon;
    }

    public void setReward_point_icon(String reward_point_icon) {
        this.reward_point_icon = reward_point_icon;
    }

    public int getExperience() {
        return this.experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getExperience_icon() {
        return this.experience_icon;
    }

    public void setExperience_icon(String experience_icon) {
        this.experience_icon = experience_icon;
    }

    public String getAndroid_uri() {
        return this.android_uri;
    }

    public void setAndroid_uri(String android_uri) {
        this.android_uri = android_uri;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTask_type() {
        return this.task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public int getComplete_count() {
        return this.complete_count;
    }

    public void setComplete_count(int complete_count) {
        this.complete_count = complete_count;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
