/*
 * Asks the user for permission to read contacts before opening the contact list screen. The user
 * can open a privacy page, leave, or agree, and agreeing requests only the permissions not yet
 * granted. The system's answer arrives in onRequestPermissionsResult: a full grant opens
 * PhoneMailListNewActivity and closes this screen, while a denial goes to dealwithPermiss.
 * dealwithPermiss offers the app settings page only when the system will no longer show its own
 * prompt. Views are bound in onCreate and released in onDestroy.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录权限申请页
 */

public class StartPhoneActivity extends Activity {

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the bindings.
     */
    public Unbinder butterKnife;
    @BindView(R.id.tv_web_jump)
    TextView tvWebJump;
    @BindView(R.id.tv_think_about_it)
    TextView tvThinkAboutIt;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    //需要申请的1个或多个权限
    private static String[] PERMISSIONS_STORAGE = new String[]{

            Manifest.permission.READ_CONTACTS

    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above has to come before this call, since Android rejects window
        // feature requests once content is added; binding follows so that the views exist.
        setContentView(R.layout.activity_startphone);
        butterKnife = ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_web_jump, R.id.tv_think_about_it, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_web_jump:
                // Opens the privacy page with type 1 and the privacy title as extras.
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 1)
                        .putExtra("title", getString(R.string.wel_privacy)));
                break;
            case R.id.tv_think_about_it:
                finish();
                break;
            case R.id.tv_agree:
                //同意授权
                int requestCode_one = 1003;

                // onRequestPermissionsResult does not check this request code.
                addPermissByPermissionList(this, PERMISSIONS_STORAGE, requestCode_one);


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterKnife.unbind();
    }


    /**
     * 1个或多个权限集合
     */
    public void addPermissByPermissionList(Activity activity, String[] permission, int requestCode) {


        // Collects only the permissions not yet granted: with READ_CONTACTS already allowed, the
        // list stays empty and no system prompt appears.
        List<String> permissionsList_one = new ArrayList<>();

        for (int i = 0; i < permission.length; i++) {

            if (ContextCompat.checkSelfPermission(activity, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionsList_one.add(permission[i]);
            }
        }

        if (permissionsList_one.isEmpty()) {//未授权的权限为空，表示所有的权限都已授权
            Toast.makeText(this, getString(R.string.dialog_authiruzed), Toast.LENGTH_SHORT).show();
            // In this branch the screen just closes; the contact list screen is opened only from
            // the permission result.
            finish();
        } else {//请求权限方法
            String[] requestPermission = permissionsList_one.toArray(new String[permissionsList_one.size()]);//将List转为数组
            ActivityCompat.requestPermissions(activity, requestPermission, requestCode);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any single denial counts as a refusal. An empty result array means the request was
        // interrupted, so nothing is opened.
        if (grantResults.length == 0) {
            return;
        }
        boolean hasPermissionDismiss = false;//有权限没有通过
        for (int i = 0; i < grantResults.length; i++) {
            // -1 is the value of PackageManager.PERMISSION_DENIED.
            if (grantResults[i] == -1) {
                hasPermissionDismiss = true;
                break;
            }
        }

        //如果有权限没有被允许
        if (hasPermissionDismiss) {

            // Only the first requested permission is passed on; here that is READ_CONTACTS, the
            // array's single entry.
            dealwithPermiss(this, permissions[0]);

        } else {//权限已被全部允许
            // Opens the list first, then finishes, so Back does not return to this prompt.
            startActivity(new Intent(this,PhoneMailListNewActivity.class));
            finish();
            Toast.makeText(this, getString(R.string.dialog_agree_authiruzed), Toast.LENGTH_SHORT).show();
        }

    }


    /*******************
     * 权限被拒后的提示界面
     ********************/
    public void dealwithPermiss(final Activity context, String permissionMsg) {


        //如果这个权限总是拒绝
        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permissionMsg)) {
            // After a denial, shouldShowRequestPermissionRationale is false when the system will
            // not prompt again, so the user is pointed to settings. When it is true, nothing is
            // shown and the screen stays open for another try.
            new android.app.AlertDialog.Builder(context)
                    .setTitle(getString(R.string.dialog_public_hint_title))
                    .setMessage(getString(R.string.dialog_msg_authiruzed))
                    .setPositiveButton(getString(R.string.dialog_go_authiruzed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's own details page in system settings, using a
                            // package URI built from its package name.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only shows a toast; the screen stays open.
                            Toast.makeText(context, getString(R.string.cancel), Toast.LENGTH_SHORT).show();

                        }
                    })
                    .show();

        }

    }


}
