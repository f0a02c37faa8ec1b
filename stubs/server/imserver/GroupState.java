// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 群聊在内存里的状态。聊天的处理类投递群消息时用 memberIds / canSpeak 查成员与禁言。
 */
public class GroupState {

    /** 成员身份：1 普通成员，2 管理员，3 群主 */
    public static final int MEMBER = 1, ADMIN = 2, OWNER = 3;

    public static class Member {
        public long rowId;
        public long userId;
        public String nickname = "";
        public int idType = MEMBER;
        public int notDisturb;
        /** 禁言到期（秒），0 为未禁言 */
        public long forbiddenEnd;
    }

    public static class Apply {
        public long id;
        public long userId;
        public String msg = "";
    }

    public static class Group {
        public long id;
        public String title = "";
        public String avatar = "";
        public String announcement = "";
        public long announcementUser;
        public long announcementTime;
        public long creatorId;
        public long ownerId;
        public boolean allForbidden;
        /** 入群方式：0 扫码即可入群；6 须群主或管理员审核（应用里只认出 6 这个值） */
        public long applyType;
        /** 官方/推荐群：附近的人与推荐里能找到并直接加入 */
        public boolean official;
        public String qrcode = "";
        public long createTime;
        /** 用户 id -> 成员，按加入顺序 */
        public final Map<Long, Member> members = new java.util.LinkedHashMap<>();
        public final List<Apply> applies = new ArrayList<>();
        public final List<String> complaints = new ArrayList<>();
        /** 退出或被移出的人（再入群时除名） */
        public final java.util.Set<Long> former = ConcurrentHashMap.newKeySet();
    }

    private final AtomicLong nextGroupId = new AtomicLong(50001);
    private final AtomicLong nextRowId = new AtomicLong(1);
    public final Map<Long, Group> groups = new ConcurrentHashMap<>();

    public Group group(long groupId) {
        return groups.get(groupId);
    }

    Group create(long ownerId, String title) {
        Group g = new Group();
        g.id = nextGroupId.getAndIncrement();
        g.title = title;
        g.creatorId = ownerId;
        g.ownerId = ownerId;
        // 扫码界面只认“二维码前缀 + g”开头的为群二维码
        g.qrcode = ProfileHandler.QR_PREFIX + "g" + g.id + "x" + Long.toHexString(System.nanoTime());
        g.createTime = System.currentTimeMillis() / 1000;
        groups.put(g.id, g);
        return g;
    }

    Member addMember(Group g, long userId, int idType) {
        synchronized (g) {
            Member m = g.members.get(userId);
            if (m == null) {
                m = new Member();
                m.rowId = nextRowId.getAndIncrement();
                m.userId = userId;
                g.members.put(userId, m);
            }
            m.idType = Math.max(m.idType, idType);
            return m;
        }
    }

    long nextApplyId() {
        return nextRowId.getAndIncrement();
    }

    /**
     * 群的全部成员 id；群不存在时为空表（聊天处理类投递群消息用）
     */
    public List<Long> memberIds(long groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            return new ArrayList<>();
        }
        synchronized (g) {
            return new ArrayList<>(g.members.keySet());
        }
    }

    public boolean isMember(long groupId, long userId) {
        Group g = groups.get(groupId);
        return g != null && g.members.containsKey(userId);
    }

    /**
     * 成员此刻能否在群里发言：群主、管理员不受禁言限制；全员禁言或个人禁言未到期的普通成员不能
     */
    public boolean canSpeak(long groupId, long userId) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(userId);
        if (m == null) {
            return false;
        }
        if (m.idType >= ADMIN) {
            return true;
        }
        return !g.allForbidden && m.forbiddenEnd <= System.currentTimeMillis() / 1000;
    }

    /**
     * 用户所在的全部群 id
     */
    public List<Long> groupsOf(long userId) {
        List<Long> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(userId)) {
                list.add(g.id);
            }
        }
        return list;
    }
}
