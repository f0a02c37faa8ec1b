/*
 * Sends text-translation requests and turns each reply into a MessageEvent of type
 * TEXT_TRANS_TEXT, tagged with the request's sequence. The request method normalizes the target
 * language, wraps the text with the auth token and returns the sequence from sendPackage. The
 * reply handler posts an event on every path, using a fixed failure string when no translation is
 * available.
 */
package com.dalsator.manager.message;

import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.BaseManager;
import com.galmevik.proto.GeneralTranTextRequest;
import com.galmevik.proto.GeneralTranTextResponse;
import com.galmevik.proto.TranText;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 翻译 相关
 */
public class TranslateManager extends BaseManager {
    private static TranslateManager instance;

    /**
     * Creates the singleton lazily under synchronization, so only one instance is ever created.
     */
    public static synchronized TranslateManager getInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    /**
     * 常规文本翻译请求
     * 大写改成小写
     * @param target
     * @param sourceText
     * @return
     */
    public int generalTranText(String target, String sourceText) {
        // Locale.ROOT keeps the lowercasing free of device-locale rules, so "EN" always becomes
        // "en"; a null target throws a NullPointerException here.
        target = target.toLowerCase(Locale.ROOT);
        // The translation type is fixed at 0 for every request.
        TranText tranText = TranText.newBuilder().setTargetLanguage(target).setSourceText(sourceText).setType(0).build();
        GeneralTranTextRequest generalTranTextRequest = GeneralTranTextRequest.newBuilder().setAuth(getToken()).setTranText(tranText).build();
        int seqence = sendPackage(generalTranTextRequest, CommandUtil.GeneralTranText);
        return seqence;
    }

    /**
     * A parse failure is printed and a TEXT_TRANS_TEXT event with the fixed text "翻译失败" is
     * posted for that sequence.
     */
    public void responseGeneralTranText(byte[] bytes, int seqence) {
        try {
            GeneralTranTextResponse generalTranTextResponse = GeneralTranTextResponse.parseFrom(bytes);
            TranText tranText = generalTranTextResponse.getTranText();
            // Both the source text and the translation are logged at error level.
            LogUtil.e(tranText.getSourceText());
            LogUtil.e(tranText.getTranslated());
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.TEXT_TRANS_TEXT);
            messageEvent.setSequece(seqence);
            // An empty translation gets the same "翻译失败" text as a parse failure, so subscribers
            // cannot tell the two cases apart from the event.
            if(TextUtils.isEmpty(tranText.getTranslated())){
                messageEvent.setTransText("翻译失败");
            }else{
                messageEvent.setTransText(tranText.getTranslated());
            }
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(MessageEvent.TYPE.TEXT_TRANS_TEXT);
            messageEvent.setSequece(seqence);
            messageEvent.setTransText("翻译失败");
            EventBus.getDefault().post(messageEvent);
        }
    }

}
