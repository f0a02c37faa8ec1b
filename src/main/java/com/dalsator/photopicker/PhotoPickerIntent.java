package com.dalsator.photopicker;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Intent for launching the photo picker activity
 */
public class PhotoPickerIntent extends Intent {

    /**
     * Always targets PhotoPickerActivity; the setters only add extras, so they can be called in
     * any order before starting it.
     */
    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * Whether to show the camera
     */
    public void setShowCarema(boolean showCarema) {
        this.putExtra("show_camera", showCarema);
    }

    /**
     * The maximum number of selected photos
     */
    public void setMaxTotal(int MaxChooseCount) {
        this.putExtra("max_select_count", MaxChooseCount);
    }

    /**
     * Selection mode
     */
    public void setSelectModel(SelectModel MODE) {
        // The mode is stored as an int, so SelectModel.toString() must give a decimal number or
        // parseInt throws NumberFormatException.
        this.putExtra("select_count_mode",  Integer.parseInt(MODE.toString()));
    }

    public void setFuzzy(boolean isFuzzy) {
        this.putExtra("is_fuzzy", isFuzzy);
    }

    public void setCircle(int circle) {
        this.putExtra("circle_or_release", circle);
    }

    /**
     * Paths of the photos that are selected initially
     */
    public void setSelectedPaths(ArrayList<String> photoPaths) {
        this.putStringArrayListExtra("default_result", photoPaths);
    }

    /**
     * Whether to load videos as well
     */
    public void setLoadVideo(boolean isLoadVideo) {
        this.putExtra("load_video", isLoadVideo);
    }

    /**
     * Whether to display the original button
     */
    public void setShowOriginal(boolean showOriginal) {
        this.putExtra("show_original", showOriginal);
    }

    /**
     * Whether to display the edit button
     */
    public void setShowEdit(boolean isShowEdit) {
        this.putExtra("show_edit", isShowEdit);
    }

    /**
     * Uses the same "from_mode" key as PhotoPreviewIntent.setFrom.
     */
    public void setFromMode(int PROVIDE_CROP_GALLERY) {
        this.putExtra("from_mode", PROVIDE_CROP_GALLERY);
    }
}
