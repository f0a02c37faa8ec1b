package com.dalsator.stubserver;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：为本项目编写的替身服务器共用的令牌登记表（不是原服务器的代码）。
 * 替身 IM 服务器在登录、刷新令牌时 register，登出、被挤下线时 revoke；
 * 替身文件服务器（FileServer）用 isValid 检查上传请求的 Token 头。
 */
public final class TokenRegistry {

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private TokenRegistry() {
    }

    public static void register(String token) {
        if (token != null && !token.isEmpty()) {
            TOKENS.add(token);
        }
    }

    public static void revoke(String token) {
        if (token != null) {
            TOKENS.remove(token);
        }
    }

    public static boolean isValid(String token) {
        return token != null && TOKENS.contains(token);
    }

    public static void clear() {
        TOKENS.clear();
    }
}
