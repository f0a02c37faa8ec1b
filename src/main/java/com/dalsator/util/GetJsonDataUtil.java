/*
 * Reads a whole asset file into one String by appending each line from a BufferedReader, which
 * drops the line breaks. The reader uses the default charset, UTF-8 on Android, and
 * try-with-resources closes the stream.
 */
package com.dalsator.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    /**
     * 从assets文件读取json文件内容，并转换成String
     *
     * @param fileName 文件名
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // An IOException on open or read is printed, and whatever was read so far is returned;
            // the result is empty if the file never opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
