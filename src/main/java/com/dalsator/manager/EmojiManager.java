/*
 * Sends emoji-related protobuf requests to the server and handles their responses, storing results
 * through EmojiDBHelper and announcing them as EmojiEvent posts on the default EventBus. Each
 * feature is a pair of methods: a request method builds a message carrying the token from
 * getToken() and returns whatever sendPackage gives back for its CommandUtil command, and a
 * response method receives the reply bytes plus the sequence number. Several response handlers
 * reparse the request they sent, through getSendPayload(sequece), to recover values the reply
 * lacks, so that payload must still be retrievable for the sequence when the reply arrives. A
 * reply that fails protobuf parsing is only printed, and no event is posted for that sequence.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.KeywordAnimationListResponseBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoResponseBean;
import com.dalsator.dbbean.emoji.EmojiCategoryResponseBean;
import com.dalsator.dbbean.emoji.EmojiInfoResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.event.EmojiEvent;
import com.galmevik.proto.AddCustomEmojiRequest;
import com.galmevik.proto.AddCustomEmojiResponse;
import com.galmevik.proto.CustomEmojiListRequest;
import com.galmevik.proto.CustomEmojiListResponse;
import com.galmevik.proto.DelCustomEmojiRequest;
import com.galmevik.proto.DelCustomEmojiResponse;
import com.galmevik.proto.GetEmojiCategoryRequest;
import com.galmevik.proto.GetEmojiCategoryResponse;
import com.galmevik.proto.GetEmojiLibRequest;
import com.galmevik.proto.GetEmojiLibResponse;
import com.galmevik.proto.KeywordAnimationListRequest;
import com.galmevik.proto.KeywordAnimationListResponse;
import com.galmevik.proto.SearchEmojiKeyWordRequest;
import com.galmevik.proto.SearchEmojiKeyWordResponse;
import com.galmevik.proto.SearchEmojiListRequest;
import com.galmevik.proto.SearchEmojiListResponse;
import com.galmevik.proto.SetCustomEmojiToTopRequest;
import com.galmevik.proto.SetCustomEmojiToTopResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton holding no fields of its own beyond the instance; all persistent state lives in
 * EmojiDBHelper and in whatever BaseManager keeps for sent payloads.
 */
public class EmojiManager  extends BaseManager{

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static EmojiManager instance = null;

    private EmojiManager() {

    }

    /**
     * Synchronized so that two threads making the first call at once cannot each create a separate
     * instance.
     */
    public static synchronized EmojiManager getInstance() {
        if (instance == null)
            instance = new EmojiManager();
        return instance;
    }


    /**
     * 获取emoji分组信息
     */
    public int getEmojiCategory() {
        GetEmojiCategoryRequest.Builder builder = GetEmojiCategoryRequest.newBuilder();
        builder.setAuth(getToken());
        // The return value is passed through from sendPackage unchanged; callers can compare it
        // with the sequence carried by the later EmojiEvent.
        return sendPackage(builder.build(), CommandUtil.GetEmojiCategory);
    }

