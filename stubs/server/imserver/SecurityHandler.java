// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.CancelDeleteAccountApplyRequest;
import com.galmevik.proto.CancelDeleteAccountApplyResponse;
import com.galmevik.proto.CheckVersionRequest;
import com.galmevik.proto.CheckVersionResponse;
import com.galmevik.proto.DeleteAccountApplyRequest;
import com.galmevik.proto.DeleteAccountApplyResponse;
import com.galmevik.proto.DescribeSmartVerifyRequest;
import com.galmevik.proto.DescribeSmartVerifyResponse;
import com.galmevik.proto.EditPasswordRequest;
import com.galmevik.proto.EditPasswordResponse;
import com.galmevik.proto.GetAppSecretResponse;
import com.galmevik.proto.InitSmartVerifyRequest;
import com.galmevik.proto.InitSmartVerifyResponse;
import com.galmevik.proto.MobileQuitAllPCDevicesRequest;
import com.galmevik.proto.MobileQuitAllPCDevicesResponse;
import com.galmevik.proto.OneClickLoginResponse;
import com.galmevik.proto.PCLoginAckRequest;
import com.galmevik.proto.PCLoginAckResponse;
import com.galmevik.proto.PCLoginCancelRequest;
import com.galmevik.proto.PCLoginCancelResponse;
import com.galmevik.proto.PCLoginScanRequest;
import com.galmevik.proto.PCLoginScanResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 启动与账号安全：版本检查 262、电脑登录 265/266/267/272、一键登录 274/271（替身答复未登录）、
 * 注销申请 778 与撤销 779、修改密码 798（需短信验证码）、实名认证 806/807（人脸核验未通过）。
 * 另给 AccountHandler 的登录把关：封禁 412、密码登录的新设备 409。
 */
public class SecurityHandler {

    /** 服务器持有的最新版本；null 表示没有更新（测试可设置） */
    public static volatile CheckVersionResponse latestVersion;
    /** 最新版本的构建号：请求里的构建号小于它才答复有更新 */
    public static volatile long latestBuild;
    /** 用户 id -> 封禁到期时间（秒） */
    public static final Map<Long, Long> bannedUntil = new ConcurrentHashMap<>();
    /** 用户 id -> 登录过的设备 */
    public static final Map<Long, Set<String>> knownDevices = new ConcurrentHashMap<>();
    /** 用户 id -> 注销申请时间（秒） */
    public static final Map<Long, Long> deleteApplied = new ConcurrentHashMap<>();
    /** 电脑端二维码 -> 扫码的用户 id（待确认） */
    static final Map<String, Long> pcPending = new ConcurrentHashMap<>();
    /** 用户 id -> 已登录的电脑端二维码 */
    public static final Map<Long, Set<String>> pcLogins = new ConcurrentHashMap<>();

