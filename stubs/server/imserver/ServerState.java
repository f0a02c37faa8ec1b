// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.utils.CommandUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 替身服务器在内存里的状态：用户、设备、令牌、在线连接。其他部分的处理类可在此加自己的数据。
 */
public class ServerState {

    /** 令牌有效期：30 天（秒） */
    static final long TOKEN_SECONDS = 30L * 24 * 60 * 60;

    public static class User {
        public long id;
        public long pp;
        public String phone;
        public long countryCode;
        public String password;
        public String email = "";
        public String username = "";
        public long registerTime;
    }

    static class Token {
        ByteString raw;
        long userId;
        String deviceId;
        long expires;
    }

    static class SmsCode {
        long code;
        long time;
    }

    /** 广告配置（AccountHandler 答复 3129）：开屏默认打开，间隔为秒；心愿回复、心愿名片、动态的广告位默认关闭 */
    public static class Ads {
        public boolean splash = true;
        public long splashInterval = 1800;
        public boolean wishReply;
        public boolean wishCardDetail;
        public boolean moment;
    }

    /** 进程内不重复：各处理类的静态表跨服务器重启保留，重用 id 会把上一次的好友等带给新用户 */
    private static final AtomicLong nextUserId = new AtomicLong(10001);
    private final SecureRandom random = new SecureRandom();

    public final Map<Long, User> users = new ConcurrentHashMap<>();
    /** 设备号 -> 最近一次注册时的设备信息 */
    public final Map<String, MessageLite> devices = new ConcurrentHashMap<>();
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    /** 用户 id -> 在线连接 */
    final Map<Long, Connection> online = new ConcurrentHashMap<>();
    final Set<Connection> connections = ConcurrentHashMap.newKeySet();

    /** 群聊：成员、管理员、禁言、申请（GroupHandler；聊天处理类用 groups.memberIds / canSpeak 投递群消息） */
    public final GroupState groups = new GroupState();
    /** 广告配置（AccountHandler） */
    public final Ads ads = new Ads();
    /** 一对一通话（CallHandler） */
    public final CallState calls = new CallState();
    /** 等待 1537 拉取的信息变更（ICH）只有一个队列，在 ChatHandler 里；GroupHandler 放入 2611 入群申请、2618 群公告 */
    public void addInformationChange(long userId, int cmd, MessageLite payload) {
        ChatHandler.queueChange(userId, cmd, payload);
    }

    /** 拉黑：用户 id -> 他拉黑的用户 id（联系人部分 ContactsHandler 维护） */
    public final Map<Long, Set<Long>> blocked = new ConcurrentHashMap<>();

    /**
     * to 拉黑了 from 时为 true：from 发给 to 的消息不投递（聊天部分发消息前调用）
     */
    public boolean isBlocked(long from, long to) {
        Set<Long> set = blocked.get(to);
        return set != null && set.contains(from);
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public User createUser(String phone, long countryCode) {
        User user = new User();
        user.id = nextUserId.getAndIncrement();
        user.pp = 1000000 + user.id;
        user.phone = phone;
        user.countryCode = countryCode;
        user.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        user.registerTime = System.currentTimeMillis() / 1000;
        users.put(user.id, user);
        return user;
    }

    long newSmsCode(String phone) {
        SmsCode sms = new SmsCode();
        sms.code = 100000 + random.nextInt(900000);
        sms.time = System.currentTimeMillis();
        smsCodes.put(phone, sms);
        return sms.code;
    }

    /**
     * 最近发给这个号码的验证码（即日志里打印的那个）；没有时为 -1
     */
    public long smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? -1 : sms.code;
    }

    /**
     * 验证码对且在 5 分钟内有效时消耗它并返回 true
     */
    boolean useSmsCode(String phone, long code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || sms.code != code || System.currentTimeMillis() - sms.time > 5 * 60 * 1000) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    Token issueToken(long userId, String deviceId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        Token token = new Token();
        token.userId = userId;
        token.deviceId = deviceId;
        token.expires = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        token.raw = ByteString.copyFrom(bytes);
        tokens.put(key(bytes), token);
        // 文件服务器凭同一令牌收上传
        fileserver.TokenRegistry.register(bytes);
        return token;
    }

    /**
     * 有效令牌对应的记录；无效或过期返回 null
     */
    Token token(ByteString raw) {
        Token token = tokens.get(key(raw.toByteArray()));
        if (token == null || token.expires < System.currentTimeMillis() / 1000) {
            return null;
        }
        return token;
    }

    void revokeToken(ByteString raw) {
        tokens.remove(key(raw.toByteArray()));
        fileserver.TokenRegistry.revoke(raw.toByteArray());
    }

    /**
     * 把连接登记为用户的在线连接。同一用户在另一台设备上的旧连接收到强制下线推送（261），
     * 旧设备的令牌作废。
     */
    void bind(Connection connection, long userId, MessageLite forceLogout) {
        connection.userId = userId;
        Connection old = online.put(userId, connection);
        tokens.values().removeIf(t -> t.userId == userId && !t.deviceId.equals(connection.deviceId));
        if (old != null && old != connection && !connection.deviceId.equals(old.deviceId)) {
            old.userId = 0;
            old.push(CommandUtil.ForceLogout, forceLogout);
            ImServer.log("用户 " + userId + " 在设备 " + connection.deviceId + " 登录，设备 " + old.deviceId + " 被强制下线");
        }
    }

    void unbind(Connection connection) {
        if (connection.userId != 0) {
            online.remove(connection.userId, connection);
            connection.userId = 0;
        }
    }

    /**
     * 推送给在线用户；不在线返回 false
     */
    public boolean push(long userId, int commandId, MessageLite message) {
        Connection connection = online.get(userId);
        if (connection == null) {
            return false;
        }
        connection.push(commandId, message);
        return true;
    }

    public Connection onlineConnection(long userId) {
        return online.get(userId);
    }

    void connectionClosed(Connection connection) {
        connections.remove(connection);
        unbind(connection);
    }

    void closeAll() {
        for (Connection connection : connections) {
            connection.close();
        }
    }

    private static String key(byte[] raw) {
        return Base64.getEncoder().encodeToString(raw);
    }
}
