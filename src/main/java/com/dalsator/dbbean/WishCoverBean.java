/*
 * Pairs an avatar address with a square_id string for one wish-pool cover. There is no no-argument
 * constructor, so both values are supplied on creation.
 */
package com.dalsator.dbbean;

/**
 * 心愿池封面（头像与心愿 id）
 */
public class WishCoverBean {
    private String avatar;
    private String square_id;

    public WishCoverBean(String avatar, String square_id) {
        this.avatar = avatar;
        this.square_id = square_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSquare_id() {
        return square_id;
    }

    public void setSquare_id(String square_id) {
        this.square_id = square_id;
    }
}
