/*
 * Plain holder for one friend-category row: the category id serves as the table key, the name may
 * be null, and the city code is a required number. FriendCategoryInfoBeanDao reads and writes it
 * through these accessors and the three-argument constructor.
 */
package com.dalsator.dbbean;

/**
 * 好友分类信息数据库
 */
public class FriendCategoryInfoBean {

    long friend_category_id;//好友分类ID

    String name;//分类名称

    long city_code;//城市code

    /**
     * Argument order matches the table's column order, and readEntity passes the cursor values in
     * exactly that order.
     */
    public FriendCategoryInfoBean(long friend_category_id, String name, long city_code) {
        this.friend_category_id = friend_category_id;
        this.name = name;
        this.city_code = city_code;
    }

    public FriendCategoryInfoBean() {
    }

    public long getFriend_category_id() {
        return friend_category_id;
    }

    public void setFriend_category_id(long friend_category_id) {
        this.friend_category_id = friend_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCity_code() {
        return city_code;
    }

    public void setCity_code(long city_code) {
        this.city_code = city_code;
    }
}
