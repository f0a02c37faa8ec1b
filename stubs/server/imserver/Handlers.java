// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 命令号 -> 处理的总表。应用的每个部分一个处理类，在下面的 static 块里各占一行注册。
 */
public class Handlers {

    private static final Map<Integer, Handler> TABLE = new ConcurrentHashMap<>();

    static {
        AccountHandler.register();
        SecurityHandler.register();
        ContactsHandler.register();
        WalletHandler.register();
        GroupHandler.register();
        CallHandler.register();
        ChatHandler.register();
        ChatExtrasHandler.register();
        ProfileHandler.register();
        MomentHandler.register();
        WishHandler.register();
    }

    public static void register(int commandId, Handler handler) {
        if (TABLE.put(commandId, handler) != null) {
            throw new IllegalStateException("命令 " + commandId + " 重复注册");
        }
    }

    public static Handler get(int commandId) {
        return TABLE.get(commandId);
    }
}
