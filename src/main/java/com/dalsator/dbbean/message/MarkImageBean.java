/*
 * Describes one mark placed on an image: x and y coordinates, text, and a voice clip held as a
 * nested VoiceMessageBean that may be null.
 */
package com.dalsator.dbbean.message;

import java.io.Serializable;

/**
 * 图片上的一个标记（位置、文字、语音）
 */
public class MarkImageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int x;
    private int y;
    private String text;
    /**
     * Serialises as a nested object, so the voice clip is stored along with the mark.
     */
    private VoiceMessageBean voice;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public VoiceMessageBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceMessageBean voice) {
        this.voice = voice;
    }
}
