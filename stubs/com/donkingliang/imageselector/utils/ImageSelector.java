// 替身：ImageSelector 的 utils.ImageSelector 的替代实现，为本项目编写。
// 构建器把选项放进 Intent，启动 ImageSelectorActivity（从 MediaStore 选图或拍照），
// 选中的文件路径以 ArrayList<String> 放在结果的 SELECT_RESULT 下，拍照得到的另标 IS_CAMERA_IMAGE。
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** 结果：选中图片路径的列表 */
    public static final String SELECT_RESULT = "select_result";
    /** 结果：是否为刚拍的照片 */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static final String EXTRA_USE_CAMERA = "imageselector_use_camera";
    public static final String EXTRA_SINGLE = "imageselector_single";
    public static final String EXTRA_MAX_COUNT = "imageselector_max_count";
    public static final String EXTRA_CAN_PREVIEW = "imageselector_can_preview";
    public static final String EXTRA_CROP = "imageselector_crop";
    public static final String EXTRA_CROP_RATIO = "imageselector_crop_ratio";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "imageselector_only_take_photo";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean useCamera = true;
        private boolean single;
        private int maxSelectCount;
        private boolean canPreview = true;
        private boolean crop;
        private float cropRatio = 1.0f;
        private boolean onlyTakePhoto;

        /** 网格首格是否提供拍照 */
        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** 单选：点一张即返回 */
        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** 多选上限，0 或负数表示不限 */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** 单张图片按 cropRatio（宽/高）居中裁剪 */
        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropRatio(float cropRatio) {
            this.cropRatio = cropRatio;
            return this;
        }

        /** 只拍照，不打开相册 */
        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        /**
         * Unlike the library, this start always opens ImageSelectorActivity, even in crop mode,
         * where crop is only passed as an extra. It also passes onlyTakePhoto without turning
         * useCamera on. The library's start forces useCamera on when onlyTakePhoto is set, and
         * opens its clipping activity instead when crop is set.
         */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(createIntent(activity), requestCode);
        }

        /** 从 Fragment 打开，结果回到该 Fragment 的 onActivityResult */
        public void start(androidx.fragment.app.Fragment fragment, int requestCode) {
            fragment.startActivityForResult(createIntent(fragment.requireActivity()), requestCode);
        }

        Intent createIntent(Activity activity) {
            return new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(EXTRA_USE_CAMERA, useCamera)
                    .putExtra(EXTRA_SINGLE, single)
                    .putExtra(EXTRA_MAX_COUNT, maxSelectCount)
                    .putExtra(EXTRA_CAN_PREVIEW, canPreview)
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_CROP_RATIO, cropRatio)
                    .putExtra(EXTRA_ONLY_TAKE_PHOTO, onlyTakePhoto);
        }
    }
}
