/*
 * Carries replies for the emoji library, custom emoji and emoji search. The TYPE value names the
 * outcome, including the already-added and limit-reached cases for custom emoji. urlList and
 * keywordList are filled only when the reply needs them and otherwise stay null. Both references
 * are stored without copying, so later changes to the caller's list show through.
 */
package com.dalsator.event;

import java.util.List;

/**
 * 表情（表情库、自定义表情、表情搜索）事件
 */
public class EmojiEvent extends BaseEvent {
    public enum TYPE {
        GET_EMOJI_INFO_SUCCESS, GET_CUSTOM_EMOJI_INFO_SUCCESS, ADD_CUSTOM_EMOJI_INFO_SUCCESS, ADD_CUSTOM_EMOJI_INFO_ALREADY, ADD_CUSTOM_EMOJI_INFO_MAX, DEL_CUSTOM_EMOJI_INFO_SUCCESS, TOP_CUSTOM_EMOJI_INFO_SUCCESS, SEARCH_EMOJI_LIST_SUCCESS, SEARCH_EMOJI_KEYWORD_SUCCESS
    }

    private TYPE type;
    private List<String> urlList;
    private List<String> keywordList;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
