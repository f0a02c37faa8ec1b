/*
 * Sends user-related requests to the server and turns each reply into stored database rows and
 * EventBus events. Each request method builds a protobuf request carrying the session token and
 * passes it to sendPackage with a command code. The matching response method parses the reply
 * bytes, writes the results through DAOs from the application's DAO session, and posts a UserEvent
 * or AddFriendEvent tagged with the reply's sequence number so subscribers can match it.
 * insertUserInfoBean is the shared path that merges a server UserInfo into the stored UserInfoBean
 * row. The handlers read the existing row first so its friend-request fields survive that merge.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.LangBean;
import com.dalsator.dbbean.LanguageBean;
import com.dalsator.dbbean.LanguageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.UserStatusBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.util.PinyinUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.king.zxing.util.LogUtils;
import com.galmevik.bean.PayLoadBean;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BusinessCardInfo;
import com.galmevik.proto.FriendListRequest;
import com.galmevik.proto.FriendListResponse;
import com.galmevik.proto.GetLanguageListRequest;
import com.galmevik.proto.GetLanguageListResponse;
import com.galmevik.proto.GetUserInfoByMobileIdOrPpNumberRequest;
import com.galmevik.proto.GetUserInfoByMobileIdOrPpNumberResponse;
import com.galmevik.proto.GetUserInfoRequest;
import com.galmevik.proto.GetUserInfoResponse;
import com.galmevik.proto.GetUserInfosRequest;
import com.galmevik.proto.GetUserInfosResponse;
import com.galmevik.proto.GetUserIpRegionRequest;
import com.galmevik.proto.GetUserIpRegionResponse;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.UserDecoration;
import com.galmevik.proto.UserInfo;
import com.galmevik.proto.UserLabel;
import com.galmevik.proto.UserRegion;
import com.galmevik.proto.UserSettings;
import com.galmevik.proto.UserStatus;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager extends BaseManager {


    /**
     * There is one shared instance. getInstance creates it lazily while holding the class lock,
     * and the private constructor stops other code from making more.
     */
    private static UserManager instance;

    private UserManager() {
    }

    public synchronized static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Merges a server UserInfo into the UserInfoBean stored under the same user id, creating the
     * row when none exists, and saves it. Profile fields are taken from info. msg, status,
     * request_id and isApplyFriend come only from the arguments, so a caller that wants to keep
     * the stored values must pass them back in, as the response handlers below do. Returns the
     * saved bean.
     */
    public static UserInfoBean insertUserInfoBean(UserInfo info, String msg, long status, long request_id, boolean isApplyFriend) {
        UserInfoBean userInfoBean = null;
        // Protobuf getters for message fields return a default instance when the field is unset,
        // so region, card and settings can be read below without null checks.
        UserRegion region = info.getRegion();
        BusinessCardInfo businessCardInfo = info.getCard();
        UserSettings userSettings = info.getSettings();
        UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Loading the existing row first means any columns this method never sets keep their
        // stored values.
        userInfoBean = dao.load(info.getUserId());
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
            userInfoBean.setUser_id(info.getUserId());
        }
        if (info.getUsername() != null) {
            userInfoBean.setUsername(info.getUsername());
        }
        if (info.getAvatar() != null) {
            userInfoBean.setAvatar(info.getAvatar());
        }
        userInfoBean.setPp(info.getPp());
        userInfoBean.setUpdate_time(info.getUpdateTime());
        userInfoBean.setGender(info.getGender());
        userInfoBean.setKnowing_day(info.getKnowingDay());
        userInfoBean.setIs_black(info.getIsBlack());
        userInfoBean.setLevel(info.getLevel());
        userInfoBean.setWish_member_type(info.getWishMemberType().getNumber());
        userInfoBean.setWish_member_expire_time(info.getWishMemberExpireTime());
        // 该账号始终不标记为好友
        if (info.getUserId() == 350496L) {
            userInfoBean.setIs_friend(0);
        } else {
            userInfoBean.setIs_friend(info.getIsFriend());
        }
        userInfoBean.setRole(info.getRole());

        // The region and its timestamp change only when the server sends a non-empty region, so a
        // region fetched earlier, and its time, are otherwise kept. responseGetUserIpRegion
        // follows the same rule.
        if (!TextUtils.isEmpty(info.getIpRegion())) {
            userInfoBean.setIp_region(info.getIpRegion());
            userInfoBean.setIpUpdateTime(System.currentTimeMillis());
        }

        userInfoBean.setQrcode(info.getQrcode());

        userInfoBean.setVerify_status(info.getVerifyStatus());
        userInfoBean.setHand_verify_status(info.getHandVerifyStatus());

        userInfoBean.setCountry_code(info.getCountryCode());
        userInfoBean.setRegion_code(info.getRegionCode());

        userInfoBean.setProvince_code(region.getProvinceCode());
        userInfoBean.setCity_code(region.getCityCode());
        userInfoBean.setDistrict_code(region.getDistrictCode());
        userInfoBean.setNotification(userSettings.getNotification());

        if (userSettings.getRemarkName() != null) {
            userInfoBean.setRemark_name(userSettings.getRemarkName());
        }
        if (userSettings.getSocialRelationship() != null) {
            userInfoBean.setSocial_relationship(userSettings.getSocialRelationship());
        }
        userInfoBean.setImportant(userSettings.getImportant());
        userInfoBean.setSecret_chat(userSettings.getSecretChat());
        userInfoBean.setRtc(userSettings.getDisableRtc());
        // The card username is filled from the profile username, not from the business card.
        userInfoBean.setCard_username(info.getUsername());
        userInfoBean.setBirthday(businessCardInfo.getBirthday());
        userInfoBean.setIndustry(businessCardInfo.getIndustry());
        if (businessCardInfo.getPosition() != null) {
            userInfoBean.setPosition(businessCardInfo.getPosition());
        }
        if (businessCardInfo.getCompany() != null) {
            userInfoBean.setCompany(businessCardInfo.getCompany());
        }
        if (businessCardInfo.getZodiac() != null) {
            userInfoBean.setZodiac(businessCardInfo.getZodiac());
        }
        if (businessCardInfo.getIncome() != null) {
            userInfoBean.setIncome(businessCardInfo.getIncome());
        }
        userInfoBean.setHeight(businessCardInfo.getHeight());
        if (businessCardInfo.getSchool() != null) {
            userInfoBean.setSchool(businessCardInfo.getSchool());
        }
        if (businessCardInfo.getEducationLevel() != null) {
            userInfoBean.setEducation_level(businessCardInfo.getEducationLevel());
        }

        if (businessCardInfo.getPhotoList() != null) {
            // Lists taken from a built protobuf message cannot be modified, so photos and tags are
            // copied into new ArrayLists that the bean can change.
            userInfoBean.setPhoto(new ArrayList<>(businessCardInfo.getPhotoList()));
        } else {
            userInfoBean.setPhoto(new ArrayList<>());
        }
        if (businessCardInfo.getTagList() != null) {
            userInfoBean.setTag(new ArrayList<>(businessCardInfo.getTagList()));
        }
        userInfoBean.setMobile_phone(businessCardInfo.getMobilePhone());
        userInfoBean.setTelephone(businessCardInfo.getTelephone());
        userInfoBean.setMother_tongue(businessCardInfo.getMotherTongue());
        userInfoBean.setFax(businessCardInfo.getFax());
        userInfoBean.setEmail(businessCardInfo.getEmail());
        userInfoBean.setWebsite(businessCardInfo.getWebsite());
        if (businessCardInfo.getAddress() != null) {
            userInfoBean.setAddress(businessCardInfo.getAddress());
        }
        userInfoBean.setBio(businessCardInfo.getBio());

        // These four fields come from the caller rather than from info. They are overwritten on
        // every merge with whatever the caller passes.
        userInfoBean.setIsApplyFriend(isApplyFriend);
        userInfoBean.setMsg(msg);
        userInfoBean.setStatus(status);
        userInfoBean.setRequest_id(request_id);

        //*****************拼音设置*************************************//
        String pinyinStr;
        // The sort name is the remark name when one is set, otherwise the username.
        if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            pinyinStr = userInfoBean.getRemark_name();
        } else {
            pinyinStr = userInfoBean.getUsername();
        }
        //昵称为空时归入#
        if(TextUtils.isEmpty(pinyinStr)){
            userInfoBean.setUsername_pinyin(PinyinUtil.getPinYin("#"));
        }else{
            //重要的人归入&
            if (userInfoBean.getImportant() == 2) {
                userInfoBean.setUsername_pinyin(PinyinUtil.getPinYin("&"));
            } else {
                // String.matches must match the whole string, so only a name of exactly one digit,
                // such as "7", is sent to "#". Names like "42" or "7a" go through PinyinUtil.
                if (pinyinStr.matches("[0-9]")) {
                    userInfoBean.setUsername_pinyin(PinyinUtil.getPinYin("#"));
                } else {
                    userInfoBean.setUsername_pinyin(PinyinUtil.getPinYin(pinyinStr));
                }
            }
        }
        // The index letter is the first character of the stored pinyin, uppercased, so getPinYin
        // must return at least one character. Anything outside A–Z is folded: "#" or a digit
        // becomes "#", and every other character becomes "&". For example, pinyin starting with
        // "z" gives "Z", pinyin starting with "3" gives "#", and pinyin starting with "@" gives
        // "&".
        userInfoBean.setUsername_first_char_upper(userInfoBean.getUsername_pinyin().substring(0, 1).toUpperCase());
        if (!userInfoBean.getUsername_first_char_upper().matches("[A-Z]")) {
            if (userInfoBean.getUsername_first_char_upper().matches("#") || userInfoBean.getUsername_first_char_upper().matches("[0-9]")) {
                userInfoBean.setUsername_first_char_upper("#");
            } else {
                userInfoBean.setUsername_first_char_upper("&");
            }
        }

        // Labels are rebuilt from the settings on every merge, so labels no longer sent disappear
        // from the row. With no labels, the bean gets an empty list.
        List<LableBean> list = new ArrayList<>();
        if (userSettings != null && userSettings.getLabelList() != null) {
            List<UserLabel> labelList = userSettings
                    .getLabelList();
            for (int i = 0; i < labelList.size(); i++) {
                LableBean lableBean = new LableBean();
                lableBean.setId(labelList
                        .get(i).getId());
                lableBean.setName(labelList
                        .get(i).getName());
                list.add(lableBean);
            }
        }
        userInfoBean.setLableBeans(list);

        // Decorations are replaced as a whole by the new list. Each entry copies the goods id,
        // source URL, numeric type and expiry time.
        List<UserDecoration> decorationList = info.getDecorationList();
        if (decorationList != null) {
            List<UserDecorationBean> decorationBeans = new ArrayList<>();
            for (int j = 0; j < decorationList.size(); j++) {
                UserDecorationBean bean = new UserDecorationBean();
                bean.setGoods_id(decorationList.get(j).getGoodsId());
                bean.setSource_url(decorationList.get(j).getSourceUrl());
                bean.setDecoration_type(decorationList.get(j).getDecorationTypeValue());
                bean.setExprie_time(decorationList.get(j).getExpireTime());
                decorationBeans.add(bean);
            }
            userInfoBean.setDecoration(decorationBeans);
        }
        // The status is always replaced with a fresh UserStatusBean. An unset status in the proto
        // gives its default values.
        UserStatus userStatus = info.getStatus();
        UserStatusBean userStatusBean = new UserStatusBean();
        userStatusBean.setStatus(userStatus.getStatus());
        userStatusBean.setEmoji(userStatus.getEmoji());
        userInfoBean.setUserStatus(userStatusBean);

        // insertOrReplace writes the whole bean keyed by user id, so this one call both inserts
        // new users and updates existing ones.
        dao.insertOrReplace(userInfoBean);
        return userInfoBean;

    }

    /**
     * Requests one page of friend ids starting at lastCursor, 99 per page. When there is no token,
     * it returns -1 without sending anything; otherwise it returns the value from sendPackage. To
     * page through, the caller passes the nextCursor from each GET_FRIEND_SUCCESS event back in
     * until its end flag is set.
     */
    public int getFriendList(long lastCursor) {
        if (getToken() == null) {
            return -1;
        }
        PaginationRequest request = PaginationRequest.newBuilder().setCursor(lastCursor).setPageSize(99).build();
        FriendListRequest request1 = FriendListRequest.newBuilder().setAuth(getToken()).setPage(request).build();
        return sendPackage(request1, CommandUtil.FriendList);
    }

    /**
     * Only the friend ids and total count are passed on to subscribers; nothing is stored here. A
     * reply that fails to parse is printed and no event is posted, so a subscriber waiting on that
     * sequence gets no answer.
     */
    public void responseFriendList(byte[] data, int sequence) {
        FriendListResponse response = null;
        try {
            response = FriendListResponse.parseFrom(data);
            List<Long> friend_ids = response.getFriendListList();
            long totalCount = response.getCount();
            Log.e("返回friend_id", friend_ids.size() + "");
            UserEvent userEvent = new UserEvent();
            userEvent.setSequece(sequence);
            userEvent.setEnd(response.getPage().getIsEnd());
            userEvent.setNextCursor(response.getPage().getNextCursor());
            userEvent.setType(UserEvent.TYPE.GET_FRIEND_SUCCESS);
            userEvent.setUserIds(friend_ids);
            userEvent.setCount(totalCount);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户列表
     */
    public int getUserInfos(List<Long> users) {
        // The ids are sent as given; duplicates are not removed and an empty list is not checked.
        GetUserInfosRequest.Builder builder = GetUserInfosRequest.newBuilder();
        builder.setAuth(getToken());
        builder.addAllUserId(users);
        GetUserInfosRequest request = builder.build();
        return sendPackage(request, CommandUtil.UserInfos);

    }

    /**
     * Stores every returned profile, then posts GET_USER_INFO_SUCCESS with the server's result
     * code, so subscribers must check the code rather than rely on the event type. For a user
     * already stored, the row's msg, status, request id and apply-friend flag are passed back so
     * the merge keeps them. A new user starts with an empty message, status 5, request id 0 and no
     * pending application.
     */
    public void responseUserInfos(byte[] data, int sequence) {
        try {
            GetUserInfosResponse getFriendInfoResponse = GetUserInfosResponse.parseFrom(data);
            List<UserInfo> infoList = getFriendInfoResponse.getInfoList();
            for (int i = 0; i < infoList.size(); i++) {
                UserInfo info = infoList.get(i);
                Log.e("返回参数", info.getUsername() + ":" + info.getUserId());
                // insertUserInfoBean loads the same row again. This load is only here to read the
                // four friend-request fields before they are overwritten.
                UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                UserInfoBean bean = dao.load(info.getUserId());
                if (bean != null) {
                    insertUserInfoBean(info, bean.getMsg(), bean.getStatus(), bean.getRequest_id(), bean.getIsApplyFriend());
                } else {
                    insertUserInfoBean(info, "", 5, 0, false);
                }
            }
            Log.e("列表请求", infoList.size() + "");

            UserEvent userEvent = new UserEvent();
            userEvent.setSequece(sequence);
            userEvent.setCode(getFriendInfoResponse.getResponse().getResult());
            userEvent.setType(UserEvent.TYPE.GET_USER_INFO_SUCCESS);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }


    }

    /**
     * 根据userid获取用户信息
     */
    public int get_UserInfo(long userid) {
        // Requests the profile of one user id and returns the value from sendPackage.
        GetUserInfoRequest request = GetUserInfoRequest.newBuilder().setAuth(getToken()).setUserId(userid).build();
        return sendPackage(request, CommandUtil.UserInfo);
    }

    /**
     * Does the same merge as responseUserInfos for a single profile. Stored friend-request fields
     * are carried over, new users get the same defaults, and the event reports the server result
     * code whatever its value.
     */
    public void response_userinfo(PayLoadBean bean, int sequence) {
        GetUserInfoResponse getUserInfoResponse = null;
        try {
            getUserInfoResponse = GetUserInfoResponse.parseFrom(bean.getProtoByte());
            BaseResponse baseResponse = getUserInfoResponse.getResponse();
            UserInfo info = getUserInfoResponse.getInfo();
            LogUtils.e("fax===" + info.getCard().getFax());
            UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            UserInfoBean bean1 = dao.load(info.getUserId());
            if (bean1 != null) {
                insertUserInfoBean(info, bean1.getMsg(), bean1.getStatus(), bean1.getRequest_id(), bean1.getIsApplyFriend());
            } else {
                insertUserInfoBean(info, "", 5, 0, false);
            }


            UserEvent userEvent = new UserEvent();
            userEvent.setSequece(sequence);
            userEvent.setCode(baseResponse.getResult());
            userEvent.setType(UserEvent.TYPE.GET_USER_INFO_SUCCESS);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }


    }

    /**
     * 根据手机号和PP号查询用户ID
     */
    public void get_userinfo_moble_pp(long pp_moble) {
        // Looks up users by a number that may be a mobile number or a PP number. The country code
        // comes from the logged-in user's stored row. When that row is missing or its code is 0,
        // the request uses 86. The value from sendPackage is not returned to the caller.
        UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean bean = dao.load(SharedPreferenceUtil.getUserId());

        long code = 86;
        if (bean == null || bean.getCountry_code() == 0) {
            code = 86;
        } else {
            code = bean.getCountry_code();
        }
        GetUserInfoByMobileIdOrPpNumberRequest request = GetUserInfoByMobileIdOrPpNumberRequest.newBuilder().setAuth(getToken()).setNumber(pp_moble).setCountryCode(code).build();
        sendPackage(request, CommandUtil.GetUserInfoByMobileIdOrPpNumber);
    }

    public void respone_UserInfoByMobleIdorPpRequest(PayLoadBean bean) {
        try {
            LogUtil.e("===========================GetUserInfoByMobleIdResponse=========================================");
            GetUserInfoByMobileIdOrPpNumberResponse response = GetUserInfoByMobileIdOrPpNumberResponse.parseFrom(bean.getProtoByte());
            List<UserInfo> infos = response.getInfoList();
            List<Long> userids = new ArrayList<>();
            // Profiles are stored and their ids collected only when the result is 200. For any
            // other result, the event carries an empty id list along with that result code.
            if (response.getResponse().getResult() == 200) {
                UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                for (int i = 0; i < infos.size(); i++) {
                    UserInfoBean bean1 = dao.load(infos.get(i).getUserId());
                    if (bean1 != null) {
                        insertUserInfoBean(infos.get(i), bean1.getMsg(), bean1.getStatus(), bean1.getRequest_id(), bean1.getIsApplyFriend());
                    } else {
                        insertUserInfoBean(infos.get(i), "", 5, 0, false);
                    }
                    userids.add(infos.get(i).getUserId());
                }
            }
            // The event is built with type 2 and is posted for every reply that parses, whether it
            // succeeded or not.
            AddFriendEvent event = new AddFriendEvent(2, userids, response.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅语言列表
     */
    public int getLanguageList() {
        // Requests the language list and returns the value from sendPackage.
        GetLanguageListRequest request = GetLanguageListRequest.newBuilder().setAuth(getToken()).build();
        return sendPackage(request, CommandUtil.GetLanguage);
    }

    /**
     * 订阅语言列表返回
     * 更新语言数据表
     */
    public void responseGetLanguageList(byte[] data, int sequence) {
        GetLanguageListResponse getFriendInfoResponse = null;
        try {
            getFriendInfoResponse = GetLanguageListResponse.parseFrom(data);
            // The reply is printed to JSON with JsonFormat and read back by fastjson into
            // LangBean, so LangBean's field names must match JsonFormat's JSON names, which are
            // lowerCamelCase by default.
            String json = JsonFormat.printer().print(getFriendInfoResponse);
            LogUtil.e("languageJson===" + json);
            LangBean langBean = JSON.parseObject(json, LangBean.class);
            List<LanguageBean> list = langBean.getLang();
            LanguageBeanDao languageBeanDao = BaseApplication.getInstance().getDaoSession().getLanguageBeanDao();
            // A non-empty list is upserted in one transaction, which leaves in place any stored
            // languages missing from the new list. An empty or absent list clears the table
            // instead.
            if (list != null && list.size() > 0) {
                languageBeanDao.insertOrReplaceInTx(list);
            } else {
                languageBeanDao.deleteAll();
            }
            UserEvent userEvent = new UserEvent();
            userEvent.setSequece(sequence);
            userEvent.setCode(getFriendInfoResponse.getResponse().getResult());
            userEvent.setType(UserEvent.TYPE.GET_LANGUAGE_LIST);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int getUserIpRegion(long userId) {
        // Requests the IP region of one user. The reply does not name the user, so the handler
        // recovers the id from this request's stored payload.
        GetUserIpRegionRequest request = GetUserIpRegionRequest.newBuilder().setAuth(getToken()).setUserId(userId).build();
        return sendPackage(request, CommandUtil.GetUserIpRegion);
    }

    public void responseGetUserIpRegion(byte[] data, int sequence) {
        try {
            GetUserIpRegionResponse getFriendInfoResponse = GetUserIpRegionResponse.parseFrom(data);
            // 从已发送的请求中取回查询的用户ID
            GetUserIpRegionRequest request = GetUserIpRegionRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            UserInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            // A user not yet stored gets a new row holding only the id and, if the server sent
            // one, the region. The row is saved even when the region is empty.
            UserInfoBean bean = dao.load(request.getUserId());
            if(bean==null){
                bean = new UserInfoBean();
                bean.setUser_id(request.getUserId());
            }
            if(!TextUtils.isEmpty(getFriendInfoResponse.getIpRegion())){
                bean.setIp_region(getFriendInfoResponse.getIpRegion());
                bean.setIpUpdateTime(System.currentTimeMillis());
            }
            dao.insertOrReplace(bean);
            // The event reports the server result code, so a stored row does not by itself mean
            // the lookup succeeded.
            UserEvent userEvent = new UserEvent();
            userEvent.setSequece(sequence);
            userEvent.setCode(getFriendInfoResponse.getResponse().getResult());
            userEvent.setType(UserEvent.TYPE.GET_USER_IP_REGION);
            EventBus.getDefault().post(userEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
