package com.dalsator.dbbean.wish;

import java.util.List;

/**
 * 心愿评论回包（JSON）
 */
public class SquareReplyBean {
    /** 回包里没有评论时 JSON 不带这个字段，保持空列表 */
    private List<SquareReplyInfoBean> reply_info = new java.util.ArrayList<>();

    public List<SquareReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<SquareReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }
}
