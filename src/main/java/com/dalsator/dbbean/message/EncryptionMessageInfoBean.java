/*
 * Describes an encrypted message that is stored in a single database column as JSON, using the
 * nested PropertyConverter, which calls fastjson in both directions.
 * getDefaultEncryptionMessageInfoBean builds a starter instance. It looks up the chat target,
 * either a user through the application's DAO session or a group through GroupDBHelper, shortens
 * that name, puts it into the title, and then seeds the unlock list. Every other field keeps its
 * Java default until set.
 */
package com.dalsator.dbbean.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbhelper.GroupDBHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EncryptionMessageInfoBean implements Serializable
{
    public static class EncryptionMessageInfoBeanPropertyConverterImpl
            implements PropertyConverter<EncryptionMessageInfoBean, String>
    {

        @Override
        public EncryptionMessageInfoBean convertToEntityProperty(String databaseValue)
        {
            EncryptionMessageInfoBean object = JSON.parseObject(databaseValue, EncryptionMessageInfoBean.class);
            return object;
        }

        @Override
        public String convertToDatabaseValue(EncryptionMessageInfoBean entityProperty)
        {
            String s = JSON.toJSONString(entityProperty);
            return s;
        }
    }

    /**
     * Fields are package-private; outside this package they are reached only through the public
     * accessors below.
     */
    boolean     destroy;
    List<Integer> unlock;
    int          origin_chat_type;
    long         origin_from_user_id;
    long        origin_to_user_id;
    long        origin_to_group_id;
    long        origin_msg_id;
    String       title;
    String       password;
    String mySelfPwd;
    List<Long>   view_user_ids;

    /**
     * The title is "给" followed by the target's name and then name; a null or empty name is
     * replaced with a fixed default suffix. chatType 0 reads the user by user_id and chatType 1
     * reads the group by group_id; any other value leaves the target name empty.
     */
    public static EncryptionMessageInfoBean getDefaultEncryptionMessageInfoBean(long user_id,long group_id,int chatType,String name){
        if(TextUtils.isEmpty(name)){
            name="的一段密函";
        }
        String text="";
        EncryptionMessageInfoBean encryptionMessageInfoBean=new EncryptionMessageInfoBean();

        // chatType 0: single chat, 1: group chat
        if(chatType==0){
            UserInfoBean userInfoBean= BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);
            // If no user row exists, text stays empty and the title is just the prefix followed by
            // name.
            if(userInfoBean!=null){

                String groupname = userInfoBean.getUsername();

                // Names longer than 15 characters keep their first 14 and gain "...", so a
                // 20-character name becomes 17 characters; a name of exactly 15 characters is kept
                // whole.
                if (groupname.length() > 15) {
                    groupname = groupname.substring(0, 14) + "...";
                }
                text=groupname;

            }
        }else if(chatType==1){
            GroupInfoBean groupInfoBean=GroupDBHelper.getGroupInfo(group_id);
            if(!TextUtils.isEmpty(groupInfoBean.getTitle())){
                if (groupInfoBean.getTitle().length() > 15) {
                   String groupname = groupInfoBean.getTitle().substring(0, 14) + "...";
                    text=groupname;
                } else {
                    text=groupInfoBean.getTitle();
                }
            }else{
                // An empty title and a null title both yield an empty string here.
                text=groupInfoBean.getTitle()==null?"":groupInfoBean.getTitle();
            }
        }
        // A new ArrayList is created on each call, so callers may add entries without affecting
        // other instances.
        List<Integer> unlock=new ArrayList<>();
        unlock.add(0);
        encryptionMessageInfoBean.setTitle("给"+text+name);
        encryptionMessageInfoBean.setUnlock(unlock);
        return encryptionMessageInfoBean;
    }

    public boolean isDestroy()
    {
        return destroy;
    }

    public void setDestroy(boolean destroy)
    {
        this.destroy = destroy;
    }

    public List<Integer> getUnlock()
    {
        return unlock;
    }

    public void setUnlock(List<Integer> unlock)
    {
        this.unlock = unlock;
    }

    public int getOrigin_chat_type()
    {
        return origin_chat_type;
    }

    public void setOrigin_chat_type(int origin_chat_type)
    {
        this.origin_chat_type = origin_chat_type;
    }

    public long getOrigin_from_user_id()
    {
        return origin_from_user_id;
    }

    public void setOrigin_from_user_id(long origin_from_user_id)
    {
        this.origin_from_user_id = origin_from_user_id;
    }

    public long getOrigin_to_user_id()
    {
        return origin_to_user_id;
    }

    public void setOrigin_to_user_id(long origin_to_user_id)
    {
        this.origin_to_user_id = origin_to_user_id;
    }

    public long getOrigin_to_group_id()
    {
        return origin_to_group_id;
    }

    public void setOrigin_to_group_id(long origin_to_group_id)
    {
        this.origin_to_group_id = origin_to_group_id;
    }

    public long getOrigin_msg_id()
    {
        return origin_msg_id;
    }

    public void setOrigin_msg_id(long origin_msg_id)
    {
        this.origin_msg_id = origin_msg_id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public List<Long> getView_user_ids()
    {
        return view_user_ids;
    }

    public void setView_user_ids(List<Long> view_user_ids)
    {
        this.view_user_ids = view_user_ids;
    }

    public String getMySelfPwd()
    {
        return mySelfPwd;
    }

    public void setMySelfPwd(String mySelfPwd)
    {
        this.mySelfPwd = mySelfPwd;
    }
}
