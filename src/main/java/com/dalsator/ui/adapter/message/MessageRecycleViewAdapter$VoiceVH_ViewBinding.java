/*
 * Binds twelve views of a voice-message row into a VoiceVH holder, on top of the BaseVH binding.
 * They cover the waveform, the playback controls (play icon, seek bar, seconds label and their
 * container), the translation block, the secret container with its own seconds label, and an
 * unread marker. unbind clears the twelve fields before the base layer clears its own.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;

public class MessageRecycleViewAdapter$VoiceVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
    private MessageRecycleViewAdapter.VoiceVH target;

    public MessageRecycleViewAdapter$VoiceVH_ViewBinding(MessageRecycleViewAdapter.VoiceVH target, View source) {
        super(target, source);

        this.target = target;

        // VoiceWaveView comes from the app's own kotlin view package. The type check needs the
        // layout to inflate that class, or a subclass, at voice_wave_view.
        target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voice_wave_view, "field 'voiceWaveView'", VoiceWaveView.class);
        // translate_layout is a RelativeLayout for voice rows, while the quote and text bindings
        // take it as a LinearLayout. Changing the voice row's container type means changing this
        // cast as well.
        target.translateLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translateLayout'", RelativeLayout.class);
        target.translateTV = Utils.findRequiredViewAsType(source, R.id.translate_tv, "field 'translateTV'", TextView.class);
        target.translateProgressBar = Utils.findRequiredViewAsType(source, R.id.translate_progress_bar, "field 'translateProgressBar'", ProgressBar.class);
        target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", LinearLayout.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.secTv = Utils.findRequiredViewAsType(source, R.id.sec_tv, "field 'secTv'", TextView.class);
        target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'seekBarLayout'", LinearLayout.class);
        target.secretLayout = Utils.findRequiredViewAsType(source, R.id.secret_layout, "field 'secretLayout'", LinearLayout.class);
        target.secretSecTv = Utils.findRequiredViewAsType(source, R.id.secret_sec_tv, "field 'secretSecTv'", TextView.class);
        // ivUnread is the last lookup. A layout lacking it fails only after the other eleven voice
        // fields and the base fields have been set.
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.VoiceVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The voice fields are released here before the base layer runs its teardown.
        target.voiceWaveView = null;
        target.translateLayout = null;
        target.translateTV = null;
        target.translateProgressBar = null;
        target.voiceLayout = null;
        target.playIv = null;
        target.seekBar = null;
        target.secTv = null;
        target.seekBarLayout = null;
        target.secretLayout = null;
        target.secretSecTv = null;
        target.ivUnread = null;

        super.unbind();
    }
}
