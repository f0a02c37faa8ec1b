/*
 * Shares a marked still image. requestSharedMark converts a local MarkImageMessageBean into a
 * ShareMarkImageMessageRequest with a password and a visit count, then sends it.
 * responseMarkShared posts a MarkSharedEvent carrying the sequence, the result code, and the
 * reply's link, icon, title and description. The request method returns nothing, so the sequence
 * becomes known only from the posted event.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.event.MarkSharedEvent;
import com.galmevik.proto.ImageMessage;
import com.galmevik.proto.MarkImage;
import com.galmevik.proto.MarkImageMessage;
import com.galmevik.proto.ShareMarkImageMessageRequest;
import com.galmevik.proto.ShareMarkImageMessageResponse;
import com.galmevik.proto.VoiceMessage;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarkSharedManager extends BaseManager {
    private static MarkSharedManager instance;

    public synchronized static MarkSharedManager getInstance() {
        if (MarkSharedManager.instance == null) {
            MarkSharedManager.instance = new MarkSharedManager();
        }
        return MarkSharedManager.instance;
    }

    private MarkSharedManager() {

    }

    //静止图片打标分享
    public void requestSharedMark(final MarkImageMessageBean data,String password,int visitCount) {
        List<MarkImage> markImages = new ArrayList<>();
        // Each mark's x and y and its voice url, duration and size are copied. The text field is
        // filled from the local text variable, not from the bean.
        for(int i=0;i<data.getMark().size();i++){
            MarkImageBean markImageBean = data.getMark().get(i);
            VoiceMessage voiceMessage = VoiceMessage.newBuilder().setUrl(markImageBean.getVoice().getUrl())
                    .setDuration(markImageBean.getVoice().getDuration())
                    .setSize(markImageBean.getVoice().getSize())
                    .build();
            String text = "";
            MarkImage markImage = MarkImage.newBuilder().setX(markImageBean.getX())
                    .setY(markImageBean.getY())
                    .setVoice(voiceMessage)
                    .setText(text)
                    .build();
            markImages.add(markImage);
        }
        // hasOrigin is set to true for every share, whatever the bean holds.
        ImageMessage image = ImageMessage.newBuilder().setThumbUrl(data.getImage().getThumb_url())
                .setUrl(data.getImage().getUrl())
                .setSize(data.getImage().getSize())
                .setWidth(data.getImage().getWidth())
                .setHeight(data.getImage().getHeight())
                .setHasOrigin(true)
                .build();

        MarkImageMessage mark = MarkImageMessage.newBuilder().setImage(image).addAllMark(markImages).build();

        //发送分享
        ShareMarkImageMessageRequest shareMarkImageMessageRequest  = ShareMarkImageMessageRequest.newBuilder()
                .setAuth(getToken())
                .setMark(mark)
                .setPassword(password)
                .setVisitCount(visitCount)
                .build();
        // The sequence that sendPackage returns is discarded here.
        sendPackage(shareMarkImageMessageRequest, CommandUtil.SharedMark);
    }

    public void responseMarkShared(byte[] payload, int sequence) {
        try {
            ShareMarkImageMessageResponse response = ShareMarkImageMessageResponse.parseFrom(payload);
            MarkSharedEvent markSharedEvent = new MarkSharedEvent();
            markSharedEvent.setSequece(sequence);
            markSharedEvent.setCode(response.getResponse().getResult());
            // The link, icon, title and description are copied even when the result code is not
            // 200, so subscribers should check the code first.
            markSharedEvent.setLink(response.getLink());
            markSharedEvent.setIcon(response.getIcon());
            markSharedEvent.setTitle(response.getTitle());
            markSharedEvent.setDesc(response.getDesc());
            EventBus.getDefault().post(markSharedEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }

}
