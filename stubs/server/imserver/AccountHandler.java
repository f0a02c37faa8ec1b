// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.AdsConfigResponse;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BusinessCardInfo;
import com.galmevik.proto.ForceLogout;
import com.galmevik.proto.LoginRequest;
import com.galmevik.proto.LoginResponse;
import com.galmevik.proto.LoginType;
import com.galmevik.proto.LogoutRequest;
import com.galmevik.proto.LogoutResponse;
import com.galmevik.proto.PasswordLoginRequest;
import com.galmevik.proto.PasswordLoginResponse;
import com.galmevik.proto.RefreshTokenRequest;
import com.galmevik.proto.RefreshTokenResponse;
import com.galmevik.proto.RegisterDeviceRequest;
import com.galmevik.proto.RegisterDeviceResponse;
import com.galmevik.proto.SendSmsRequest;
import com.galmevik.proto.SendSmsResponse;
import com.galmevik.proto.SetPasswordRequest;
import com.galmevik.proto.SetPasswordResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;

/**
 * 账号核心：设备注册 257、心跳 983041、短信验证码 1793、验证码登录 258（未知号码即注册）、
 * 密码登录 259、退出 260、刷新令牌 263、首次设置密码 784、启动后取广告配置 3129。另一台设备登录时旧设备收到 261。
 * 已申请注销的账号登录时答复里带申请时间，应用转去撤销注销。
 */
public class AccountHandler {

