package com.dalsator.util;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * zip解压文档
 */
public class ZipUtils {

    /**
     * Neither callback fires when the download fails or the archive cannot be extracted, so
     * callers get no notice of failure.
     */
    public interface DownloadAndUnPackListener {
        void onDownloadSuccess(String savePath, long goodsId);

        void onAlreadyDownload(String savePath, long goodsId);
    }

    /**
     * Downloads filename from the stored remote base address into the save path. If a file with
     * that name already exists, it reports onAlreadyDownload and does not download or unpack
     * again.
     */
    public static void checkDownloadAndUnPack(String filename, final long goodsId, final DownloadAndUnPackListener downloadAndUnPackListener) {
        CipBean cipBean = CipDBHelper.getCipBean();
        final String filePath = BaseApplication.getInstance().getFileSavePath() + filename;
        File delete = new File(filePath);
        if (!delete.exists()) {
            OkHttpService.getInstance().downloadFile(cipBean.getRaddr() + filename, HeaderUtil.getHeaderMap(), filePath, new OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // unPackZIP runs synchronously, so extraction has ended before the listener is
                    // told. An archive that could not be extracted is deleted instead, so it is not
                    // taken as already downloaded and a later call downloads it again.
                    if (unPackZIP(filePath, goodsId)) {
                        downloadAndUnPackListener.onDownloadSuccess(filePath, goodsId);
                    } else {
                        delete.delete();
                    }
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {

                }

                @Override
                public void onDownloadStart() {

                }
            });
        } else {
            downloadAndUnPackListener.onAlreadyDownload(filePath, goodsId);
        }
    }

    /**
     * Extracts into the save path plus goodsId as a folder. Returns false for a missing archive or
     * when extraction fails; the exception is logged instead of thrown.
     */
    public static boolean unPackZIP(String filePath, final long goodsId) {
        LogUtil.e("filePath===" + filePath);
        String zipPath = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }

            // Entries are listed through the stream, and each file's bytes are read through
            // zipFile. Both are closed when extraction ends or fails.
            try (ZipFile zipFile = new ZipFile(file);
                 ZipInputStream inZip = new ZipInputStream(new FileInputStream(file))) {
            // The trailing separator stops a sibling folder from matching by prefix. For example,
            // with destDir ".../12/", an entry "../13/a" resolves outside it and is skipped, as is
            // a folder named "123".
            String destDir = new File(zipPath).getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            String szName;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                File destFile = new File(zipPath + szName);
                //跳过会解压到目标目录之外的条目
                if (!destFile.getCanonicalPath().startsWith(destDir)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //创建目录
                    new File(zipPath + szName).mkdirs();
                } else {
                    //如果文件的目录不存解压缩的目录则创建它
                    if (destFile.getParentFile() != null && !destFile.getParentFile().exists()) {
                        destFile.getParentFile().mkdirs();
                    }
                    //开始解压
                    // Copies each entry in 1024-byte chunks.
                    final byte[] buf1 = new byte[1024];
                    int len;
                    try (OutputStream out = new FileOutputStream(destFile);
                         InputStream in = zipFile.getInputStream(zipEntry)) {
                        while ((len = in.read(buf1)) != -1) {
                            out.write(buf1, 0, len);
                        }
                    }
                }
            }
            }
            LogUtil.e("完成");
            return true;
        } catch (Exception e) {
            LogUtil.e("失败");
            e.printStackTrace();
            return false;
        }
    }
}
