/*
 * JSON reply holder whose only content is the language list, stored and returned by reference.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 语言列表回包（JSON）
 */
public class LangBean {
    private List<LanguageBean> lang;

    public List<LanguageBean> getLang() {
        return lang;
    }

    public void setLang(List<LanguageBean> lang) {
        this.lang = lang;
    }
}
