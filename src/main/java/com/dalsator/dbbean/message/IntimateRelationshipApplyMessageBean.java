/*
 * Describes an intimate relationship application message with a config id, a status and an apply
 * id. It is stored in one database column as JSON by the nested fastjson PropertyConverter, which
 * parses the string on read and serializes the bean on write.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntimateRelationshipApplyMessageBean
{
    public static class IntimateRelationshipApplyMessageBeanPropertyConverterImpl
            implements PropertyConverter<IntimateRelationshipApplyMessageBean, String>
    {

        @Override
        public IntimateRelationshipApplyMessageBean convertToEntityProperty(String databaseValue)
        {
            IntimateRelationshipApplyMessageBean object = JSON.parseObject(
                    databaseValue, IntimateRelationshipApplyMessageBean.class);
            return object;
        }

        @Override
        public String convertToDatabaseValue(IntimateRelationshipApplyMessageBean entityProperty)
        {
            String s = JSON.toJSONString(entityProperty);
            return s;
        }
    }

    /**
     * config_id : 1
     * status : 0
     * apply_id : 0
     */

    long config_id;
    int  status;//申请 拒绝等状态
    /**
     * All three values are primitives, so a JSON string that lacks one of the keys leaves that
     * value at 0 after parsing.
     */
    long apply_id;

    public long getConfig_id()
    {
        return config_id;
    }

    public void setConfig_id(long config_id)
    {
        this.config_id = config_id;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getApply_id()
    {
        return apply_id;
    }

    public void setApply_id(long apply_id)
    {
        this.apply_id = apply_id;
    }
}