    static void register() {
        Handlers.register(CommandUtil.RegisterDevice, AccountHandler::registerDevice);
        Handlers.register(CommandUtil.Heartbeat, (c, body) -> Connection.common(200, ""));
        Handlers.register(CommandUtil.SendSms, AccountHandler::sendSms);
        Handlers.register(CommandUtil.CodeLogin, AccountHandler::codeLogin);
        Handlers.register(CommandUtil.login_pwd, AccountHandler::passwordLogin);
        Handlers.register(CommandUtil.Logout, AccountHandler::logout);
        Handlers.register(CommandUtil.RefreshToken, AccountHandler::refreshToken);
        Handlers.register(CommandUtil.fist_pwd, AccountHandler::setPassword);
        Handlers.register(CommandUtil.AdsConfig, AccountHandler::adsConfig);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    /**
     * 请求所带令牌对应的用户；无效时为 null，调用方回 401
     */
    static ServerState.Token auth(BaseRequest auth) {
        return state().token(auth.getTokenRaw());
    }

    private static RegisterDeviceResponse registerDevice(Connection c, byte[] body) throws Exception {
        RegisterDeviceRequest request = RegisterDeviceRequest.parseFrom(body);
        c.deviceId = request.getInfo().getDeviceId();
        state().devices.put(c.deviceId, request.getInfo());
        ImServer.log("设备注册 " + c.deviceId + " " + request.getInfo().getBuildInfo().getDeviceName());
        // 带有效令牌：这台设备上的用户回到在线状态
        ServerState.Token token = request.hasAuth() ? auth(request.getAuth()) : null;
        if (token != null && token.deviceId.equals(c.deviceId)) {
            state().bind(c, token.userId, forceLogout());
        }
        return RegisterDeviceResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static SendSmsResponse sendSms(Connection c, byte[] body) throws Exception {
        SendSmsRequest request = SendSmsRequest.parseFrom(body);
        String phone = String.valueOf(request.getPhoneNumber());
        long code = state().newSmsCode(phone);
        // 不发短信：验证码打印在服务器日志里
        ImServer.log("短信验证码 +" + request.getCountryCode() + " " + phone + "（用途 " + request.getTp() + "）: " + code);
        return SendSmsResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static LoginResponse codeLogin(Connection c, byte[] body) throws Exception {
        LoginRequest request = LoginRequest.parseFrom(body);
        String phone = String.valueOf(request.getPhoneNumber());
        if (!state().useSmsCode(phone, request.getCode())) {
            return LoginResponse.newBuilder().setResponse(Connection.base(403, "验证码错误")).build();
        }
        ServerState.User user = state().userByPhone(phone);
        // 封禁中的账号答复 412（SecurityHandler）
        UserInfo blocked = user == null ? null : SecurityHandler.loginGate(c, user, false);
        if (blocked != null) {
            return LoginResponse.newBuilder().setResponse(Connection.base(412, "账号已被封禁")).setUserInfo(blocked).build();
        }
        boolean created = user == null;
        if (created) {
            user = state().createUser(phone, request.getCountryCode());
            ImServer.log("新用户 " + user.id + " 手机号 " + phone);
        }
        ServerState.Token token = login(c, user);
        return LoginResponse.newBuilder()
                .setResponse(Connection.base(200, ""))
                .setToken(token.raw)
                .setExpires(token.expires)
                .setUserInfo(userInfo(user))
                .setRegisterStatus(created)
                .setDeleteTime(SecurityHandler.deleteApplied.getOrDefault(user.id, 0L))
                .build();
    }

    private static PasswordLoginResponse passwordLogin(Connection c, byte[] body) throws Exception {
        PasswordLoginRequest request = PasswordLoginRequest.parseFrom(body);
        ServerState.User user = null;
        for (ServerState.User u : state().users.values()) {
            boolean match = request.getType() == LoginType.TypeEmail
                    ? !u.email.isEmpty() && u.email.equals(request.getEmail())
                    : u.phone.equals(String.valueOf(request.getNumber())) || u.pp == request.getNumber();
            if (match) {
                user = u;
                break;
            }
        }
        if (user == null || user.password == null || !user.password.equals(request.getPassword())) {
            return PasswordLoginResponse.newBuilder().setResponse(Connection.base(403, "账号或密码错误")).build();
        }
        // 封禁 412；这台设备没登录过这个账号时 409，应用转去短信验证（SecurityHandler）
        UserInfo gate = SecurityHandler.loginGate(c, user, true);
        if (gate != null) {
            return PasswordLoginResponse.newBuilder().setResponse(Connection.base(SecurityHandler.gateResult(user), "")).setUserInfo(gate).build();
        }
        ServerState.Token token = login(c, user);
        return PasswordLoginResponse.newBuilder()
                .setResponse(Connection.base(200, ""))
                .setToken(token.raw)
                .setExpires(token.expires)
                .setUserInfo(userInfo(user))
                .setDeleteTime(SecurityHandler.deleteApplied.getOrDefault(user.id, 0L))
                .build();
    }

    private static LogoutResponse logout(Connection c, byte[] body) throws Exception {
        LogoutRequest request = LogoutRequest.parseFrom(body);
        if (auth(request.getAuth()) == null) {
            return LogoutResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        state().revokeToken(request.getAuth().getTokenRaw());
        state().unbind(c);
        return LogoutResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static RefreshTokenResponse refreshToken(Connection c, byte[] body) throws Exception {
        RefreshTokenRequest request = RefreshTokenRequest.parseFrom(body);
        ServerState.Token old = auth(request.getAuth());
        if (old == null) {
            return RefreshTokenResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        state().revokeToken(request.getAuth().getTokenRaw());
        ServerState.Token token = state().issueToken(old.userId, old.deviceId);
        return RefreshTokenResponse.newBuilder()
                .setResponse(Connection.base(200, ""))
                .setToken(token.raw)
                .setExpires(token.expires)
                .build();
    }

    private static SetPasswordResponse setPassword(Connection c, byte[] body) throws Exception {
        SetPasswordRequest request = SetPasswordRequest.parseFrom(body);
        ServerState.Token token = auth(request.getAuth());
        if (token == null) {
            return SetPasswordResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (request.getPassword().isEmpty() || !request.getPassword().equals(request.getConfirmPassword())) {
            return SetPasswordResponse.newBuilder().setResponse(Connection.base(403, "两次输入的密码不一致")).build();
        }
        state().users.get(token.userId).password = request.getPassword();
        return SetPasswordResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    /**
     * 广告配置：各开关与开屏间隔取自服务器状态，与用户无关
     */
    private static AdsConfigResponse adsConfig(Connection c, byte[] body) {
        ServerState.Ads ads = state().ads;
        return AdsConfigResponse.newBuilder()
                .setResponse(Connection.base(200, ""))
                .setWishReply(ads.wishReply)
                .setWishCardDetail(ads.wishCardDetail)
                .setMoment(ads.moment)
                .setSplash(ads.splash)
                .setSplashInterval(ads.splashInterval)
                .build();
    }

    /**
     * 在这台设备上发令牌并登记在线；同一用户在别的设备上的连接被挤下线
     */
    private static ServerState.Token login(Connection c, ServerState.User user) {
        ServerState.Token token = state().issueToken(user.id, c.deviceId);
        state().bind(c, user.id, forceLogout());
        SecurityHandler.loggedIn(c, user);
        ImServer.log("用户 " + user.id + " 登录，设备 " + c.deviceId);
        return token;
    }

    private static ForceLogout forceLogout() {
        return ForceLogout.newBuilder().setMsg("您的账号已在其他设备登录").build();
    }

    static UserInfo userInfo(ServerState.User user) {
        UserInfo.Builder b = UserInfo.newBuilder()
                .setUserId(user.id)
                .setUsername(user.username)
                .setPp(user.pp)
                .setHasPassword(user.password != null)
                .setCountryCode(user.countryCode)
                .setEmail(user.email)
                .setRegisterTime(String.valueOf(user.registerTime))
                .setCard(BusinessCardInfo.newBuilder().setUsername(user.username).setMobilePhone(user.phone));
        // 改过的资料与二维码（ProfileHandler）
        ProfileHandler.apply(user, b);
        return b.build();
    }
}
