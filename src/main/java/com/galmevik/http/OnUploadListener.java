package com.galmevik.http;

/**
 * 上传回调，都在 OkHttp 的后台线程里调用
 */
public interface OnUploadListener {

    void onUploadStart();

    /**
     * @param progress 已发送的百分比 0-100
     */
    void onUploading(int progress);

    /**
     * @param result 服务器返回的 JSON（UpLoadResponseBean）
     */
    void onUploadSuccess(String result);

    void onUploadFailed();
}