    /**
     * Converts the protobuf reply to JSON with JsonFormat and then into a fastjson bean, so the
     * bean's property names must match the JSON field names JsonFormat prints, or those values
     * arrive empty.
     */
    public void responseGetEmojiCategory(byte[] payloadData, int sequece) {
        GetEmojiCategoryResponse getEmojiCategoryResponse = null;
        try {
            getEmojiCategoryResponse = GetEmojiCategoryResponse.parseFrom(payloadData);
            String json = JsonFormat.printer().print(getEmojiCategoryResponse);
            EmojiCategoryResponseBean emojiCategoryResponseBean = JSON.parseObject(json, EmojiCategoryResponseBean.class);
            EmojiDBHelper.insertEmojiCategoryInfoBean(emojiCategoryResponseBean.getData());

            EmojiEvent emojiEvent = new EmojiEvent();
            emojiEvent.setSequece(sequece);
            // The lib and keyword-animation replies post this same type, so a listener tells them
            // apart only by the sequence number.
            emojiEvent.setType(EmojiEvent.TYPE.GET_EMOJI_INFO_SUCCESS);
            EventBus.getDefault().post(emojiEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取分组内的emoji
     *
     * @param emojiCategory
     */
    public int getEmojiLib(long emojiCategory) {
        GetEmojiLibRequest.Builder builder = GetEmojiLibRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setEmojiCategory(emojiCategory);
        return sendPackage(builder.build(), CommandUtil.GetEmojiLib);
    }

    public void responseGetEmojiLib(byte[] payloadData, int sequece) {
        GetEmojiLibRequest getEmojiLibRequest = null;
        try {
            // The reply does not carry the category, so it is read back from the request that was
            // sent under this sequence; the stored emojis are filed under that category.
            getEmojiLibRequest = GetEmojiLibRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            GetEmojiLibResponse getEmojiLibResponse = GetEmojiLibResponse.parseFrom(payloadData);
            String json = JsonFormat.printer().print(getEmojiLibResponse);
            EmojiInfoResponseBean emojiInfoResponseBean = JSON.parseObject(json, EmojiInfoResponseBean.class);
            EmojiDBHelper.insertEmojiInfoBean(emojiInfoResponseBean.getData(), getEmojiLibRequest.getEmojiCategory());

            EmojiEvent emojiEvent = new EmojiEvent();
            emojiEvent.setSequece(sequece);
            emojiEvent.setType(EmojiEvent.TYPE.GET_EMOJI_INFO_SUCCESS);
            EventBus.getDefault().post(emojiEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取自定义emoji列表
     */
    public int getCustomEmojiList() {
        CustomEmojiListRequest.Builder builder = CustomEmojiListRequest.newBuilder();
        builder.setAuth(getToken());
        return sendPackage(builder.build(), CommandUtil.CustomEmojiList);
    }

    public void responseCustomEmojiList(byte[] payloadData, int sequece) {
        CustomEmojiListResponse customEmojiListResponse = null;
        try {
            customEmojiListResponse = CustomEmojiListResponse.parseFrom(payloadData);
            String json = JsonFormat.printer().print(customEmojiListResponse);
            CustomEmojiInfoResponseBean customEmojiBeanResponseBean = JSON.parseObject(json, CustomEmojiInfoResponseBean.class);

            // JsonFormat leaves out repeated fields that are empty, so an empty list reaches the
            // bean as null; the insert is then skipped but the success event is still posted.
            if (customEmojiBeanResponseBean.getEmoji() != null) {
                EmojiDBHelper.insertCustomEmojiInfoBean(customEmojiBeanResponseBean.getEmoji());
            }
            EmojiEvent emojiEvent = new EmojiEvent();
            emojiEvent.setSequece(sequece);
            emojiEvent.setType(EmojiEvent.TYPE.GET_CUSTOM_EMOJI_INFO_SUCCESS);
            EventBus.getDefault().post(emojiEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加自定义emoji
     *
     * @param size
     */
    public int addCustomEmoji(String url, long size) {
        CipBean cipBean = CipDBHelper.getCipBean();
        AddCustomEmojiRequest.Builder builder = AddCustomEmojiRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setSize(size);
        builder.setUrl(url.replaceAll(cipBean.getRaddr(), ""));
        return sendPackage(builder.build(), CommandUtil.AddCustomEmoji);
    }

    /**
     * 添加自定义emoji
     *
     * @param payloadData
     */
    public void responseAddCustomEmoji(byte[] payloadData, int sequece) {
        AddCustomEmojiRequest addCustomEmojiRequest = null;
        try {
            // Size and url are not echoed in the reply, so they are taken from the request sent
            // under this sequence; the url is therefore the already stripped form.
            addCustomEmojiRequest = AddCustomEmojiRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            AddCustomEmojiResponse addCustomEmojiResponse = AddCustomEmojiResponse.parseFrom(payloadData);

            EmojiEvent emojiEvent = new EmojiEvent();
            emojiEvent.setSequece(sequece);
            // Result 403 maps to the already-added event and 405 to the limit-reached event; both
            // return before anything is written locally. Any other result value goes on to the
            // insert and the success event.
            if (addCustomEmojiResponse.getResponse().getResult() == 403) {
                emojiEvent.setType(EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_ALREADY);
                EventBus.getDefault().post(emojiEvent);
                return;
            }
            else if (addCustomEmojiResponse.getResponse().getResult() == 405) {
                emojiEvent.setType(EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_MAX);
                EventBus.getDefault().post(emojiEvent);
                return;
            }

            // The local record combines the id assigned in the reply with the size and url from
            // the sent request, so it matches what the server stored without a fresh list fetch.
            CustomEmojiInfoBean customEmojiInfoBean = new CustomEmojiInfoBean();
            customEmojiInfoBean.setId(addCustomEmojiResponse.getId());
            customEmojiInfoBean.setSize(addCustomEmojiRequest.getSize());
            customEmojiInfoBean.setUrl(addCustomEmojiRequest.getUrl());
            EmojiDBHelper.insertCustomEmojiInfoBean(customEmojiInfoBean);

            emojiEvent.setType(EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_SUCCESS);
            EventBus.getDefault().post(emojiEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除自定义emoji
     *
     * @param id
     */
    public int delCustomEmoji(long id) {
        DelCustomEmojiRequest.Builder builder = DelCustomEmojiRequest.newBuilder();
        builder.setAuth(getToken());
        // Only one id is added, though the message holds a list; the response handler relies on
        // that by reading just the first entry.
        builder.addIds(id);
        return sendPackage(builder.build(), CommandUtil.DelCustomEmoji);
    }

    /**
     * 删除自定义emoji
     *
     * @param payloadData
     */
    public void responseDelCustomEmoji(byte[] payloadData, int sequece) {
        DelCustomEmojiRequest delCustomEmojiRequest = null;
        try {
            delCustomEmojiRequest = DelCustomEmojiRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            // The reply is parsed only so a malformed payload lands in the catch; its result code
            // is not checked, so the local delete follows any well-formed reply.
            DelCustomEmojiResponse.parseFrom(payloadData);

            // The id comes from the sent request, not the reply; if the list is empty nothing is
            // deleted and no event is posted.
            if (delCustomEmojiRequest.getIdsList().size() > 0) {
                EmojiDBHelper.deleteCustomEmojiInfoBean(delCustomEmojiRequest.getIdsList().get(0));
                EmojiEvent emojiEvent = new EmojiEvent();
                emojiEvent.setSequece(sequece);
                emojiEvent.setType(EmojiEvent.TYPE.DEL_CUSTOM_EMOJI_INFO_SUCCESS);
                EventBus.getDefault().post(emojiEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 置顶自定义emoji
     *
     * @param id
     */
    public int setCustomEmojiToTop(long id) {
        SetCustomEmojiToTopRequest.Builder builder = SetCustomEmojiToTopRequest.newBuilder();
        builder.setAuth(getToken());
        // As with deletion, a single id is sent and the response handler reads only the first.
        builder.addIds(id);
        return sendPackage(builder.build(), CommandUtil.SetCustomEmojiToTop);
    }

    /**
     * 置顶自定义emoji
     *
     * @param payloadData
     */
    public void responseSetCustomEmojiToTop(byte[] payloadData, int sequece) {
        SetCustomEmojiToTopRequest topCustomEmojiToTopRequest = null;
        try {
            topCustomEmojiToTopRequest = SetCustomEmojiToTopRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            // Parsed only to reject malformed bytes; the reply's contents, including its result
            // code, are ignored.
            SetCustomEmojiToTopResponse.parseFrom(payloadData);

            if (topCustomEmojiToTopRequest.getIdsList().size() > 0) {
                // The local pin is applied to the first id of the sent request, so the local order
                // changes after any well-formed reply.
                EmojiDBHelper.topCustomEmojiInfoBean(topCustomEmojiToTopRequest.getIdsList().get(0));
                EmojiEvent emojiEvent = new EmojiEvent();
                emojiEvent.setSequece(sequece);
                emojiEvent.setType(EmojiEvent.TYPE.TOP_CUSTOM_EMOJI_INFO_SUCCESS);
                EventBus.getDefault().post(emojiEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 动画表情关键字
     */
    public int getKeywordAnimationList() {
        KeywordAnimationListRequest.Builder builder = KeywordAnimationListRequest.newBuilder();
        builder.setAuth(getToken());
        return sendPackage(builder.build(), CommandUtil.KeywordAnimationList);
    }

    public void responseGetKeywordAnimationList(byte[] payloadData, int sequece) {
        KeywordAnimationListResponse keywordAnimationListResponse = null;
        try {
            keywordAnimationListResponse = KeywordAnimationListResponse.parseFrom(payloadData);
            String json = JsonFormat.printer().print(keywordAnimationListResponse);
            KeywordAnimationListResponseBean keywordAnimationListResponseBean = JSON.parseObject(json, KeywordAnimationListResponseBean.class);
            // Logs the whole converted reply at error level on every call.
            LogUtil.e(json);
            EmojiDBHelper.insertKeywordAnimationBeanList(keywordAnimationListResponseBean.getData());

            EmojiEvent emojiEvent = new EmojiEvent();
            emojiEvent.setSequece(sequece);
            // Reuses the general emoji success type, so listeners must match on the sequence to
            // know this was the keyword-animation reply.
            emojiEvent.setType(EmojiEvent.TYPE.GET_EMOJI_INFO_SUCCESS);
            EventBus.getDefault().post(emojiEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按关键字搜索表情
     */
    public int searchEmojiList(String keyword) {
        SearchEmojiListRequest.Builder builder = SearchEmojiListRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setKeyword(keyword);
        return sendPackage(builder.build(), CommandUtil.SearchEmojiList);
    }

    public void responseSearchEmojiList(byte[] payloadData, int sequece) {
        SearchEmojiListResponse searchEmojiListResponse = null;
        try {
            searchEmojiListResponse = SearchEmojiListResponse.parseFrom(payloadData);
            // The url list is serialized to JSON only for logging and is not stored locally.
            LogUtil.e(JSON.toJSONString(searchEmojiListResponse.getUrlsList()));

                EmojiEvent emojiEvent = new EmojiEvent();
                // The server's result code is copied into the event, and the success type is
                // posted whatever that code is, so listeners must check the code themselves.
                emojiEvent.setCode(searchEmojiListResponse.getResponse().getResult());
                emojiEvent.setSequece(sequece);
                emojiEvent.setType(EmojiEvent.TYPE.SEARCH_EMOJI_LIST_SUCCESS);
                // The urls are handed to listeners directly through the event rather than written
                // to the database.
                emojiEvent.setUrlList(searchEmojiListResponse.getUrlsList());
                EventBus.getDefault().post(emojiEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取表情搜索关键字
     */
    public int searchEmojiKeyWord() {
        SearchEmojiKeyWordRequest.Builder builder = SearchEmojiKeyWordRequest.newBuilder();
        builder.setAuth(getToken());
        return sendPackage(builder.build(), CommandUtil.SearchEmojiKeyWord);
    }

    public void responseSearchEmojiKeyWord(byte[] payloadData, int sequece) {
        SearchEmojiKeyWordResponse searchEmojiKeyWordResponse = null;
        try {
            searchEmojiKeyWordResponse = SearchEmojiKeyWordResponse.parseFrom(payloadData);

            // The keyword list is logged as JSON; nothing from this reply is persisted.
            LogUtil.e(JSON.toJSONString(searchEmojiKeyWordResponse.getKeywordsList()));
            EmojiEvent emojiEvent = new EmojiEvent();
            // As with list search, the event is typed as success regardless of the result code it
            // carries, leaving the check to the listener.
            emojiEvent.setCode(searchEmojiKeyWordResponse.getResponse().getResult());
            emojiEvent.setSequece(sequece);
            emojiEvent.setType(EmojiEvent.TYPE.SEARCH_EMOJI_KEYWORD_SUCCESS);
            emojiEvent.setKeywordList(searchEmojiKeyWordResponse.getKeywordsList());
            EventBus.getDefault().post(emojiEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
