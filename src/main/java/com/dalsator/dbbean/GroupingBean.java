/*
 * Describes one friend label with its id, name and member list, plus a check flag. The class and
 * its nested member type are Serializable, so the whole label can be written with Java
 * serialization. compareTo orders labels by label id, for example when passed to Collections.sort.
 */
package com.dalsator.dbbean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个好友标签及其成员
 */
public class GroupingBean implements Comparable<GroupingBean>, Serializable {
    private static final long serialVersionUID = 1L;

    // 标签 id
    private long groupId;
    // 标签名
    private String groupName;
    // 该标签下的好友
    private List<labelUserBean> userNameList;
    /**
     * Not part of the ordering, because compareTo looks only at groupId.
     */
    private boolean check;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<labelUserBean> getUserNameList() {
        return userNameList;
    }

    public void setUserNameList(List<labelUserBean> userNameList) {
        this.userNameList = userNameList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * 按标签 id 升序（即创建顺序）
     */
    @Override
    public int compareTo(GroupingBean o) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // cause. For example, ids 3 and 5 return a negative value, so 3 comes first.
        return Long.compare(groupId, o.groupId);
    }

    /**
     * 标签下的一个好友
     */
    public static class labelUserBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private long userId;
        // 有备注时为备注名
        private String userName;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
