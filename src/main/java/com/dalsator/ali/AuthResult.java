/*
 * Copies resultStatus and result out of the raw authorization map, then scans result as an
 * ampersand-separated list of name=value pairs and keeps only result_code; callers judge success
 * through the two getters.
 */
package com.dalsator.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的 Map（resultStatus、result、memo，此处用前两项），
 * 其中 result 形如 success=true&result_code=200&auth_code=xxx&alipay_open_id=xxx&user_id=xxx。
 * resultStatus 为 "9000" 且 result_code 为 "200" 表示授权成功。
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;

    /**
     * @param removeBrackets 为 true 时去掉各值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With a null map, every field stays null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        // Without a result string, resultCode stays null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            // Splitting at the first '=' keeps any later '=' inside the value.
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // If result_code appears more than once, the last one wins.
            if (name.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    /**
     * Strips at most one quote from each end, each end on its own: "200" in quotes becomes 200,
     * and a lone leading quote is also removed.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

}
