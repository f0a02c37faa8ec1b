package com.dalsator.dbbean.square;

import java.util.List;

/**
 * 广场评论回包（JSON）
 */
public class GSquareReplyBean {
    private List<GSquareReplyInfoBean> reply_info;

    public List<GSquareReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<GSquareReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }
}
