// 替身：为本项目编写的文件服务器替身（stand-in server written for this project）的一部分。
package fileserver;

import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：为本项目编写的替身服务器共用的令牌登记表（不是原服务器的代码）。
 * 替身 IM 服务器在登录、刷新令牌时 register，登出、被挤下线时 revoke；
 * 替身文件服务器（FileServer）用 isValid 检查上传请求的 Token 头。
 * 应用发送的 Token 头是原始令牌字节的标准 Base64（不换行），即 SharedPreferenceUtil.getTokenString()。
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

    /** 按原始令牌字节登记（IM 服务器发给应用的 token 字段） */
    public static void register(byte[] raw) {
        register(Base64.getEncoder().encodeToString(raw));
    }

    public static void revoke(byte[] raw) {
        revoke(Base64.getEncoder().encodeToString(raw));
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
