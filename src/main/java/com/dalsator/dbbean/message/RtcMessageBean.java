/*
 * Describes a call message: its status, the id of the user who acted, the session time and the
 * call mode, kept as one JSON string through the nested fastjson PropertyConverter. The constants
 * hold the call-mode values and two RTC SDK type values.
 */
package com.dalsator.dbbean.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RtcMessageBean
{

    public static final String    RTC_TYPE_MEDIA ="MEDIA";
    public static final String RTC_TYPE_AUDIO ="AUDIO";
    public static final String RTC_SDK_TYPE_LIVEKIT="LIVEKIT";
    public static final String RTC_SDK_TYPE_AGORA="AGORA";
    public static class RtcMessageBeanPropertyConverterImpl
            implements PropertyConverter<RtcMessageBean, String>
    {

        @Override
        public RtcMessageBean convertToEntityProperty(String databaseValue)
        {
            RtcMessageBean object = JSON.parseObject(databaseValue, RtcMessageBean.class);
            return object;
        }

        @Override
        public String convertToDatabaseValue(RtcMessageBean entityProperty)
        {
            String s = JSON.toJSONString(entityProperty);
            return s;
        }
    }

    /**
     * status : 0
     * opt_user_id : 0
     * session_time : 通话时间
     * rtc_type : 通话模式 视频、语音
     */

    int  status;
    long opt_user_id;
    int session_time;
    String rtc_type;

    public int getSession_time()
    {
        return session_time;
    }

    public void setSession_time(int session_time)
    {
        this.session_time = session_time;
    }

    public String getRtc_type()
    {
        // A null or empty rtc_type reads as AUDIO, so a call with no recorded mode is treated as
        // audio. Because toJSONString reads through this getter, saving such a bean writes AUDIO
        // into the stored JSON.
        if(TextUtils.isEmpty(rtc_type)){
            return RTC_TYPE_AUDIO;
        }
        return rtc_type;
    }

    public void setRtc_type(String rtc_type)
    {
        this.rtc_type = rtc_type;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public long getOpt_user_id()
    {
        return opt_user_id;
    }

    public void setOpt_user_id(long opt_user_id)
    {
        this.opt_user_id = opt_user_id;
    }
}
