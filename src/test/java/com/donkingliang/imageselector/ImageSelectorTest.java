package com.donkingliang.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dalsator.R;
import com.donkingliang.imageselector.utils.ImageSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// 只测库的替代实现，不启动应用自己的 Application
@Config(application = Application.class)
public class ImageSelectorTest {

    /** 媒体库：三张图，新的在前 */
    public static class FakeMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/c.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void returnsChosenPathsInChosenOrder() {
        Robolectric.buildContentProvider(FakeMediaProvider.class).create(MediaStore.AUTHORITY);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(9).start(host, 7);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;

        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.imageselector_grid);
        // 第 0 格是拍照，第 1..3 格是 c、b、a
        grid.performItemClick(null, 3, 3);
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.imageselector_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg"),
                result.getStringArrayListExtra(ImageSelector.SELECT_RESULT));
        assertFalse(result.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, true));
    }
}
