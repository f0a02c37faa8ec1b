package com.dalsator.dbbean;

import java.io.Serializable;
import com.dalsator.dbbean.goods.UserDecorationBean;
import java.util.List;

/**
 * USER_INFO_BEAN 表的一行，由 UserInfoBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class UserInfoBean implements Serializable, Comparable<UserInfoBean> {
    private static final long serialVersionUID = 0L;
    long user_id;
    String username;
    String card_username;
    String avatar;
    long pp;
    long update_time;
    long gender;
    long knowing_day;
    int is_black;
    int is_friend;
    int role;
    String qrcode;
    int verify_status;
    int hand_verify_status;
    int province_code;
    int city_code;
    int district_code;
    int notification;
    String remark_name;
    String social_relationship;
    int important;
    long birthday;
    int industry;
    String position;
    String company;
    String mobile_phone;
    String telephone;
    String fax;
    String email;
    String website;
    String address;
    String bio;
    String ip_region;
    boolean isApplyFriend;
    String courseQrcode;
    String msg;
    long status;
    long mother_tongue;
    long request_id;
    int new_status;
    boolean send_friend_apply;
    String username_pinyin;
    String username_first_char_upper;
    List<LableBean> lableBeans;
    List<UserDecorationBean> decoration;
    String zodiac;
    String income;
    int height;
    String school;
    String education_level;
    List<String> photo;
    List<String> tag;
    long country_code;
    String region_code;
    int level;
    int wish_member_type;
    long wish_member_expire_time;
    long ipUpdateTime;
    int secret_chat;
    int rtc;
    long chum_type;
    UserStatusBean userStatus;

    public UserInfoBean(long user_id, String username, String card_username, String avatar, long pp, long update_time, long gender, long knowing_day, int is_black, int is_friend, int role, String qrcode, int verify_status, int hand_verify_status, int province_code, int city_code, int district_code, int notification, String remark_name, String social_relationship, int important, long birthday, int industry, String position, String company, String mobile_phone, String telephone, String fax, String email, String website, String address, String bio, String ip_region, boolean isApplyFriend, String courseQrcode, String msg, long status, long mother_tongue, long request_id, int new_status, boolean send_friend_apply, String username_pinyin, String username_first_char_upper, List<LableBean> lableBeans, List<UserDecorationBean> decoration, String zodiac, String income, int height, String school, String education_level, List<String> photo, List<String> tag, long country_code, String region_code, int level, int wish_member_type, long wish_member_expire_time, long ipUpdateTime, int secret_chat, int rtc, long chum_type, UserStatusBean userStatus) {
        this.user_id = user_id;
        this.username = username;
        this.card_username = card_username;
        this.avatar = avatar;
        this.pp = pp;
        this.update_time = update_time;
        this.gender = gender;
        this.knowing_day = knowing_day;
        this.is_black = is_black;
        this.is_friend = is_friend;
        this.role = role;
        this.qrcode = qrcode;
        this.verify_status = verify_status;
        this.hand_verify_status = hand_verify_status;
        this.province_code = province_code;
        this.city_code = city_code;
        this.district_code = district_code;
        this.notification = notification;
        this.remark_name = remark_name;
        this.social_relationship = social_relationship;
        this.important = important;
        this.birthday = birthday;
        this.industry = industry;
        this.position = position;
        this.company = company;
        this.mobile_phone = mobile_phone;
        this.telephone = telephone;
        this.fax = fax;
        this.email = email;
        this.website = website;
        this.address = address;
        this.bio = bio;
        this.ip_region = ip_region;
        this.isApplyFriend = isApplyFriend;
        this.courseQrcode = courseQrcode;
        this.msg = msg;
        this.status = status;
        this.mother_tongue = mother_tongue;
        this.request_id = request_id;
        this.new_status = new_status;
        this.send_friend_apply = send_friend_apply;
        this.username_pinyin = username_pinyin;
        this.username_first_char_upper = username_first_char_upper;
        this.lableBeans = lableBeans;
        this.decoration = decoration;
        this.zodiac = zodiac;
        this.income = income;
        this.height = height;
        this.school = school;
        this.education_level = education_level;
        this.photo = photo;
        this.tag = tag;
        this.country_code = country_code;
        this.region_code = region_code;
        this.level = level;
        this.wish_member_type = wish_member_type;
        this.wish_member_expire_time = wish_member_expire_time;
        this.ipUpdateTime = ipUpdateTime;
        this.secret_chat = secret_chat;
        this.rtc = rtc;
        this.chum_type = chum_type;
        this.userStatus = userStatus;
    }

    public UserInfoBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCard_username() {
        return this.card_username;
    }

    public void setCard_username(String card_username) {
        this.card_username = card_username;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getPp() {
        return this.pp;
    }

    public void setPp(long pp) {
        this.pp = pp;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getGender() {
        return this.gender;
    }

    public void setGender(long gender) {
        this.gender = gender;
    }

    public long getKnowing_day() {
        return this.knowing_day;
    }

    public void setKnowing_day(long knowing_day) {
        this.knowing_day = knowing_day;
    }

    public int getIs_black() {
        return this.is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_friend() {
        return this.is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getVerify_status() {
        return this.verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }

    public int getHand_verify_status() {
        return this.hand_verify_status;
    }

    public void setHand_verify_status(int hand_verify_status) {
        this.hand_verify_status = hand_verify_status;
    }

    public int getProvince_code() {
        return this.province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    public int getCity_code() {
        return this.city_code;
    }

    public void setCity_code(int city_code) {
        this.city_code = city_code;
    }

    public int getDistrict_code() {
        return this.district_code;
    }

    public void setDistrict_code(int district_code) {
        this.district_code = district_code;
    }

    public int getNotification() {
        return this.notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public String getRemark_name() {
        return this.remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getSocial_relationship() {
        return this.social_relationship;
    }

    public void setSocial_relationship(String social_relationship) {
        this.social_relationship = social_relationship;
    }

    public int getImportant() {
        return this.important;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getIndustry() {
        return this.industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMobile_phone() {
        return this.mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return this.fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return this.website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBio() {
        return this.bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getIp_region() {
        return this.ip_region;
    }

    public void setIp_region(String ip_region) {
        this.ip_region = ip_region;
    }

    public boolean getIsApplyFriend() {
        return this.isApplyFriend;
    }

    public void setIsApplyFriend(boolean isApplyFriend) {
        this.isApplyFriend = isApplyFriend;
    }

    public String getCourseQrcode() {
        return this.courseQrcode;
    }

    public void setCourseQrcode(String courseQrcode) {
        this.courseQrcode = courseQrcode;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getStatus() {
        return this.status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getMother_tongue() {
        return this.mother_tongue;
    }

    public void setMother_tongue(long mother_tongue) {
        this.mother_tongue = mother_tongue;
    }

    public long getRequest_id() {
        return this.request_id;
    }

    public void setRequest_id(long request_id) {
        this.request_id = request_id;
    }

    public int getNew_status() {
        return this.new_status;
    }

    public void setNew_status(int new_status) {
        this.new_status = new_status;
    }

    public boolean getSend_friend_apply() {
        return this.send_friend_apply;
    }

    public void setSend_friend_apply(boolean send_friend_apply) {
        this.send_friend_apply = send_friend_apply;
    }

    public String getUsername_pinyin() {
        return this.username_pinyin;
    }

    public void setUsername_pinyin(String username_pinyin) {
        this.username_pinyin = username_pinyin;
    }

    public String getUsername_first_char_upper() {
        return this.username_first_char_upper;
    }

    public void setUsername_first_char_upper(String username_first_char_upper) {
        this.username_first_char_upper = username_first_char_upper;
    }

    public List<LableBean> getLableBeans() {
        return this.lableBeans;
    }

    public void setLableBeans(List<LableBean> lableBeans) {
        this.lableBeans = lableBeans;
    }

    public List<UserDecorationBean> getDecoration() {
        return this.decoration;
    }

    public void setDecoration(List<UserDecorationBean> decoration) {
        this.decoration = decoration;
    }

    public String getZodiac() {
        return this.zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getIncome() {
        return this.income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSchool() {
        return this.school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation_level() {
        return this.education_level;
    }

    public void setEducation_level(String education_level) {
        this.education_level = education_level;
    }

    public List<String> getPhoto() {
        return this.photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public List<String> getTag() {
        return this.tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public long getCountry_code() {
        return this.country_code;
    }

    public void setCountry_code(long country_code) {
        this.country_code = country_code;
    }

    public String getRegion_code() {
        return this.region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWish_member_type() {
        return this.wish_member_type;
    }

    public void setWish_member_type(int wish_member_type) {
        this.wish_member_type = wish_member_type;
    }

    public long getWish_member_expire_time() {
        return this.wish_member_expire_time;
    }

    public void setWish_member_expire_time(long wish_member_expire_time) {
        this.wish_member_expire_time = wish_member_expire_time;
    }

    public long getIpUpdateTime() {
        return this.ipUpdateTime;
    }

    public void setIpUpdateTime(long ipUpdateTime) {
        this.ipUpdateTime = ipUpdateTime;
    }

    public int getSecret_chat() {
        return this.secret_chat;
    }

    public void setSecret_chat(int secret_chat) {
        this.secret_chat = secret_chat;
    }

    public int getRtc() {
        return this.rtc;
    }

    public void setRtc(int rtc) {
        this.rtc = rtc;
    }

    public long getChum_type() {
        return this.chum_type;
    }

    public void setChum_type(long chum_type) {
        this.chum_type = chum_type;
    }

    public UserStatusBean getUserStatus() {
        return this.userStatus;
    }

    public void setUserStatus(UserStatusBean userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * 通讯录排序：按首字母，"#" 排在字母之后；首字母相同再按拼音。
     */
    @Override
    public int compareTo(UserInfoBean o) {
        String a = username_first_char_upper == null ? "#" : username_first_char_upper;
        String b = o.username_first_char_upper == null ? "#" : o.username_first_char_upper;
        if (!a.equals(b)) {
            if ("#".equals(a)) return 1;
            if ("#".equals(b)) return -1;
            return a.compareTo(b);
        }
        String pa = username_pinyin == null ? "" : username_pinyin;
        String pb = o.username_pinyin == null ? "" : o.username_pinyin;
        return pa.compareTo(pb);
    }
}
