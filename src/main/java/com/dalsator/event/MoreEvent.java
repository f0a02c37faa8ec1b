/*
 * Carries an int position fixed when the event is constructed.
 */
package com.dalsator.event;

public class MoreEvent extends BaseEvent {
    private int position;

    public MoreEvent(int position) {
        this.position = position;
    }
}
