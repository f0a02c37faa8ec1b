/*
 * Native-language option that LanguageBeanDao stores in table LANGUAGE_BEAN, holding an id key,
 * two description texts and a check flag kept in the column as 0 or 1.
 */
package com.dalsator.dbbean;

/**
 * 母语选项。
 */
public class LanguageBean {
    long id;
    String description;
    String english_description;
    boolean isCheck;

    public LanguageBean(long id, String description, String english_description, boolean isCheck) {
        this.id = id;
        this.description = description;
        this.english_description = english_description;
        this.isCheck = isCheck;
    }

    /**
     * Leaves id 0, both texts null and isCheck false until the setters run.
     */
    public LanguageBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnglish_description() {
        return this.english_description;
    }

    public void setEnglish_description(String english_description) {
        this.english_description = english_description;
    }

    /**
     * LanguageBeanDao reads and writes the flag through getIsCheck and setIsCheck.
     */
    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
