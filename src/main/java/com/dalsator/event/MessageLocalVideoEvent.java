/*
 * Carries one File in a public field set by the constructor.
 */
package com.dalsator.event;

import java.io.File;

public class MessageLocalVideoEvent {
    public File file;

    public MessageLocalVideoEvent(File file) {
        this.file = file;
    }
}
