/*
 * When the permission is granted, saves the bitmap to the gallery through SaveimgUtils and then
 * shows a toast on the draw screen. A refusal is left to the base class.
 */
package com.dalsator.kotlin.activity

import android.graphics.Bitmap
import com.dalsator.util.PermissionUtilForToast
import com.dalsator.util.SaveimgUtils

/**
 * 保存图片权限回调
 */
class SaveImagePermissionCallback(
    private val bitmap: Bitmap,
    private val activity: LuckDrawRedEnvelopesActivity
) : PermissionUtilForToast.RequestPermissionForToast() {
    override fun onRequestPermissionSuccess() {
        SaveimgUtils.saveImageToGallery(bitmap)
        activity.toast("保存成功")
    }
}
