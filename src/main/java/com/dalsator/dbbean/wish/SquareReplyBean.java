package com.dalsator.dbbean.wish;

import java.util.List;

/**
 * 心愿评论回包（JSON）
 */
public class SquareReplyBean {
    private List<SquareReplyInfoBean> reply_info;

    public List<SquareReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<SquareReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }
}
