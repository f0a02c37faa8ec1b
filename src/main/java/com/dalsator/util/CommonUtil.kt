/*
 * Opens the system package installer on an apk file, exposed through a content URI from the app's
 * FileProvider.
 */
package com.dalsator.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * 通用小工具。
 */
object CommonUtil {
    /** 调起系统安装器安装 apk（经 FileProvider 授权读取） */
    fun installApk(context: Context, apkFile: File) {
        // A missing file returns silently, with no toast.
        if (!apkFile.exists()) {
            return
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets this start from a non-Activity context. The read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可用的安装程序", Toast.LENGTH_SHORT).show()
        }
    }
}
