/*
 * Describes an image message with marks placed on it: an ImageMessageBean plus a list of
 * MarkImageBean entries, kept together as one JSON string by the nested fastjson
 * PropertyConverter.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MarkImageMessageBean implements Serializable
{

    public static class MarkImageMessageBeanPropertyConverterImpl
            implements PropertyConverter<MarkImageMessageBean, String>
    {

        @Override
        public MarkImageMessageBean convertToEntityProperty(String databaseValue)
        {
            MarkImageMessageBean object = JSON.parseObject(databaseValue, MarkImageMessageBean.class);
            return object;
        }

        @Override
        public String convertToDatabaseValue(MarkImageMessageBean entityProperty)
        {
            String s = JSON.toJSONString(entityProperty);
            return s;
        }
    }

    /**
     * mark : [{"x":456,"y":457,"msg":"8"}]
     */

    ImageMessageBean image;
    /**
     * The marks are nested in the same JSON text as the image, so the whole list is rewritten
     * whenever the bean is saved; a missing mark key leaves the list null.
     */
    List<MarkImageBean> mark;

    public ImageMessageBean getImage()
    {
        return image;
    }

    public void setImage(ImageMessageBean image)
    {
        this.image = image;
    }

    public List<MarkImageBean> getMark()
    {
        return mark;
    }

    public void setMark(List<MarkImageBean> mark)
    {
        this.mark = mark;
    }

}
