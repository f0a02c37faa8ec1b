/*
 * Holds the electronic wooden-fish settings stored by WoodenFishBeanDao: the text and blessing to
 * show, the sound, style and vibration choices, and a background image path. It also holds how
 * knocking runs: manual or automatic, a stop rule by time or count, and the interval between
 * knocks. The thirteen fields map one-to-one, in declaration order, to the table's columns.
 */
package com.dalsator.dbbean.WoodenFish;

/**
 * 电子木鱼设置，每个用户一行。
 */
public class WoodenFishBean {
    /**
     * Identifies the row: it is stored in the _id primary-key column, so two beans with the same
     * user_id refer to the same row.
     */
    long user_id;
    String fist_content;// 敲击时显示的文字
    String blessing_info;
    int media_mode;// 音效资源
    int wooden_fish_mode;// 木鱼样式资源
    int vibration_mode;
    /**
     * Nullable. It is stored as TEXT and read back as null when the column is NULL.
     */
    String background_path;
    int knock_mode;// 0 手动；1 自动
    int specified_mode;// 不停止、定时或定次
    long specified_time;// 定时（秒）
    /**
     * The knock-count limit, which pairs with the count option of specified_mode; specified_time
     * is the timed counterpart.
     */
    long specified_count;
    /**
     * A float kept in a REAL column. It is bound as a double and read with getFloat, so a value
     * such as 0.5 comes back unchanged.
     */
    float knock_time;// 敲击间隔（秒）
    int knock_random;

    /**
     * The parameter order is the column order; WoodenFishBeanDao.readEntity relies on it when it
     * builds a bean from a row.
     */
    public WoodenFishBean(long user_id, String fist_content, String blessing_info, int media_mode, int wooden_fish_mode, int vibration_mode, String background_path, int knock_mode, int specified_mode, long specified_time, long specified_count, float knock_time, int knock_random) {
        this.user_id = user_id;
        this.fist_content = fist_content;
        this.blessing_info = blessing_info;
        this.media_mode = media_mode;
        this.wooden_fish_mode = wooden_fish_mode;
        this.vibration_mode = vibration_mode;
        this.background_path = background_path;
        this.knock_mode = knock_mode;
        this.specified_mode = specified_mode;
        this.specified_time = specified_time;
        this.specified_count = specified_count;
        this.knock_time = knock_time;
        this.knock_random = knock_random;
    }

    /**
     * Leaves every numeric field at 0 and every string null. Because all numeric columns are NOT
     * NULL, those zeros are what gets stored if no setter is called.
     */
    public WoodenFishBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getFist_content() {
        return this.fist_content;
    }

    public void setFist_content(String fist_content) {
        this.fist_content = fist_content;
    }

    public String getBlessing_info() {
        return this.blessing_info;
    }

    public void setBlessing_info(String blessing_info) {
        this.blessing_info = blessing_info;
    }

    public int getMedia_mode() {
        return this.media_mode;
    }

    public void setMedia_mode(int media_mode) {
        this.media_mode = media_mode;
    }

    public int getWooden_fish_mode() {
        return this.wooden_fish_mode;
    }

    public void setWooden_fish_mode(int wooden_fish_mode) {
        this.wooden_fish_mode = wooden_fish_mode;
    }

    public int getVibration_mode() {
        return this.vibration_mode;
    }

    public void setVibration_mode(int vibration_mode) {
        this.vibration_mode = vibration_mode;
    }

    public String getBackground_path() {
        return this.background_path;
    }

    public void setBackground_path(String background_path) {
        this.background_path = background_path;
    }

    public int getKnock_mode() {
        return this.knock_mode;
    }

    public void setKnock_mode(int knock_mode) {
        this.knock_mode = knock_mode;
    }

    public int getSpecified_mode() {
        return this.specified_mode;
    }

    public void setSpecified_mode(int specified_mode) {
        this.specified_mode = specified_mode;
    }

    public long getSpecified_time() {
        return this.specified_time;
    }

    public void setSpecified_time(long specified_time) {
        this.specified_time = specified_time;
    }

    public long getSpecified_count() {
        return this.specified_count;
    }

    public void setSpecified_count(long specified_count) {
        this.specified_count = specified_count;
    }

    public float getKnock_time() {
        return this.knock_time;
    }

    public void setKnock_time(float knock_time) {
        this.knock_time = knock_time;
    }

    public int getKnock_random() {
        return this.knock_random;
    }

    public void setKnock_random(int knock_random) {
        this.knock_random = knock_random;
    }
}
