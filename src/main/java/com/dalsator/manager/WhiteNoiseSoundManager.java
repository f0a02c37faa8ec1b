/*
 * Fetches the white noise sound list from the server and stores it locally. getWhiteNoiseSoundList
 * sends a request carrying only the token. responseCustomEmojiList parses the white noise reply,
 * saves its data through WhiteNoiseSoundDBHelper and posts an event tagged with the sequence
 * number.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.dbbean.WhiteNoiseSoundResponseBean;
import com.dalsator.dbhelper.WhiteNoiseSoundDBHelper;
import com.dalsator.event.WhiteNoiseSoundEvent;
import com.galmevik.proto.WhiteNoiseSoundRequest;
import com.galmevik.proto.WhiteNoiseSoundResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class WhiteNoiseSoundManager extends BaseManager {

    /**
     * There is one shared instance, created lazily by getInstance while holding the class lock.
     */
    private static WhiteNoiseSoundManager instance;

    public synchronized static WhiteNoiseSoundManager getInstance() {
        if (instance == null) {
            instance = new WhiteNoiseSoundManager();
        }
        return instance;
    }

    private WhiteNoiseSoundManager() {
    }

    /**
     * 获取白噪音列表
     */
    public int getWhiteNoiseSoundList() {
        WhiteNoiseSoundRequest request = WhiteNoiseSoundRequest.newBuilder().setAuth(getToken()).build();
        return sendPackage(request, CommandUtil.WhiteNoiseSound);
    }

    /**
     * 保存白噪音列表数据
     */
    public void responseCustomEmojiList(byte[] data, int sequence) {
        WhiteNoiseSoundResponse response = null;
        try {
            response = WhiteNoiseSoundResponse.parseFrom(data);
            String json = JsonFormat.printer().print(response);
            LogUtil.e(json);
            // The reply goes from proto to JSON to WhiteNoiseSoundResponseBean, so the bean's
            // fields must match JsonFormat's JSON names.
            WhiteNoiseSoundResponseBean bean = JSON.parseObject(json, WhiteNoiseSoundResponseBean.class);
            if(bean.getData()!=null){
                WhiteNoiseSoundDBHelper.insertAllWhiteNoiseSound(bean.getData());
            }
            // The success event is posted even when data is absent and nothing was written, and it
            // carries no result code. If the reply fails to parse, no event is posted.
            WhiteNoiseSoundEvent userEvent = new WhiteNoiseSoundEvent();
            userEvent.setSequece(sequence);
            userEvent.setType(WhiteNoiseSoundEvent.TYPE.GET_WHITENOISESOUND_SUCCESS);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
