// 替身（Stand-in）：高德搜索 SDK 的 AMapException，为本项目编写；没有同意隐私政策就建搜索时抛出。
package com.amap.api.services.core;

/**
 * Carries only a message here; the search SDK's AMapException also has an error code, read with
 * getErrorCode().
 */
public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
