/*
 * Copies the resultStatus, result and memo entries of the raw payment map into fields and ignores
 * any other keys; a null map leaves all three null.
 */
package com.dalsator.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map（resultStatus、result、memo）。
 * resultStatus 为 "9000" 表示支付成功，其余（如 "6001" 用户取消、"4000" 失败）均为未支付。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** 同步返回的需要验证的信息 */
    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Example: with only a status present, this yields
        // resultStatus={6001};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
