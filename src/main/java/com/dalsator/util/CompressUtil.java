/*
 * Packs a file or folder into a zip and unpacks a zip, both under the app's file save path from
 * BaseApplication. A non-empty password turns on zip4j's AES-256 when packing and is passed to
 * zip4j when unpacking; an empty or null password gives a plain archive. zip reports failure as
 * null, while unzip passes zip4j's ZipException to the caller.
 */
package com.dalsator.util;

import android.text.TextUtils;
import android.util.Log;

import com.dalsator.BaseApplication;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 加密文件用的 zip 压缩 / 解压（zip4j，AES-256）。
 */
public class CompressUtil {

    /**
     * 把文件压缩成带密码的 zip，放在文件目录下，名为“原文件名.zip”。
     *
     * @return zip 文件路径；源文件不存在或失败时返回 null
     */
    public static String zip(String srcPath, String password) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return null;
        }
        File dest = new File(BaseApplication.getInstance().getFileSavePath(), src.getName() + ".zip");
        // Removing an old archive first means zip4j writes a new file rather than adding entries
        // to the old one.
        if (dest.exists()) {
            dest.delete();
        }
        ZipParameters parameters = new ZipParameters();
        boolean encrypt = !TextUtils.isEmpty(password);
        if (encrypt) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.AES);
            parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        }
        // try-with-resources closes the ZipFile. zip4j's ZipException is an IOException, so zip4j
        // errors also land in the catch.
        try (ZipFile zipFile = encrypt ? new ZipFile(dest, password.toCharArray()) : new ZipFile(dest)) {
            if (src.isDirectory()) {
                zipFile.addFolder(src, parameters);
            } else {
                zipFile.addFile(src, parameters);
            }
            return dest.getPath();
        } catch (IOException e) {
            Log.e("CompressUtil", "zip", e);
            return null;
        }
    }

    /**
     * 用密码解压 zip 到文件目录下的“unzip/zip 文件名/”，返回解出的文件（不含目录）。
     *
     * @throws ZipException 不是 zip、密码错误或解压失败
     */
    public static File[] unzip(String zipPath, String password) throws ZipException {
        ZipFile zipFile = TextUtils.isEmpty(password) ? new ZipFile(zipPath) : new ZipFile(zipPath, password.toCharArray());
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法");
        }
        // The folder is named after the whole archive name, so a.txt.zip extracts to
        // unzip/a.txt.zip/. Extracting the same archive again reuses that folder.
        File destDir = new File(BaseApplication.getInstance().getFileSavePath(), "unzip" + File.separator + new File(zipPath).getName());
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        zipFile.extractAll(destDir.getPath());
        List<File> files = new ArrayList<>();
        for (FileHeader header : zipFile.getFileHeaders()) {
            if (!header.isDirectory()) {
                // Header names keep their inner paths, so files in sub-folders are returned at
                // their full location under destDir.
                files.add(new File(destDir, header.getFileName()));
            }
        }
        return files.toArray(new File[0]);
    }
}
