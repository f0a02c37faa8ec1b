/*
 * Holds one entry of the chat's extra-actions panel (an action id, an icon resource and a label)
 * and builds the ordered entry list for a conversation. getData picks the set by type: type 0
 * starts with voice and video calls and includes the channel-gated clearing actions and the
 * SECRET_FILE entry. Type 1 omits calls, clearing and SECRET_FILE but adds VOTING and
 * STORY_DRAGON, and any other type yields an empty list. The list order is the order
 * MessageMoreView shows the entries in, while the id, not the position, is what its click listener
 * reports.
 */
package com.dalsator.ui.view.message;

import com.dalsator.BaseApplication;
import com.dalsator.R;

import java.util.ArrayList;
import java.util.List;

public class MessageMoreBean {
    /**
     * One of the action constants below; MessageMoreView passes it to the item-click listener.
     */
    int id;
    int imgId;
    String name;
    /**
     * Action ids are independent of list position because the two lists hold different entries in
     * different orders.
     */
    public final static int CARD=0;
    public final static int NORMAL_FILE =1;
    public final static int SECRET_FILE =2;
    public final static int COLLECTION=3;
    public final static int LOCATION=4;
    public final static int STYLE=5;
    public final static int MALL=6;
    public final static int VOICE_CALL=7;
    public final static int VIDEO_CALL=8;
    public final static int GIFT = 9;
    public final static int BORN=10;
    public final static int CLEAR_HISTORY=11;
    public final static int CLEAR_HISTORY_IN_TIME=12;
    public final static int SEND_IN_TIME=13;
    public final static int Common_Expressions=14;
    public final static int REAL_TIME=15;
    public final static int VOTING=16;//投票
    public final static int STORY_DRAGON=17;//群接龙
    public final static int DRAWING_BOARD = 18;//白板

    public MessageMoreBean(int id, int imgId, String name) {
        this.id = id;
        this.imgId = imgId;
        this.name = name;
    }
    /**
     * isGroup and friendFlage only decide the BORN entry, which needs friendFlage true and isGroup
     * false. For example type 0 always gives 12 entries and up to 15 with BORN and the two
     * channel-gated ones; type 1 gives 11, or 12 with BORN.
     */
    public static List<MessageMoreBean> getData(int type,boolean isGroup,boolean friendFlage){
        List<MessageMoreBean> messageMoreBeans = new ArrayList<>();
        if(type ==0) {
            messageMoreBeans.add(new MessageMoreBean(VOICE_CALL, R.mipmap.voice_call_icon, BaseApplication.getInstance().getResources().getString(R.string.business_voice_communication)));
            messageMoreBeans.add(new MessageMoreBean(VIDEO_CALL, R.mipmap.video_call_icon, BaseApplication.getInstance().getString(R.string.business_video_call)));
            if(friendFlage && !isGroup) {
                messageMoreBeans.add(new MessageMoreBean(BORN, R.mipmap.born_icon, BaseApplication.getInstance().getString(R.string.message_close_chat)));//阅后即焚
            }
            messageMoreBeans.add(new MessageMoreBean(LOCATION, R.mipmap.location_icon, BaseApplication.getInstance().getString(R.string.message_location)));//位置
            // The channel name is tested by case-sensitive substring match against six fixed
            // strings; the same six tests also gate CLEAR_HISTORY below.
            if(BaseApplication.getChannelName().contains("Alpha") ||BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui")  || BaseApplication.getChannelName().contains("Ali") || BaseApplication.getChannelName().contains("baidu")) {
                messageMoreBeans.add(new MessageMoreBean(CLEAR_HISTORY_IN_TIME, R.mipmap.clear_history_in_time_icon, "定时删除"));
            }
            messageMoreBeans.add(new MessageMoreBean(SEND_IN_TIME, R.mipmap.send_in_time_bottom_icon, "定时发送"));
            if(BaseApplication.getChannelName().contains("Alpha") ||BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui")  || BaseApplication.getChannelName().contains("Ali") || BaseApplication.getChannelName().contains("baidu")) {
                messageMoreBeans.add(new MessageMoreBean(CLEAR_HISTORY, R.mipmap.clear_history_icon, "双向清除"));
            }
            messageMoreBeans.add(new MessageMoreBean(COLLECTION, R.mipmap.collect_icon, BaseApplication.getInstance().getString(R.string.my_collection)));
            messageMoreBeans.add(new MessageMoreBean(Common_Expressions, R.mipmap.common_expression_bottom_icon, "常用语"));
            messageMoreBeans.add(new MessageMoreBean(CARD, R.mipmap.card, BaseApplication.getInstance().getString(R.string.my_card_title)));
            messageMoreBeans.add(new MessageMoreBean(NORMAL_FILE, R.mipmap.file_icon, BaseApplication.getInstance().getString(R.string.message_ordinary_file)));
            messageMoreBeans.add(new MessageMoreBean(SECRET_FILE, R.mipmap.secret_file_icon, BaseApplication.getInstance().getString(R.string.message_encrypted_file)));
            messageMoreBeans.add(new MessageMoreBean(STYLE, R.mipmap.style_icon, BaseApplication.getInstance().getString(R.string.message_chag_icon)));
            messageMoreBeans.add(new MessageMoreBean(MALL, R.mipmap.mall_icon, BaseApplication.getInstance().getString(R.string.message_shopping)));
            messageMoreBeans.add(new MessageMoreBean(REAL_TIME, R.mipmap.real_time_icon, "拍我在干嘛"));
        }else if (type == 1){
            // Same BORN rule as type 0, but here BORN comes first because type 1 has no call
            // entries.
            if(friendFlage && !isGroup) {
                messageMoreBeans.add(new MessageMoreBean(BORN, R.mipmap.born_icon, BaseApplication.getInstance().getString(R.string.message_close_chat)));//阅后即焚
            }
            messageMoreBeans.add(new MessageMoreBean(LOCATION, R.mipmap.location_icon, BaseApplication.getInstance().getString(R.string.message_location)));//位置
            messageMoreBeans.add(new MessageMoreBean(SEND_IN_TIME, R.mipmap.send_in_time_bottom_icon, "定时发送"));
            messageMoreBeans.add(new MessageMoreBean(COLLECTION, R.mipmap.collect_icon, BaseApplication.getInstance().getString(R.string.my_collection)));
            messageMoreBeans.add(new MessageMoreBean(Common_Expressions,R.mipmap.common_expression_bottom_icon,"常用语"));
            messageMoreBeans.add(new MessageMoreBean(CARD, R.mipmap.card, BaseApplication.getInstance().getString(R.string.my_card_title)));
            messageMoreBeans.add(new MessageMoreBean(NORMAL_FILE, R.mipmap.file_icon, BaseApplication.getInstance().getString(R.string.message_ordinary_file)));
            messageMoreBeans.add(new MessageMoreBean(STYLE, R.mipmap.style_icon, BaseApplication.getInstance().getString(R.string.message_chag_icon)));
            messageMoreBeans.add(new MessageMoreBean(MALL, R.mipmap.mall_icon, BaseApplication.getInstance().getString(R.string.message_shopping)));
            messageMoreBeans.add(new MessageMoreBean(REAL_TIME,R.mipmap.real_time_icon,"拍我在干嘛"));
            messageMoreBeans.add(new MessageMoreBean(VOTING,R.mipmap.voting_icon,"群投票"));//投票
            messageMoreBeans.add(new MessageMoreBean(STORY_DRAGON,R.mipmap.story_dragon,"群接龙"));
        }
        // A new list is built on every call, so each caller gets its own copy to hold.
        return messageMoreBeans;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
