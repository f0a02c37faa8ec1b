// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
// 只做信令：频道名与令牌是随机串，媒体引擎（声网、LiveKit）的替身不会用它们连上任何东西。
package imserver;

import com.galmevik.proto.*;
import com.galmevik.utils.CommandUtil;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 一对一通话信令：呼叫 2049（被叫收到推送 2054 类型 1）、接听/拒绝 2050（主叫收到 2054 类型 2 / 3）、
 * 挂断 2051（对方收到 2054 类型 3）、心跳 2053、通话时长 2055。
 * 呼叫的应答码：405 主叫该类通话时长已用完，406 被叫关闭了通话，403 被叫不存在、不是好友或已拉黑主叫，200 且 status 0 为忙线。
 * 超过 CallState.ringSeconds 无人接听（408）：双方收到挂断推送与一条“未接听”的通话消息。
 * 每次通话结束，双方都收到一条通话消息（520，MessageType.RTC），接通过的带通话时长。
 */
public class CallHandler {

    /** 通话消息的状态：2 已接听（带时长），3 已取消，4 已拒绝，5 忙线，6 无人接听 */
    static final int ANSWERED = 2, CANCELLED = 3, REJECTED = 4, BUSY = 5, NO_ANSWER = 6;

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-call-timer");
        t.setDaemon(true);
        return t;
    });

    static void register() {
        Handlers.register(CommandUtil.PrivateCall, CallHandler::call);
        Handlers.register(CommandUtil.PrivateRecv, CallHandler::recv);
        Handlers.register(CommandUtil.PrivateHangup, CallHandler::hangup);
        Handlers.register(CommandUtil.RtcPrivateHeartbeat, CallHandler::heartbeat);
        Handlers.register(2055, CallHandler::payStatus);
    }

    private static ServerState state() {
        return ImServer.state();
    }

    private static long userOf(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    private static PrivateCallResponse callReply(long code, String msg) {
        return PrivateCallResponse.newBuilder().setResponse(Connection.base(code, msg)).build();
    }

    private static PrivateCallResponse call(Connection c, byte[] body) throws Exception {
        PrivateCallRequest r = PrivateCallRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        long to = r.getUserId();
        String rtcType = r.getRtcType().name();
        ServerState s = state();
        CallState calls = s.calls;
        if (me == 0) {
            return callReply(401, "未登录");
        }
        if (!s.users.containsKey(to) || to == me || !ContactsHandler.isFriend(me, to) || s.isBlocked(me, to)) {
            return callReply(403, "无法呼叫该用户");
        }
        if (calls.rtcDisabled.contains(to)) {
            return callReply(406, "对方已关闭音视频通话");
        }
        if (calls.seconds(me)["MEDIA".equals(rtcType) ? 1 : 0] <= 0) {
            return callReply(405, "通话时长不足");
        }
        CallState.Call call;
        synchronized (calls) {
            if (calls.byUser.containsKey(me) || calls.byUser.containsKey(to)) {
                message(me, to, rtcType, BUSY, 0, to);
                return PrivateCallResponse.newBuilder().setResponse(Connection.base(200, "")).setStatus(0).build();
            }
            call = new CallState.Call();
            call.caller = me;
            call.callee = to;
            call.rtcType = rtcType;
            call.channel = "call_" + UUID.randomUUID().toString().replace("-", "");
            call.startMillis = System.currentTimeMillis();
            calls.byUser.put(me, call);
            calls.byUser.put(to, call);
            call.timeout = TIMER.schedule(() -> noAnswer(s, call), CallState.ringSeconds, TimeUnit.SECONDS);
        }
        CallNoticeUser notice = notice(me, 1, r.getRtcType());
        if (!s.push(to, CommandUtil.CallNoticeUser, notice)) {
            // 被叫不在线：上线后从 ICH 取到（客户端只处理 60 秒内的呼叫）
            s.addInformationChange(to, CommandUtil.CallNoticeUser, notice);
        }
        ImServer.log("用户 " + me + " 呼叫 " + to + "（" + rtcType + "）频道 " + call.channel);
        return PrivateCallResponse.newBuilder().setResponse(Connection.base(200, "")).setStatus(1)
                .setChannelName(call.channel).setToken(token()).setLivekitToken(token()).build();
    }

    /**
     * 被叫接听（recv_type 1）或拒绝（2）；user_id 是主叫
     */
    private static PrivateRecvResponse recv(Connection c, byte[] body) throws Exception {
        PrivateRecvRequest r = PrivateRecvRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        CallState calls = state().calls;
        CallState.Call call = calls.byUser.get(me);
        if (me == 0) {
            return PrivateRecvResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (call == null || call.callee != me || (call.answeredMillis != 0 && r.getRecvType() == 1)) {
            return PrivateRecvResponse.newBuilder().setResponse(Connection.base(404, "通话已结束")).build();
        }
        if (r.getRecvType() == 1) {
            call.answeredMillis = System.currentTimeMillis();
            if (call.timeout != null) {
                call.timeout.cancel(false);
            }
            // 主叫收到类型 2：对方已接听；被叫自己的其他设备也会按类型 2 停止响铃
            state().push(call.caller, CommandUtil.CallNoticeUser, notice(me, 2, r.getRtcType()));
            return PrivateRecvResponse.newBuilder().setResponse(Connection.base(200, ""))
                    .setChannelName(call.channel).setToken(token()).setLivekitToken(token()).build();
        }
        // 接听后媒体未接通时，被叫的客户端以拒绝（类型 2）挂断：按已接听结束
        end(state(), call, call.answeredMillis != 0 ? ANSWERED : REJECTED, me);
        return PrivateRecvResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    /**
     * 挂断：接通前由主叫发出即取消（超过响铃时限的算无人接听），接通后结束通话并扣时长
     */
    private static PrivateHangupResponse hangup(Connection c, byte[] body) throws Exception {
        PrivateHangupRequest r = PrivateHangupRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        CallState.Call call = state().calls.byUser.get(me);
        if (me == 0) {
            return PrivateHangupResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (call == null) {
            return PrivateHangupResponse.newBuilder().setResponse(Connection.base(408, "通话已结束")).build();
        }
        int status;
        if (call.answeredMillis != 0) {
            status = ANSWERED;
        } else if (System.currentTimeMillis() - call.startMillis >= (CallState.ringSeconds - 2) * 1000) {
            status = NO_ANSWER;
        } else {
            status = call.caller == me ? CANCELLED : REJECTED;
        }
        end(state(), call, status, me);
        return PrivateHangupResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static RtcPrivateHeartbeatResponse heartbeat(Connection c, byte[] body) throws Exception {
        RtcPrivateHeartbeatRequest.parseFrom(body);
        return RtcPrivateHeartbeatResponse.getDefaultInstance();
    }

    private static RtcPayStatusResponse payStatus(Connection c, byte[] body) throws Exception {
        RtcPayStatusRequest r = RtcPayStatusRequest.parseFrom(body);
        long me = userOf(r.getAuth());
        if (me == 0) {
            return RtcPayStatusResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        long[] left = state().calls.seconds(me);
        return RtcPayStatusResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setAudioTalkTime(left[0]).setMediaTalkTime(left[1]).build();
    }

    private static void noAnswer(ServerState s, CallState.Call call) {
        if (call.answeredMillis == 0 && s.calls.byUser.get(call.caller) == call) {
            ImServer.log("呼叫 " + call.caller + " -> " + call.callee + " 无人接听（408）");
            end(s, call, NO_ANSWER, call.caller);
        }
    }

    /**
     * 结束通话：清掉登记，通知对方（被叫拒绝时主叫也要知道），扣主叫时长，双方各收到一条通话消息
     */
    private static void end(ServerState s, CallState.Call call, int status, long optUser) {
        synchronized (s.calls) {
            if (s.calls.byUser.get(call.caller) != call) {
                return;
            }
            s.calls.byUser.remove(call.caller);
            s.calls.byUser.remove(call.callee);
        }
        if (call.timeout != null) {
            call.timeout.cancel(false);
        }
        long sessionSeconds = 0;
        if (call.answeredMillis != 0) {
            sessionSeconds = (System.currentTimeMillis() - call.answeredMillis) / 1000;
            long[] left = s.calls.seconds(call.caller);
            int i = "MEDIA".equals(call.rtcType) ? 1 : 0;
            left[i] = Math.max(0, left[i] - sessionSeconds);
        }
        RtcType type = RtcType.valueOf(call.rtcType);
        // 挂断推送：通知的 user_id 是对端，客户端按它清掉通知栏
        for (long id : new long[]{call.caller, call.callee}) {
            if (id != optUser || status == NO_ANSWER) {
                s.push(id, CommandUtil.CallNoticeUser, notice(id == call.caller ? call.callee : call.caller, 3, type));
            }
        }
        message(call.caller, call.callee, call.rtcType, status, sessionSeconds, optUser);
    }

    /**
     * 主叫发给被叫的一条通话消息，推给双方（520）
     */
    private static void message(long from, long to, String rtcType, int status, long sessionSeconds, long optUser) {
        long now = System.currentTimeMillis();
        MessageItem item = MessageItem.newBuilder()
                .setMsgId(now * 1000 + (System.nanoTime() % 1000 + 1000) % 1000)
                .setFromUserId(from)
                .setToUserId(to)
                .setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.RTC)
                .setServerTime(now)
                .setContent(MessageContent.newBuilder().setRtc(RtcMessage.newBuilder()
                        .setRtcType(RtcType.valueOf(rtcType)).setStatus(status)
                        .setSessionTime(sessionSeconds).setOptUserId(optUser)))
                .build();
        state().push(from, CommandUtil.ReceiveMessage, item);
        state().push(to, CommandUtil.ReceiveMessage, item);
    }

    private static CallNoticeUser notice(long userId, int type, RtcType rtcType) {
        return CallNoticeUser.newBuilder().setUserId(userId).setNoticeType(type).setRtcType(rtcType)
                .setChatType(ChatType.PRIVATE).setSdkType(RtcSDKType.LIVEKIT).setLivekitToken(token()).build();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
