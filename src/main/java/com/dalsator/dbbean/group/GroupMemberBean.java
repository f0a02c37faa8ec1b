/*
 * Holds one group member record as fourteen mutable fields, each with a getter and a setter, and
 * no logic of its own. group_id has the same long type as GroupInfoBean's key. user_id, nickname
 * and the other values are copied in and out unchanged, and nothing checks them.
 */
package com.dalsator.dbbean.group;

public class GroupMemberBean {

    /**
     * Primitive, so it is never null and starts at 0 in a bean built with the no-argument
     * constructor.
     */
    long id;
    long group_id;
    long user_id;
    String nickname;
    int id_type;
    int status;
    /**
     * Held as an int rather than a boolean, as is msg_not_disturb, so any int value is kept as
     * given; exited, by contrast, is a real boolean.
     */
    int is_show_nickname;
    String background_url;
    int msg_not_disturb;
    String qrcode;
    boolean exited;
    String turn_time;
    String user_info;
    /**
     * A long, unlike turn_time, which is kept as a String.
     */
    long forbidde_end_time;

    /**
     * Arguments are assigned positionally in declaration order. Several neighbours share int, long
     * or String types, so a swapped argument compiles and silently misplaces data.
     */
    public GroupMemberBean(long id, long group_id, long user_id,
            String nickname, int id_type, int status, int is_show_nickname,
            String background_url, int msg_not_disturb, String qrcode,
            boolean exited, String turn_time, String user_info,
            long forbidde_end_time) {
        this.id = id;
        this.group_id = group_id;
        this.user_id = user_id;
        this.nickname = nickname;
        this.id_type = id_type;
        this.status = status;
        this.is_show_nickname = is_show_nickname;
        this.background_url = background_url;
        this.msg_not_disturb = msg_not_disturb;
        this.qrcode = qrcode;
        this.exited = exited;
        this.turn_time = turn_time;
        this.user_info = user_info;
        this.forbidde_end_time = forbidde_end_time;
    }

    /**
     * Leaves numbers at 0, exited false and every String null until the setters run.
     */
    public GroupMemberBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId_type() {
        return this.id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    /**
     * Its getter, getStatus, sits at the end of the class.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_show_nickname() {
        return this.is_show_nickname;
    }

    public void setIs_show_nickname(int is_show_nickname) {
        this.is_show_nickname = is_show_nickname;
    }

    public String getBackground_url() {
        return this.background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public int getMsg_not_disturb() {
        return this.msg_not_disturb;
    }

    public void setMsg_not_disturb(int msg_not_disturb) {
        this.msg_not_disturb = msg_not_disturb;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public boolean getExited() {
        return this.exited;
    }

    public void setExited(boolean exited) {
        this.exited = exited;
    }

    public String getTurn_time() {
        return this.turn_time;
    }

    public void setTurn_time(String turn_time) {
        this.turn_time = turn_time;
    }

    public String getUser_info() {
        return this.user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public long getForbidde_end_time() {
        return this.forbidde_end_time;
    }

    public void setForbidde_end_time(long forbidde_end_time) {
        this.forbidde_end_time = forbidde_end_time;
    }

    public int getStatus() {
        return this.status;
    }
}
