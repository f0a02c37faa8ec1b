/*
 * Plain data holder of nineteen fields: a nullable boxed id, other ids, counters, times, int
 * codes, strings and boolean flags. Each field has a getter and a setter and there is no other
 * logic. Boolean getters use the get prefix, as in getIs_top and getIsDraft.
 */
package com.dalsator.dbbean;

/**
 * CHAT_BEAN 表的一行，由 ChatBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class ChatBean {
    /**
     * This is the only boxed field, so it alone can be null; a row built with the no-argument
     * constructor starts with a null id.
     */
    Long id;
    long user_id;
    long group_id;
    /**
     * chat_type and role are raw int codes, and this class does not restrict their values.
     */
    int chat_type;
    boolean is_top;
    /**
     * These are two separate counters; nothing here ties one to the other or keeps either from
     * going negative.
     */
    long unread_count;
    long secret_unread_count;
    /**
     * opTime and serverTime are plain longs, and this class fixes no unit or clock for them.
     */
    long opTime;
    /**
     * The four strings have no default other than null.
     */
    String name;
    String avatar;
    String avatarPath;
    String text;
    long serverTime;
    int role;
    /**
     * The five boolean flags from here on all start false with the no-argument constructor.
     */
    boolean isDraft;
    boolean isUnreadVoice;
    boolean atIsRead;
    boolean isOperateUnRead;
    boolean chat_status;

    /**
     * Takes all nineteen values in field order. Many neighbouring parameters share a type, so
     * swapping unread_count and secret_unread_count, or any two of the last five booleans, still
     * compiles and silently stores the values in the wrong fields.
     */
    public ChatBean(Long id, long user_id, long group_id, int chat_type, boolean is_top, long unread_count, long secret_unread_count, long opTime, String name, String avatar, String avatarPath, String text, long serverTime, int role, boolean isDraft, boolean isUnreadVoice, boolean atIsRead, boolean isOperateUnRead, boolean chat_status) {
        this.id = id;
        this.user_id = user_id;
        this.group_id = group_id;
        this.chat_type = chat_type;
        this.is_top = is_top;
        this.unread_count = unread_count;
        this.secret_unread_count = secret_unread_count;
        this.opTime = opTime;
        this.name = name;
        this.avatar = avatar;
        this.avatarPath = avatarPath;
        this.text = text;
        this.serverTime = serverTime;
        this.role = role;
        this.isDraft = isDraft;
        this.isUnreadVoice = isUnreadVoice;
        this.atIsRead = atIsRead;
        this.isOperateUnRead = isOperateUnRead;
        this.chat_status = chat_status;
    }

    /**
     * Leaves numbers at 0, flags false, and the id and strings null.
     */
    public ChatBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public int getChat_type() {
        return this.chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public boolean getIs_top() {
        return this.is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public long getUnread_count() {
        return this.unread_count;
    }

    public void setUnread_count(long unread_count) {
        this.unread_count = unread_count;
    }

    public long getSecret_unread_count() {
        return this.secret_unread_count;
    }

    public void setSecret_unread_count(long secret_unread_count) {
        this.secret_unread_count = secret_unread_count;
    }

    public long getOpTime() {
        return this.opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarPath() {
        return this.avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean getIsDraft() {
        return this.isDraft;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public boolean getIsUnreadVoice() {
        return this.isUnreadVoice;
    }

    public void setIsUnreadVoice(boolean isUnreadVoice) {
        this.isUnreadVoice = isUnreadVoice;
    }

    public boolean getAtIsRead() {
        return this.atIsRead;
    }

    public void setAtIsRead(boolean atIsRead) {
        this.atIsRead = atIsRead;
    }

    public boolean getIsOperateUnRead() {
        return this.isOperateUnRead;
    }

    public void setIsOperateUnRead(boolean isOperateUnRead) {
        this.isOperateUnRead = isOperateUnRead;
    }

    public boolean getChat_status() {
        return this.chat_status;
    }

    public void setChat_status(boolean chat_status) {
        this.chat_status = chat_status;
    }
}
