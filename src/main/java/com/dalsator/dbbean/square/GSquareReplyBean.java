package com.dalsator.dbbean.square;

import java.util.List;

/**
 * 广场评论回包（JSON）
 */
public class GSquareReplyBean {
    /** 回包里没有评论时 JSON 不带这个字段，保持空列表 */
    private List<GSquareReplyInfoBean> reply_info = new java.util.ArrayList<>();

    public List<GSquareReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<GSquareReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }
}
