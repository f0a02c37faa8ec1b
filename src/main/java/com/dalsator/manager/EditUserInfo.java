/*
 * Builds EditUserInfoRequest packets that change parts of a user's profile and turns the server's
 * reply into an event. Each request method wraps a UserInfo with only the chosen fields set, adds
 * the auth token and sends it under CommandUtil.EditUserInfo. Each also records the caller's
 * EditUserInfoEvent type in a shared field. respone parses the reply and posts either a
 * forced-logout LoginEvent for result 401 or an EditUserInfoEvent carrying the result, the stored
 * type and the sequence number it was given.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BusinessCardInfo;
import com.galmevik.proto.EditUserInfoRequest;
import com.galmevik.proto.EditUserInfoResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.proto.UserRegion;
import com.galmevik.utils.CommandUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfo extends BaseManager {

    private static EditUserInfo instance;

    private EditUserInfo() {
    }

    public static synchronized EditUserInfo getInstance() {
        if (instance == null) {
            instance = new EditUserInfo();
        }
        return instance;
    }

    /**
     * Set by every request method and read by respone, which tags the event with the value stored
     * when the reply is handled.
     */
    EditUserInfoEvent.TYPE type;

    /**
     * Sends the user id with only the avatar set.
     */
    public void request_Avatar(long userId, String avatars, EditUserInfoEvent.TYPE type) {
        this.type = type;
        UserInfo info = UserInfo.newBuilder()
                .setUserId(userId)
                .setAvatar(avatars)
                .build();
        // Every request carries the token from getToken alongside the UserInfo.
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(info).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * The three codes go into the province, city and district of a UserRegion; no other profile
     * field is set.
     */
    public void request_region(long user_id, int province_coder, int city_coder, int area_coder,
                               EditUserInfoEvent.TYPE type) {
        this.type = type;
        UserRegion region = UserRegion.newBuilder()
                .setProvinceCode(province_coder)
                .setCityCode(city_coder)
                .setDistrictCode(area_coder)
                .build();

        UserInfo info = UserInfo.newBuilder()
                .setUserId(user_id)
                .setRegion(region)
                .build();

        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(info).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Unlike the other request methods, this one passes sendPackage's int result back to the
     * caller. An empty BusinessCardInfo is attached next to the new username.
     */
    public int request_user_name(long useid, String name, EditUserInfoEvent.TYPE type) {
        this.type = type;
        BusinessCardInfo card = BusinessCardInfo.newBuilder()

                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(useid)
                .setUsername(name)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        return sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Sets gender on UserInfo and birthday inside the business card in one request.
     */
    public void request_brithday_sex(long useid, long birthday, int gender, EditUserInfoEvent.TYPE type) {
        this.type = type;
        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setBirthday(birthday)
                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(useid)
                .setGender(gender)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }


    /**
     * Works like request_brithday_sex, with the mother-tongue value also placed in the card.
     */
    public void request_complete_data(long useid, long birthday, int gender, long mother_tongue, EditUserInfoEvent.TYPE type) {
        this.type = type;
        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setBirthday(birthday)
                .setMotherTongue(mother_tongue)
                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(useid)
                .setGender(gender)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * The photo list is added to the card as a whole, so it must not be null.
     */
    public void request_complete(long useid, long birthday, int gender, List<String> photo, EditUserInfoEvent.TYPE type) {
        this.type = type;

        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setBirthday(birthday)
                .addAllPhoto(photo)
                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(useid)
                .setGender(gender)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }


    /**
     * Sets only gender, with no card attached.
     */
    public void request_sex(long user_id, int gender, EditUserInfoEvent.TYPE type) {
        this.type = type;
        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(user_id)
                .setGender(gender)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Mother tongue goes in the card; UserInfo carries just the id and that card.
     */
    public void request_mother_tongue(long user_id, long mother_tongue, EditUserInfoEvent.TYPE type) {
        this.type = type;
        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setMotherTongue(mother_tongue)
                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(user_id)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Birthday is placed in the card, as in the combined birthday methods.
     */
    public void request_brithday(long userid, long brithday, EditUserInfoEvent.TYPE type) {
        this.type = type;
        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setBirthday(brithday)
                .build();

        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(userid)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Sends the fullest update: username, gender, region and a card with birthday, industry,
     * position, company, contact details, address and bio.
     */
    public void request_userinfo(long userId, String name, long brithday, int gender, int my_industry
            , String position, String company, String tel, String fax, String email, String Website_Link, String company_address, String profile,
                                 int province_coder, int city_coder, int area_coder,

                                 EditUserInfoEvent.TYPE type) {
        this.type = type;
        // 空字段以一个空格代替
        profile = profile.isEmpty() ? " " : profile;
        company = company.isEmpty() ? " " : company;
        tel = tel.isEmpty() ? " " : tel;
        fax = fax.isEmpty() ? " " : fax;
        email = email.isEmpty() ? " " : email;
        Website_Link = Website_Link.isEmpty() ? " " : Website_Link;
        company_address = company_address.isEmpty() ? " " : company_address;
        position = position.isEmpty() ? " " : position;
        UserRegion region = UserRegion.newBuilder()
                .setProvinceCode(province_coder)
                .setCityCode(city_coder)
                .setDistrictCode(area_coder)
                .build();
        BusinessCardInfo card = BusinessCardInfo.newBuilder()
                .setBirthday(brithday)
                .setIndustry(my_industry)
                .setPosition(position)
                .setCompany(company)
                .setTelephone(tel)
                .setFax(fax)
                .setEmail(email)
                .setWebsite(Website_Link)
                .setAddress(company_address)
                .setBio(profile)
                .build();
        UserInfo userInfo = UserInfo.newBuilder()
                .setUserId(userId)
                .setUsername(name)
                .setGender(gender)
                .setRegion(region)
                .setCard(card)
                .build();
        EditUserInfoRequest req = EditUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(userInfo).build();
        sendPackage(req, CommandUtil.EditUserInfo);
    }

    /**
     * Called with the reply bytes and a sequence number, which is copied into the event as is.
     */
    public void respone(byte[] bytes, int sequece) {
        try {
            EditUserInfoResponse resp = EditUserInfoResponse.parseFrom(bytes);
            BaseResponse baseResponse = resp.getResponse();
            // Result 401 produces only a forced-logout LoginEvent; no EditUserInfoEvent is posted
            // for it.
            if (baseResponse.getResult() == 401) {
                LoginEvent event = new LoginEvent();
                event.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(event);
            } else {

                EditUserInfoEvent event = new EditUserInfoEvent();
                event.setCode(baseResponse.getResult());
                event.setType(type);
                event.setSequece(sequece);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            // A reply that fails to parse is printed and no event is posted.
            e.printStackTrace();
        }
    }


}
