/*
 * Holds one friend request's card data; the constructor sets every field once, and only getters
 * follow, which CardPagerAdapter reads to fill a page and to act on it.
 */
package com.dalsator.card;

public class  CardItem {
    private String user_name;
    private long user_id;
    private long pp;
    private String msg;
    private String avge;
    private long request_id;
    private String company;
    private String position;
    public long getUser_id() {
        return user_id;
    }
    /**
     * The argument order is user_id then request_id, both long, so a call site that swaps them
     * still compiles.
     */
    public CardItem(long user_id, long request_id,String user_name, long pp, String msg, String avge, String company,
                    String position) {
        this.request_id = request_id;
        this.user_id=user_id;
        this.user_name = user_name;
        this.pp = pp;
        this.msg = msg;
        this.avge = avge;
        this.company = company;
        this.position = position;
    }


    public String getUser_name() {
        return user_name;
    }

    public long getPp() {
        return pp;
    }

    public String getMsg() {
        return msg;
    }

    public String getAvge() {
        return avge;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public long getRequest_id() {
        return request_id;
    }
}
