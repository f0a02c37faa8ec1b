// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.BusinessCardInfo;
import com.galmevik.proto.CreateFavoriteRequest;
import com.galmevik.proto.CreateFavoriteResponse;
import com.galmevik.proto.CreateFavoritesRequest;
import com.galmevik.proto.CreateFavoritesResponse;
import com.galmevik.proto.DeleteFavoriteRequest;
import com.galmevik.proto.DeleteFavoriteResponse;
import com.galmevik.proto.EditUserInfoRequest;
import com.galmevik.proto.EditUserInfoResponse;
import com.galmevik.proto.FavoriteData;
import com.galmevik.proto.FavoriteInfo;
import com.galmevik.proto.FavoriteResourceType;
import com.galmevik.proto.FeedbackRequest;
import com.galmevik.proto.FeedbackResponse;
import com.galmevik.proto.GetFavoriteUsedSizeRequest;
import com.galmevik.proto.GetFavoriteUsedSizeResponse;
import com.galmevik.proto.GetLanguageListRequest;
import com.galmevik.proto.GetLanguageListResponse;
import com.galmevik.proto.GetUserInfoByQrcodeRequest;
import com.galmevik.proto.GetUserInfoByQrcodeResponse;
import com.galmevik.proto.GetUserIpRegionRequest;
import com.galmevik.proto.GetUserIpRegionResponse;
import com.galmevik.proto.Language;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.proto.QueryFavoriteListRequest;
import com.galmevik.proto.QueryFavoriteListResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 个人资料与设置部分：修改资料 785（名字、头像、性别、生日、地区、母语…）、意见反馈 788、
 * 按二维码查用户 791、母语列表 835、IP 属地 841、收藏列表 2820、删除收藏 2823、收藏用量 2824、
 * 新建收藏 2835、批量收藏 2836。隐私设置 799/800 由 ContactsHandler 答复。
 */
public class ProfileHandler {

    /** 二维码前缀（与扫码界面认的正式服前缀一致），后接 u 表示用户 */
    static final String QR_PREFIX = "https://www.qrcode.example/";
    static final String QR_PREFIX_DEV = "https://devwww.qrcode.example/";
    /** 每个用户的收藏空间：1 GB */
    static final long FAVORITE_TOTAL = 1024L * 1024 * 1024;

    /** 本部分在一台服务器里的状态 */
    static class State {
        /** 用户 id -> 改过的资料（只存改动过的字段，读资料时叠加到基本资料上） */
        final Map<Long, UserInfo> profiles = new ConcurrentHashMap<>();
        /** 二维码 -> 用户 id */
        final Map<String, Long> qrcodes = new ConcurrentHashMap<>();
        /** 收到的意见反馈 */
        final List<Feedback> feedbacks = Collections.synchronizedList(new ArrayList<>());
        /** 用户 id -> 收藏（按新建顺序） */
        final Map<Long, List<FavoriteInfo>> favorites = new ConcurrentHashMap<>();
        final AtomicLong nextFavoriteId = new AtomicLong(1);
    }

    public static class Feedback {
        public long userId;
        public String text;
        public List<String> images;
        public long time;
    }

    private static final Map<ServerState, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    static State my() {
        return STATES.computeIfAbsent(ImServer.state(), k -> new State());
    }

    /** 测试与日志用：这台服务器收到的反馈 */
    public static List<Feedback> feedbacks() {
        return my().feedbacks;
    }