    static void register() {
        Handlers.register(CommandUtil.CheckVersion, SecurityHandler::checkVersion);
        Handlers.register(CommandUtil.PcLoginQrcode, SecurityHandler::pcScan);
        Handlers.register(CommandUtil.PcAckQrcode, SecurityHandler::pcAck);
        Handlers.register(CommandUtil.PcCancelQrcode, SecurityHandler::pcCancel);
        Handlers.register(CommandUtil.MOBILEQUITAllpc, SecurityHandler::pcQuitAll);
        // 一键登录的厂商服务不可用：不给密钥，也不登录
        Handlers.register(CommandUtil.AppSecret, (c, body) -> GetAppSecretResponse.newBuilder().setResponse(Connection.base(403, "一键登录不可用")).build());
        Handlers.register(CommandUtil.OneClickLog, (c, body) -> OneClickLoginResponse.newBuilder().setResponse(Connection.base(403, "一键登录不可用")).build());
        Handlers.register(CommandUtil.DeleteAccountApply, SecurityHandler::deleteApply);
        Handlers.register(CommandUtil.CancelDeleteAccountApply, SecurityHandler::cancelDeleteApply);
        Handlers.register(CommandUtil.ED_pwd, SecurityHandler::editPassword);
        Handlers.register(CommandUtil.REAL_NAME, SecurityHandler::initVerify);
        Handlers.register(CommandUtil.REAL_NAME_RESULT, SecurityHandler::describeVerify);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    /**
     * 登录前的把关：封禁中答复 412（带解封时间）；密码登录且这台设备没登录过该用户答复 409（带手机号，
     * 应用转去短信验证）。放行返回 null。
     */
    static UserInfo loginGate(Connection c, ServerState.User user, boolean byPassword) {
        Long until = bannedUntil.get(user.id);
        if (until != null && until > System.currentTimeMillis() / 1000) {
            return AccountHandler.userInfo(user).toBuilder().setBlockedTime(until).build();
        }
        Set<String> devices = knownDevices.get(user.id);
        if (byPassword && devices != null && !devices.contains(c.deviceId)) {
            return AccountHandler.userInfo(user);
        }
        return null;
    }

    static int gateResult(ServerState.User user) {
        Long until = bannedUntil.get(user.id);
        return until != null && until > System.currentTimeMillis() / 1000 ? 412 : 409;
    }

    /** 登录成功后记下设备 */
    static void loggedIn(Connection c, ServerState.User user) {
        knownDevices.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(c.deviceId);
    }

    private static CheckVersionResponse checkVersion(Connection c, byte[] body) throws Exception {
        CheckVersionRequest request = CheckVersionRequest.parseFrom(body);
        CheckVersionResponse latest = latestVersion;
        if (latest == null || request.getInfo().getBuildNumber() >= latestBuild) {
            return CheckVersionResponse.newBuilder().setStatus(0).build();
        }
        return latest;
    }

    private static ServerState.User user(Connection c, com.galmevik.proto.BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? null : state().users.get(token.userId);
    }

    private static PCLoginScanResponse pcScan(Connection c, byte[] body) throws Exception {
        PCLoginScanRequest request = PCLoginScanRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return PCLoginScanResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (request.getQrcode().isEmpty()) {
            return PCLoginScanResponse.newBuilder().setResponse(Connection.base(404, "二维码无效")).build();
        }
        pcPending.put(request.getQrcode(), user.id);
        return PCLoginScanResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static PCLoginAckResponse pcAck(Connection c, byte[] body) throws Exception {
        PCLoginAckRequest request = PCLoginAckRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return PCLoginAckResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        Long pending = pcPending.get(request.getQrcode());
        if (pending == null || pending != user.id) {
            return PCLoginAckResponse.newBuilder().setResponse(Connection.base(404, "二维码已失效")).build();
        }
        pcPending.remove(request.getQrcode());
        pcLogins.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(request.getQrcode());
        ImServer.log("用户 " + user.id + " 确认电脑登录 " + request.getQrcode());
        return PCLoginAckResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static PCLoginCancelResponse pcCancel(Connection c, byte[] body) throws Exception {
        PCLoginCancelRequest request = PCLoginCancelRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return PCLoginCancelResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        pcPending.remove(request.getQrcode(), user.id);
        return PCLoginCancelResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static MobileQuitAllPCDevicesResponse pcQuitAll(Connection c, byte[] body) throws Exception {
        MobileQuitAllPCDevicesRequest request = MobileQuitAllPCDevicesRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return MobileQuitAllPCDevicesResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        pcLogins.remove(user.id);
        return MobileQuitAllPCDevicesResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static DeleteAccountApplyResponse deleteApply(Connection c, byte[] body) throws Exception {
        DeleteAccountApplyRequest request = DeleteAccountApplyRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return DeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        // 验证码发到本人手机号才算数；验证码不对答复 400（应用提示验证码错误）
        if (!user.phone.equals(String.valueOf(request.getPhoneNumber()))
                || !state().useSmsCode(user.phone, Long.parseLong(request.getCode().isEmpty() ? "-1" : request.getCode()))) {
            return DeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(400, "验证码错误")).build();
        }
        deleteApplied.put(user.id, System.currentTimeMillis() / 1000);
        ImServer.log("用户 " + user.id + " 申请注销");
        return DeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static CancelDeleteAccountApplyResponse cancelDeleteApply(Connection c, byte[] body) throws Exception {
        CancelDeleteAccountApplyRequest request = CancelDeleteAccountApplyRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return CancelDeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (deleteApplied.remove(user.id) == null) {
            return CancelDeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(404, "没有注销申请")).build();
        }
        ImServer.log("用户 " + user.id + " 撤销注销");
        return CancelDeleteAccountApplyResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static EditPasswordResponse editPassword(Connection c, byte[] body) throws Exception {
        EditPasswordRequest request = EditPasswordRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return EditPasswordResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        if (request.getPassword().isEmpty() || !request.getPassword().equals(request.getConfirmPassword())) {
            return EditPasswordResponse.newBuilder().setResponse(Connection.base(403, "两次输入的密码不一致")).build();
        }
        long code;
        try {
            code = Long.parseLong(request.getVerifyCode());
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (!state().useSmsCode(user.phone, code)) {
            return EditPasswordResponse.newBuilder().setResponse(Connection.base(403, "验证码错误")).build();
        }
        user.password = request.getPassword();
        return EditPasswordResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static InitSmartVerifyResponse initVerify(Connection c, byte[] body) throws Exception {
        InitSmartVerifyRequest request = InitSmartVerifyRequest.parseFrom(body);
        ServerState.User user = user(c, request.getAuth());
        if (user == null) {
            return InitSmartVerifyResponse.newBuilder().setResponse(Connection.base(401, "登录已失效")).build();
        }
        // 给出核验编号；核验本身由人脸 SDK 做，它的替身答复未通过，所以结果一直是未认证（0）
        return InitSmartVerifyResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setCertifyId("certify-" + user.id + "-" + System.currentTimeMillis()).setVerifyResult(0).build();
    }

    private static DescribeSmartVerifyResponse describeVerify(Connection c, byte[] body) throws Exception {
        DescribeSmartVerifyRequest.parseFrom(body);
        return DescribeSmartVerifyResponse.newBuilder().setVerifyResult(0).build();
    }
}
