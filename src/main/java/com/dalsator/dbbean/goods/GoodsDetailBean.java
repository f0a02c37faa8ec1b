/*
 * Holds one goods item's details as a plain serializable value: identity and type, display text
 * and images, original and actual price and point amounts, status codes, expiry time, tag, links
 * and a gift bean amount. Values arrive either all at once through the full constructor or one by
 * one through setters on an empty instance, and leave only through the getters. None of its
 * methods check, convert or copy what they store. It also carries a set of int category codes from
 * 0 to 16 as public constants.
 */
package com.dalsator.dbbean.goods;

import com.galmevik.proto.GoodsType;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

    /**
     * The category codes run from 0 to 16 with no gaps or repeats, so a new code needs a value
     * outside that range, such as 17, to stay distinct. No field in this class is typed or checked
     * against them, so status, own_status and the other int fields accept any value.
     */
    public static final int NONE = 0;
    public static final int CHAT_ICON = 1;          //聊天框
    public static final int WISH_QUERY = 2;         //许愿详情
    public static final int WISH_RED_PACKET = 3;    //愿力红包
    public static final int RTC_AUDIO = 4;          //语音音效
    public static final int CUSTOM_BACKGROUND = 5;  //个性背景
    public static final int RTC_MEDIA = 6;          // 视频通话
    public static final int BUBBLE_BOX = 7;         // 气泡框
    public static final int AVATAR_FRAME = 8;       // 头像框
    public static final int WAKE_UP_EARLY_JOIN = 9;     // 早起打卡报名特权
    public static final int MATRIX_MEMBER = 10;      // 加入矩阵
    public static final int HUANXIU_MEMBER = 11;
    public static final int CDKEY = 12;
    public static final int GIFT_BEAN = 13;
    public static final int GIFT = 14;
    public static final int RTC_MEDIA_2K = 15;
    public static final int GROUP_SECRET_CHAT = 16; // 群聊专属聊天
    /**
     * Java serialization compares this value when reading a stream back; changing it makes
     * instances serialized under 1998 fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1998L;
    private long goods_id;
    /**
     * As a field of a Serializable class, goods_type is written out with the bean, so whenever it
     * is non-null GoodsType must itself be serializable or writing the instance throws
     * NotSerializableException.
     */
    private GoodsType goods_type;
    private String goods_name;
    private String preview_image;
    private String introduction;
    private String third_product_id;
    /**
     * Prices and points are kept as separate original and actual pairs, and no relation between
     * them is enforced; actual_price can exceed origin_price.
     */
    private long origin_price;
    private long actual_price;
    /**
     * use_status is long while status and own_status are int, so a long status value cannot go to
     * setStatus without a narrowing cast.
     */
    private int status;
    private String source_url;
    private int own_status;
    private long origin_point;
    private long actual_point;

    private long use_status;
    private long expire_time;
    private String tag;          //商品标签
    private String thumb_url;    //商品缩略图
    private String outbound_link;    //跳转链接地址
    private long gift_bean;

    /**
     * Takes all nineteen fields positionally, in declaration order. Many neighbours share a type:
     * origin_price and actual_price are both long, for example, so swapping two arguments still
     * compiles and silently stores each value in the other's field.
     */
    public GoodsDetailBean(long goods_id, GoodsType goods_type, String goods_name, String preview_image, String introduction, String third_product_id, long origin_price, long actual_price, int status, String source_url, int own_status, long origin_point, long actual_point, long use_status, long expire_time, String tag, String thumb_url, String outbound_link, long gift_bean) {
        this.goods_id = goods_id;
        this.goods_type = goods_type;
        this.goods_name = goods_name;
        this.preview_image = preview_image;
        this.introduction = introduction;
        this.third_product_id = third_product_id;
        this.origin_price = origin_price;
        this.actual_price = actual_price;
        this.status = status;
        this.source_url = source_url;
        this.own_status = own_status;
        this.origin_point = origin_point;
        this.actual_point = actual_point;
        this.use_status = use_status;
        this.expire_time = expire_time;
        this.tag = tag;
        this.thumb_url = thumb_url;
        this.outbound_link = outbound_link;
        this.gift_bean = gift_bean;
    }

    /**
     * Leaves every long and int field at 0 and every reference, including goods_type, at null
     * until setters fill them in.
     */
    public GoodsDetailBean() {
    }

    public long getGoods_id() {
        return goods_id;
    }

    /**
     * Setters store the argument as given, null included, with no range or format check.
     */
    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public GoodsType getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(GoodsType goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getThird_product_id() {
        return third_product_id;
    }

    public void setThird_product_id(String third_product_id) {
        this.third_product_id = third_product_id;
    }

    public long getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(long origin_price) {
        this.origin_price = origin_price;
    }

    public long getActual_price() {
        return actual_price;
    }

    public void setActual_price(long actual_price) {
        this.actual_price = actual_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public int getOwn_status() {
        return own_status;
    }

    public void setOwn_status(int own_status) {
        this.own_status = own_status;
    }

    public long getOrigin_point() {
        return origin_point;
    }

    public void setOrigin_point(long origin_point) {
        this.origin_point = origin_point;
    }

    public long getActual_point() {
        return actual_point;
    }

    public void setActual_point(long actual_point) {
        this.actual_point = actual_point;
    }

    public long getUse_status() {
        return use_status;
    }

    public void setUse_status(long use_status) {
        this.use_status = use_status;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getOutbound_link() {
        return outbound_link;
    }

    public void setOutbound_link(String outbound_link) {
        this.outbound_link = outbound_link;
    }

    public long getGift_bean() {
        return gift_bean;
    }

    public void setGift_bean(long gift_bean) {
        this.gift_bean = gift_bean;
    }

    /**
     * Being static, it reports the class's stream version, 1998, without needing an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