    /** 测试用：用户当前的收藏 */
    public static List<FavoriteInfo> favorites(long userId) {
        List<FavoriteInfo> list = my().favorites.get(userId);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** 测试用：用户当前的资料（叠加了改过的字段），用户不存在时为 null */
    public static UserInfo info(long userId) {
        ServerState.User user = ImServer.state().users.get(userId);
        return user == null ? null : AccountHandler.userInfo(user);
    }

    static void register() {
        Handlers.register(CommandUtil.EditUserInfo, ProfileHandler::editUserInfo);
        Handlers.register(CommandUtil.Feedback, ProfileHandler::feedback);
        Handlers.register(CommandUtil.GetUserInfoByQrcode, ProfileHandler::userByQrcode);
        Handlers.register(CommandUtil.GetLanguage, ProfileHandler::languages);
        Handlers.register(CommandUtil.GetUserIpRegion, ProfileHandler::ipRegion);
        Handlers.register(CommandUtil.get_collection, ProfileHandler::favoriteList);
        Handlers.register(CommandUtil.delete_favorite, ProfileHandler::deleteFavorite);
        Handlers.register(CommandUtil.get_used_size, ProfileHandler::usedSize);
        Handlers.register(CommandUtil.CreateFavorite, ProfileHandler::createFavorite);
        Handlers.register(CommandUtil.CreateFavorites, ProfileHandler::createFavorites);
    }

    private static long me(BaseRequest auth) {
        ServerState.Token token = AccountHandler.auth(auth);
        return token == null ? 0 : token.userId;
    }

    /**
     * 把改过的资料和二维码叠加到基本资料上（AccountHandler.userInfo 调用，所有部分读到的资料都带上它）
     */
    static void apply(ServerState.User user, UserInfo.Builder b) {
        State s = my();
        UserInfo p = s.profiles.get(user.id);
        if (p != null) {
            b.mergeFrom(p);
            if (p.hasCard() && p.getCard().getPhotoCount() > 0) {
                b.getCardBuilder().clearPhoto().addAllPhoto(p.getCard().getPhotoList());
            }
        }
        b.setQrcode(qrcode(s, user.id));
    }

    private static String qrcode(State s, long userId) {
        String code = QR_PREFIX + "u" + Long.toHexString(userId * 2654435761L);
        s.qrcodes.putIfAbsent(code, userId);
        return code;
    }

    private static EditUserInfoResponse editUserInfo(Connection c, byte[] body) throws Exception {
        EditUserInfoRequest r = EditUserInfoRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return EditUserInfoResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        UserInfo info = r.getInfo();
        if (info.getUserId() != 0 && info.getUserId() != me) {
            return EditUserInfoResponse.newBuilder().setResponse(Connection.base(403, "只能修改自己的资料")).build();
        }
        if (info.getGender() < 0 || info.getGender() > 2) {
            return EditUserInfoResponse.newBuilder().setResponse(Connection.base(403, "性别无效")).build();
        }
        if (info.getCard().getBirthday() > System.currentTimeMillis()) {
            return EditUserInfoResponse.newBuilder().setResponse(Connection.base(403, "生日不能晚于今天")).build();
        }
        ServerState.User user = ImServer.state().users.get(me);
        // 请求只填它改的字段：非默认值覆盖旧值（proto3 的 merge 正是如此），照片列表整个替换
        UserInfo old = my().profiles.get(me);
        UserInfo.Builder b = old == null ? UserInfo.newBuilder() : old.toBuilder();
        UserInfo edit = info.toBuilder().clearUserId().clearQrcode().build();
        b.mergeFrom(edit);
        if (edit.getCard().getPhotoCount() > 0) {
            b.getCardBuilder().clearPhoto().addAllPhoto(edit.getCard().getPhotoList());
        }
        if (!info.getUsername().isEmpty()) {
            user.username = info.getUsername();
            b.getCardBuilder().setUsername(info.getUsername());
        }
        my().profiles.put(me, b.build());
        ImServer.log("用户 " + me + " 修改资料：" + edit.toString().replace('\n', ' '));
        return EditUserInfoResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static FeedbackResponse feedback(Connection c, byte[] body) throws Exception {
        FeedbackRequest r = FeedbackRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return FeedbackResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (r.getFeedback().trim().isEmpty()) {
            return FeedbackResponse.newBuilder().setResponse(Connection.base(403, "反馈内容不能为空")).build();
        }
        Feedback f = new Feedback();
        f.userId = me;
        f.text = r.getFeedback();
        f.images = new ArrayList<>(r.getImageListList());
        f.time = System.currentTimeMillis();
        my().feedbacks.add(f);
        ImServer.log("意见反馈（用户 " + me + "，图片 " + f.images.size() + " 张）：" + f.text);
        return FeedbackResponse.newBuilder().setResponse(Connection.base(200, "")).build();
    }

    private static GetUserInfoByQrcodeResponse userByQrcode(Connection c, byte[] body) throws Exception {
        GetUserInfoByQrcodeRequest r = GetUserInfoByQrcodeRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return GetUserInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        // 正式服与测试服两种前缀的码指同一个用户
        String code = r.getQrcode().replace(QR_PREFIX_DEV, QR_PREFIX);
        Long userId = my().qrcodes.get(code);
        ServerState.User user = userId == null ? null : ImServer.state().users.get(userId);
        if (user == null) {
            return GetUserInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(404, "二维码已失效")).build();
        }
        return GetUserInfoByQrcodeResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setInfo(ContactsHandler.view(me, user)).build();
    }

    /** 可选的母语：编号、中文名、英文名 */
    private static final String[][] LANGUAGES = {
            {"1", "中文", "Chinese"}, {"2", "英语", "English"}, {"3", "日语", "Japanese"},
            {"4", "韩语", "Korean"}, {"5", "法语", "French"}, {"6", "德语", "German"},
            {"7", "西班牙语", "Spanish"}, {"8", "俄语", "Russian"}, {"9", "阿拉伯语", "Arabic"},
    };

    private static GetLanguageListResponse languages(Connection c, byte[] body) throws Exception {
        GetLanguageListRequest r = GetLanguageListRequest.parseFrom(body);
        if (me(r.getAuth()) == 0) {
            return GetLanguageListResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        GetLanguageListResponse.Builder b = GetLanguageListResponse.newBuilder().setResponse(Connection.base(200, ""));
        for (String[] l : LANGUAGES) {
            b.addLang(Language.newBuilder().setId(Long.parseLong(l[0])).setDescription(l[1]).setEnglishDescription(l[2]));
        }
        return b.build();
    }

    private static GetUserIpRegionResponse ipRegion(Connection c, byte[] body) throws Exception {
        GetUserIpRegionRequest r = GetUserIpRegionRequest.parseFrom(body);
        if (me(r.getAuth()) == 0) {
            return GetUserIpRegionResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        if (!ImServer.state().users.containsKey(r.getUserId())) {
            return GetUserIpRegionResponse.newBuilder().setResponse(Connection.base(404, "用户不存在")).build();
        }
        // 替身只在本机上跑，所有连接都来自本机
        return GetUserIpRegionResponse.newBuilder().setResponse(Connection.base(200, "")).setIpRegion("本机").build();
    }

    private static QueryFavoriteListResponse favoriteList(Connection c, byte[] body) throws Exception {
        QueryFavoriteListRequest r = QueryFavoriteListRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return QueryFavoriteListResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        // 新的在前；游标是上一页最后一条的 id，0 表示从头
        long cursor = r.getPagination().getCursor();
        int size = r.getPagination().getPageSize() > 0 ? r.getPagination().getPageSize() : 20;
        List<FavoriteInfo> all = favorites(me);
        Collections.reverse(all);
        QueryFavoriteListResponse.Builder b = QueryFavoriteListResponse.newBuilder().setResponse(Connection.base(200, ""));
        boolean end = true;
        long next = 0;
        for (FavoriteInfo f : all) {
            if (cursor != 0 && f.getId() >= cursor) {
                continue;
            }
            if (r.getResourceType() != FavoriteResourceType.unknown_resource && f.getResourceType() != r.getResourceType()) {
                continue;
            }
            if (b.getListCount() == size) {
                end = false;
                break;
            }
            b.addList(f);
            next = f.getId();
        }
        return b.setPagination(PaginationResponse.newBuilder().setIsEnd(end).setNextCursor(end ? 0 : next)).build();
    }

    private static DeleteFavoriteResponse deleteFavorite(Connection c, byte[] body) throws Exception {
        DeleteFavoriteRequest r = DeleteFavoriteRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return DeleteFavoriteResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        List<FavoriteInfo> list = my().favorites.get(me);
        boolean removed = list != null && list.removeIf(f -> f.getId() == r.getFavoriteId());
        return DeleteFavoriteResponse.newBuilder()
                .setResponse(removed ? Connection.base(200, "") : Connection.base(404, "收藏不存在")).build();
    }

    private static GetFavoriteUsedSizeResponse usedSize(Connection c, byte[] body) throws Exception {
        GetFavoriteUsedSizeRequest r = GetFavoriteUsedSizeRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return GetFavoriteUsedSizeResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return GetFavoriteUsedSizeResponse.newBuilder().setResponse(Connection.base(200, ""))
                .setUsedSize(used(me)).setTotalSize(FAVORITE_TOTAL).build();
    }

    private static long used(long userId) {
        long sum = 0;
        for (FavoriteInfo f : favorites(userId)) {
            sum += f.getBytesSize();
        }
        return sum;
    }

    private static CreateFavoriteResponse createFavorite(Connection c, byte[] body) throws Exception {
        CreateFavoriteRequest r = CreateFavoriteRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return CreateFavoriteResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        return create(me, r);
    }

    private static CreateFavoritesResponse createFavorites(Connection c, byte[] body) throws Exception {
        CreateFavoritesRequest r = CreateFavoritesRequest.parseFrom(body);
        long me = me(r.getAuth());
        if (me == 0) {
            return CreateFavoritesResponse.newBuilder().setResponse(Connection.base(401, "未登录")).build();
        }
        CreateFavoritesResponse.Builder b = CreateFavoritesResponse.newBuilder().setResponse(Connection.base(200, ""));
        for (CreateFavoriteRequest one : r.getInfoList()) {
            b.addInfo(create(me, one));
        }
        return b.build();
    }

    /**
     * 新建一条收藏。同一条消息（resource_id 相同）再收藏时替换旧的，并在 old_favorite_id 里告知旧 id；
     * 空间不够或类型未给出时拒绝。
     */
    private static CreateFavoriteResponse create(long me, CreateFavoriteRequest r) {
        FavoriteData d = r.getData();
        if (d.getResourceType() == FavoriteResourceType.unknown_resource) {
            return CreateFavoriteResponse.newBuilder().setResponse(Connection.base(400, "收藏类型无效")).build();
        }
        List<FavoriteInfo> list = my().favorites.computeIfAbsent(me, k -> Collections.synchronizedList(new ArrayList<>()));
        long oldId = 0;
        synchronized (list) {
            if (!d.getResourceId().isEmpty()) {
                for (FavoriteInfo f : list) {
                    if (f.getResourceId().equals(d.getResourceId())) {
                        oldId = f.getId();
                    }
                }
            }
            long freed = 0;
            for (FavoriteInfo f : list) {
                if (f.getId() == oldId) {
                    freed = f.getBytesSize();
                }
            }
            if (used(me) - freed + r.getBytesSize() > FAVORITE_TOTAL) {
                return CreateFavoriteResponse.newBuilder().setResponse(Connection.base(403, "收藏空间已满")).build();
            }
            final long replaced = oldId;
            list.removeIf(f -> replaced != 0 && f.getId() == replaced);
            long id = my().nextFavoriteId.getAndIncrement();
            int now = (int) (System.currentTimeMillis() / 1000);
            FavoriteInfo.Builder f = FavoriteInfo.newBuilder()
                    .setId(id)
                    .setResourceType(d.getResourceType())
                    .setResourceId(d.getResourceId())
                    .setCreateTime(now)
                    .setBytesSize((int) r.getBytesSize());
            if (d.hasText()) f.setText(d.getText());
            if (d.hasVoice()) f.setVoice(d.getVoice());
            if (d.hasLocation()) f.setLocation(d.getLocation());
            if (d.hasMedia()) f.setMedia(d.getMedia());
            if (d.hasFile()) f.setFile(d.getFile());
            if (d.hasHtml()) f.setHtml(d.getHtml());
            list.add(f.build());
            return CreateFavoriteResponse.newBuilder().setResponse(Connection.base(200, ""))
                    .setFavoriteId(id).setOldFavoriteId(oldId).setCreateTime(now).build();
        }
    }
}
