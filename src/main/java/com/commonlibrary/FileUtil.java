/*
 * Static file helpers that read a whole file, take an extension, copy files by stream or channel,
 * recreate an empty file and split a file into numbered part files. Failures are logged through
 * LogUtil and turned into an empty array, false, an empty list or a plain return. Every stream
 * opened here is closed in a finally block through the shared close helper.
 */
package com.commonlibrary;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具
 * 这里的方法都不抛出受检异常：读写失败时记录日志，并返回空内容 / false / 空列表。
 */
public class FileUtil {
    /**
     * Chunk size for stream copies, and the starting buffer capacity when the file length is zero
     * or outside int range.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private FileUtil() {
    }

    /**
     * 读取文件的全部内容；文件不存在或读取失败时返回长度为 0 的数组（调用处直接取 length）
     */
    public static byte[] getFileContent(File file) {
        if (file == null || !file.isFile()) {
            LogUtil.e("getFileContent 文件不存在：" + file);
            return new byte[0];
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            long length = file.length();
            // Presizing the output to the reported length avoids regrowing the buffer. A length of
            // 0, or one too large for an int, falls back to BUFFER_SIZE, and the read loop still
            // reads until the end of the stream.
            ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 && length < Integer.MAX_VALUE ? (int) length : BUFFER_SIZE);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtil.e("getFileContent 读取失败：" + file, e);
            return new byte[0];
        } finally {
            close(in);
        }
    }

    /**
     * 取文件扩展名（不含“.”），没有扩展名时返回 ""。例如 "a.tar.PDF" 返回 "PDF"
     */
    public static String getExt(String fileName) {
        if (fileName == null) {
            return "";
        }
        //只看最后一段，避免目录名中的“.”
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        // For "dir.v2/readme", slash is 6, so name is "readme" and no extension is found. Without
        // a separator, slash is -1 and substring(0) keeps the whole string.
        String name = fileName.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        // A name with no dot, or with a trailing dot as in "a.", yields "". A leading dot, as in
        // ".gitignore", yields "gitignore".
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * 用 FileChannel 复制文件，目标文件已存在时覆盖，目标目录不存在时创建
     */
    public static void copyFileUsingFileChannels(File source, File dest) {
        if (source == null || dest == null || !source.isFile()) {
            LogUtil.e("copyFileUsingFileChannels 源文件不存在：" + source);
            return;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            FileChannel inputChannel = in.getChannel();
            FileChannel outputChannel = out.getChannel();
            long size = inputChannel.size();
            long position = 0;
            //transferTo 一次不一定传完，循环直到全部写入
            while (position < size) {
                long count = inputChannel.transferTo(position, size - position, outputChannel);
                // Stops when a call moves no bytes, so the loop cannot spin forever.
                if (count <= 0) {
                    break;
                }
                position += count;
            }
        } catch (IOException e) {
            LogUtil.e("copyFileUsingFileChannels 复制失败：" + source + " -> " + dest, e);
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 创建文件，已存在的同名文件先删除；所在目录不存在时一并创建
     */
    public static boolean createFileByDeleteOldFile(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        // If an existing file cannot be deleted, the method returns false and leaves the file as
        // it is. Later, createNewFile returns false if the file has reappeared in the meantime.
        if (file.exists() && !file.delete()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("createFileByDeleteOldFile 创建失败：" + filePath, e);
            return false;
        }
    }

    /**
     * 把文件复制到 目录/文件名，成功返回 true
     */
    public static boolean copyFile(File source, String dirPath, String fileName) {
        if (source == null || !source.isFile() || dirPath == null || fileName == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File dest = new File(dir, fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil.e("copyFile 复制失败：" + source + " -> " + dest, e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 把文件按 blockSize 字节切成若干分片，写到 dirPath 目录下，按顺序返回各分片的路径。
     * 分片名为 原文件名_时间戳_序号.part，同一文件多次切分不会互相覆盖。
     * 切分失败时删除已写出的分片并返回空列表。
     */
    public static List<String> getFileList(File file, int blockSize, String dirPath) {
        List<String> list = new ArrayList<>();
        if (file == null || !file.isFile() || blockSize <= 0 || dirPath == null) {
            return list;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return list;
        }
        // The millisecond timestamp in the prefix keeps parts from separate runs apart, giving
        // names such as video.mp4_<millis>_0.part and video.mp4_<millis>_1.part.
        String prefix = file.getName() + "_" + System.currentTimeMillis() + "_";
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // One buffer of blockSize bytes is reused for every part, so the whole block size is
            // allocated up front.
            byte[] buffer = new byte[blockSize];
            int index = 0;
            while (true) {
                //读满一个分片（最后一片可能不满）
                int filled = 0;
                while (filled < blockSize) {
                    int len = in.read(buffer, filled, blockSize - filled);
                    if (len == -1) {
                        break;
                    }
                    filled += len;
                }
                // A 300-byte file with blockSize 100 yields three full parts; a fourth pass then
                // reads 0 bytes and stops without writing an empty part. A 250-byte file gives
                // parts of 100, 100 and 50, and the short last part ends the loop at the filled <
                // blockSize check.
                if (filled == 0) {
                    break;
                }
                File part = new File(dir, prefix + index + ".part");
                OutputStream out = new FileOutputStream(part);
                try {
                    out.write(buffer, 0, filled);
                } finally {
                    close(out);
                }
                list.add(part.getAbsolutePath());
                index++;
                if (filled < blockSize) {
                    break;
                }
            }
        } catch (IOException e) {
            LogUtil.e("getFileList 分片失败：" + file, e);
            // Parts already written are deleted, so on failure the caller gets an empty list and
            // no stray files.
            for (String path : list) {
                new File(path).delete();
            }
            list.clear();
        } finally {
            close(in);
        }
        return list;
    }

    /**
     * Accepts null and ignores IOException from close, so cleanup in a finally block cannot
     * replace the method's own result.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
