/*
 * Builds an Intent that opens PhotoPreviewActivity, carrying the photo path list, the index to
 * show first and the source mode as extras under fixed keys.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Intent for launching the photo preview activity
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent( Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.putStringArrayListExtra("extra_photos", photoPaths);
    }

    public void setCurrentItem(int currentItem) {
        this.putExtra("extra_current_item", currentItem);
    }

    public void setFrom(int from) {
        // Uses the same "from_mode" key as PhotoPickerIntent.setFromMode.
        this.putExtra("from_mode", from);
    }
}
