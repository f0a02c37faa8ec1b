package com.galmevik.http;

/**
 * 下载回调，都在 OkHttp 的后台线程里调用
 */
public interface OnDownloadListener {

    void onDownloadStart();

    /**
     * @param progress 已接收的百分比 0-100
     */
    void onDownloading(int progress);

    /**
     * 文件已完整写到保存路径
     */
    void onDownloadSuccess();

    void onDownloadFailed();
}
