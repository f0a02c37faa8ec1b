// 替身：Luban 的 OnCompressListener 的替代实现，为本项目编写。
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** 开始压缩（主线程） */
    void onStart();

    /** 每压好一张回调一次（主线程） */
    void onSuccess(File file);

    /** 某一张压缩失败（主线程） */
    void onError(Throwable e);
}
