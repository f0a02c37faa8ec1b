/*
 * Saves a bitmap as a full-quality JPEG into the application's image save directory, then
 * registers it with the system gallery through MediaStore and a media-scanner broadcast. Both
 * overloads follow the same steps and return the saved file's path, or an empty string when
 * storage is not mounted or writing fails. The second overload also shows a dialog on the given
 * context.
 */
package com.dalsator.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ui.view.AlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveimgUtils {

    /**
     * Returns "" without touching the disk when external storage is not mounted, so callers must
     * treat an empty string as failure.
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }
        File file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator);
        if (!file.exists()) {
            // mkdir creates only the last path element and its result is not checked, so the
            // parent of the save path must already exist; a missing folder shows up as the
            // FileNotFoundException below.
            file.mkdir();
        }
        // create file name by current time
        String fileName = System.currentTimeMillis() + ".jpg";
        // The name is the current millisecond count plus ".jpg", so two saves in the same
        // millisecond get the same name and the later write replaces the earlier file.
        File currentFile = new File(file, fileName);

        // try-with-resources closes the stream on every path; an open or write failure returns ""
        // before the gallery is touched.
        try (FileOutputStream fos = new FileOutputStream(currentFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.e("FileNotFound", e.toString());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            Log.e("io", e.toString());
            e.printStackTrace();
            return "";
        }
        // update system gallery
        try {
            // A failed MediaStore insert is only logged; the file stays on disk and its path is
            // still returned.
            MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), currentFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file at its own path so it appears in gallery apps.
        BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(currentFile)));
        return currentFile.getPath();
    }

    /**
     * Runs the same save and gallery steps as the one-argument version, then shows a result
     * dialog; context is used for the string lookups and for the dialog.
     */
    public static String saveImageToGallery(Bitmap image, Context context) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return "";
        }
        File file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator);
        if (!file.exists()) {
            file.mkdir();
        }
        // create file name by current time
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(file, fileName);

        String string = "";
        try (FileOutputStream fos = new FileOutputStream(currentFile)) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Set only after compress and flush finish, and every failure path returns early, so
            // the dialog below always shows this success text.
            string = context.getString(R.string.public_succeed);
        } catch (FileNotFoundException e) {
            Log.e("FileNotFound", e.toString());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            Log.e("io", e.toString());
            e.printStackTrace();
            return "";
        }
        try {
            MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), currentFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(currentFile)));

        // The confirm button's listener has an empty body, so pressing it adds no behaviour of its
        // own.
        new AlertDialog(context).setGone().builder().setCancelable(true).setTitle(context.getString(R.string.public_shape_save_image))
                .setMsg(StringUtils.getString(R.string.public_save) + string)
                .setPositiveButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();

        return currentFile.getPath();
    }
}
