/*
 * Carries one update of the moment background settings: a background string, a
 * MomentBackgroundType, a display-day count and an AllowStrangersLookType. The day count is a
 * plain long with no range check, so 0 or negative values pass straight through. Unset enum fields
 * are null.
 */
package com.dalsator.event;

import com.galmevik.proto.AllowStrangersLookType;
import com.galmevik.proto.MomentBackgroundType;

public class SetBackgroundEvent extends BaseEvent {
    private String   background;
    private MomentBackgroundType type;
    private  long momentDisplayDays;
    private AllowStrangersLookType allow_strangers_look;


    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public MomentBackgroundType getType() {
        return type;
    }

    public void setType(MomentBackgroundType type) {
        this.type = type;
    }

    public long getMomentDisplayDays() {
        return momentDisplayDays;
    }

    public void setMomentDisplayDays(long momentDisplayDays) {
        this.momentDisplayDays = momentDisplayDays;
    }

    public AllowStrangersLookType getAllow_strangers_look() {
        return allow_strangers_look;
    }

    public void setAllow_strangers_look(AllowStrangersLookType allow_strangers_look) {
        this.allow_strangers_look = allow_strangers_look;
    }
}
