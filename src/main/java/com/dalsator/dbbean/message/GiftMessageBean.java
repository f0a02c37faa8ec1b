/*
 * Describes a gift message that is stored in one database column as a JSON string, converted by
 * the nested fastjson-based PropertyConverter.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftMessageBean
{
    public static class GiftMessageBeanPropertyConverterImpl
            implements PropertyConverter<GiftMessageBean, String>
    {

        @Override
        public GiftMessageBean convertToEntityProperty(String databaseValue)
        {
            GiftMessageBean object = JSON.parseObject(databaseValue, GiftMessageBean.class);
            return object;
        }

        @Override
        public String convertToDatabaseValue(GiftMessageBean entityProperty)
        {
            String s = JSON.toJSONString(entityProperty);
            // toJSONString reads values through the getters, so the stored text carries whatever
            // isShowAnim and the other getters return.
            return s;
        }
    }

    /**
     * gift_name : 匹配
     * count : 5230
     */

    String preview_image;
    String gift_name;
    long   count;
    String animation;
    /**
     * The field is IsShowAnim, but its accessors are isShowAnim and setShowAnim, so bean-based
     * JSON mapping sees the property as showAnim.
     */
    boolean IsShowAnim;

    public boolean isShowAnim()
    {
        return IsShowAnim;
    }

    public void setShowAnim(boolean showAnim)
    {
        IsShowAnim = showAnim;
    }

    public String getPreview_image()
    {
        return preview_image;
    }

    public void setPreview_image(String preview_image)
    {
        this.preview_image = preview_image;
    }

    public String getGift_name()
    {
        return gift_name;
    }

    public void setGift_name(String gift_name)
    {
        this.gift_name = gift_name;
    }

    public long getCount()
    {
        return count;
    }

    public void setCount(long count)
    {
        this.count = count;
    }

    public String getAnimation()
    {
        return animation;
    }

    public void setAnimation(String animation)
    {
        this.animation = animation;
    }
}
