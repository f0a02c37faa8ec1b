// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * 一对一通话在内存里的状态：进行中的通话、每个用户剩余的通话时长（秒）、关闭了通话的用户。
 */
public class CallState {

    /** 新用户的免费通话时长（秒），语音与视频各一份 */
    public static long freeSeconds = 10 * 60;
    /** 无人接听的时限（秒）；测试可改短 */
    public static long ringSeconds = 60;

    public static class Call {
        public long caller;
        public long callee;
        /** AUDIO / MEDIA */
        public String rtcType;
        public String channel;
        public long startMillis;
        /** 接通时刻，0 为尚未接通 */
        public long answeredMillis;
        ScheduledFuture<?> timeout;
    }

    /** 用户 id -> 他所在的通话（主叫与被叫都登记） */
    public final Map<Long, Call> byUser = new ConcurrentHashMap<>();
    /** 用户 id -> {语音剩余秒, 视频剩余秒} */
    public final Map<Long, long[]> talkSeconds = new ConcurrentHashMap<>();
    /** 关闭了音视频通话的用户 */
    public final Set<Long> rtcDisabled = ConcurrentHashMap.newKeySet();

    public long[] seconds(long userId) {
        return talkSeconds.computeIfAbsent(userId, k -> new long[]{freeSeconds, freeSeconds});
    }
}
