/*
 * Loads chat background images into ImageViews through Glide, and keeps the stored chat background
 * records in step through SetMessageBgDBHelper. Key 0 in both the group and the user background
 * tables holds the global record, whose chat_type is 3. Both set_message_bg_info_all overloads
 * read those global records, delete through the helper, and then write both global records back,
 * so the delete has to come before the two init calls. set_message_bg_image writes one chat's
 * record as an image background.
 */
package com.dalsator.dbbean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbhelper.SetMessageBgDBHelper;

public class SelectMessageBg {

    /**
     * Codes "1" to "13" each pick one bundled background drawable, and any other string passes 0
     * to Glide. The type must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    public static void select_gradation(Context context,String type,ImageView imageView){
        switch (type){
            case "1":
                Glide.with(context).load(R.drawable.message_bg_one).into(imageView);
                break;
            case "2":
                Glide.with(context).load(R.drawable.message_bg_two).into(imageView);
                break;
            case "3":
                Glide.with(context).load(R.drawable.message_bg_three).into(imageView);
                break;
            case "4":
                Glide.with(context).load(R.drawable.message_bg_four).into(imageView);
                break;
            case "5":
                Glide.with(context).load(R.drawable.message_bg_five).into(imageView);
                break;
            case "6":
                Glide.with(context).load(R.drawable.message_bg_six).into(imageView);
                break;
            case "7":
                Glide.with(context).load(R.drawable.message_bg_sev).into(imageView);
                break;
            case "8":
                Glide.with(context).load(R.drawable.message_bg_eight).into(imageView);
                break;
            case "9":
                Glide.with(context).load(R.drawable.message_bg_night).into(imageView);
                break;
            case "10":
                Glide.with(context).load(R.drawable.message_bg_ten).into(imageView);
                break;
            case "11":
                Glide.with(context).load(R.drawable.message_bg_ten_one).into(imageView);
                break;
            case "12":
                Glide.with(context).load(R.drawable.message_bg_ten_two).into(imageView);
                break;
            case "13":
                Glide.with(context).load(R.drawable.message_bg_ten_three).into(imageView);
                break;
            default:
                Glide.with(context).load(0).into(imageView);
                break;
        }
    }

    /**
     * Codes "1" to "9" load bundled icons. Any other non-empty string is handed to Glide as a
     * string model, such as a file path or URL. An empty string leaves the view untouched. type
     * must be non-null because equals is called on it first.
     */
    public static void select_image(Context context,String type,ImageView icon) {
        if (type.equals("1")) {
            Glide.with(context).load(R.drawable.icon_set_message_bg_one).into(icon);
        } else if (type.equals("2")) {
            Glide.with(context).load(R.drawable.icon_set_message_bg_two).into(icon);
        } else if (type.equals("3")) {
            Glide.with(context).load(R.drawable.icon_set_message_bg_three).into(icon);
        } else if (type.equals("4")) {
            Glide.with(context).load(R.drawable.icon_set_message_bg_four).into(icon);
        } else if (type.equals("5")) {
            Glide.with(context).load(R.drawable.icon_set_message_five).into(icon);
        } else if (type.equals("6")) {
            Glide.with(context).load(R.drawable.icon_set_message_six).into(icon);
        } else if (type.equals("7")) {
            Glide.with(context).load(R.drawable.icon_set_message_sev).into(icon);
        } else if (type.equals("8")) {
            Glide.with(context).load(R.drawable.icon_set_message_engith).into(icon);
        } else if (type.equals("9")) {
            Glide.with(context).load(R.drawable.icon_set_message_night).into(icon);
        } else if (!TextUtils.isEmpty(type)) {
            Glide.with(context).load(type).into(icon);
        }
    }
    // 同步全局群聊和单聊背景的涂鸦设置，并清除其他聊天背景
    public static void set_message_bg_info_all() {
        // Both reads use key 0, the global record of each table.
        SetGroupBgBean set_group_bg_bean = SetMessageBgDBHelper.get_group_bean(0L);
        SetUserBgBean set_user_bg_bean = SetMessageBgDBHelper.get_user_bean(0L);
        //设置涂鸦
        if (set_group_bg_bean==null){
            set_group_bg_bean = new SetGroupBgBean();
            set_group_bg_bean.setDoodle(false);
        }else {
            set_group_bg_bean.setDoodle(set_group_bg_bean.getDoodle());
            if (set_user_bg_bean != null) {
                set_user_bg_bean.setDoodle(set_group_bg_bean.getDoodle());
            }
        }
        if (set_user_bg_bean==null){
            set_user_bg_bean = new SetUserBgBean();
            set_user_bg_bean.setDoodle(false);
        }else {
            set_user_bg_bean.setDoodle(set_user_bg_bean.getDoodle());
            set_group_bg_bean.setDoodle(set_user_bg_bean.getDoodle());
        }
        //全局设置
        set_group_bg_bean.setChat_type(3);
        set_user_bg_bean.setChat_type(3);
        // A bean created above keeps id 0 because its long id field defaults to zero, so both
        // writes land on the global key. The delete runs first so the two records written next are
        // not removed by it.
        SetMessageBgDBHelper.delete_user_group_bg_all();
        SetMessageBgDBHelper.init_SetGroup_bg(set_group_bg_bean);
        SetMessageBgDBHelper.init_SetUser_bg(set_user_bg_bean);
    }
    // 设置所有聊天界面背景
    public static void set_message_bg_info_all(boolean isGroup,long id) {
        // isgroup true表示群   false表示单聊
        // 从用户的设置背景中获取背景到group群和user私聊
        if (isGroup) {
            // Returns without writing anything when the chosen group has no stored record; a
            // missing global record is simply created fresh.
            SetGroupBgBean set_group_bg_bean = SetMessageBgDBHelper.get_group_bean(id);
            SetGroupBgBean set_all_group_bg_bean = SetMessageBgDBHelper.get_group_bean(0L);
            SetUserBgBean set_all_user_bg_bean = SetMessageBgDBHelper.get_user_bean(0L);
            if (set_group_bg_bean==null){
                return;
            }
            if (set_all_group_bg_bean == null) {
                set_all_group_bg_bean = new SetGroupBgBean();
            }
            if (set_all_user_bg_bean == null) {
                set_all_user_bg_bean = new SetUserBgBean();
            }
            // Chat_type, doodle and type are copied in full, but only the field that matches the
            // type is carried over. The global records' other colour and path fields keep their
            // earlier values.
            set_all_user_bg_bean.setChat_type(3);
            set_all_group_bg_bean.setChat_type(3);
            set_all_user_bg_bean.setDoodle(set_group_bg_bean.getDoodle());
            set_all_group_bg_bean.setDoodle(set_group_bg_bean.getDoodle());
            set_all_user_bg_bean.setType(set_group_bg_bean.getType());
            set_all_group_bg_bean.setType(set_group_bg_bean.getType());
            // Example: a group record with type 2 copies only its gradation start value into both
            // global records, and the gradation end is not copied. A type outside 1 to 3 copies no
            // colour or path field at all.
            switch (set_group_bg_bean.getType()){
                case 1:
                    set_all_user_bg_bean.setImage_path(set_group_bg_bean.getImage_path());
                    set_all_group_bg_bean.setImage_path(set_group_bg_bean.getImage_path());
                    break;
                case 2:
                    set_all_user_bg_bean.setGradation_color_start(set_group_bg_bean.getGradation_color_start());
                    set_all_group_bg_bean.setGradation_color_start(set_group_bg_bean.getGradation_color_start());
                    break;
                case 3:
                    set_all_user_bg_bean.setSolid_color(set_group_bg_bean.getSolid_color());
                    set_all_group_bg_bean.setSolid_color(set_group_bg_bean.getSolid_color());
                    break;
            }
            // The delete comes first so that the two global records written after it survive.
            SetMessageBgDBHelper.delete_user_group_bg_all();
            SetMessageBgDBHelper.init_SetGroup_bg(set_all_group_bg_bean);
            SetMessageBgDBHelper.init_SetUser_bg(set_all_user_bg_bean);
        }else{
            // Same copy as the group branch, with the user chat record as the source; a missing
            // user record ends the call with no changes.
            SetUserBgBean set_user_bg_bean = SetMessageBgDBHelper.get_user_bean(id);
            SetGroupBgBean set_all_group_bg_bean = SetMessageBgDBHelper.get_group_bean(0L);
            SetUserBgBean set_all_user_bg_bean = SetMessageBgDBHelper.get_user_bean(0L);
            if (set_user_bg_bean==null){
                return;
            }
            if (set_all_group_bg_bean == null) {
                set_all_group_bg_bean = new SetGroupBgBean();
            }
            if (set_all_user_bg_bean == null) {
                set_all_user_bg_bean = new SetUserBgBean();
            }
            set_all_user_bg_bean.setChat_type(3);
            set_all_group_bg_bean.setChat_type(3);
            set_all_user_bg_bean.setDoodle(set_user_bg_bean.getDoodle());
            set_all_group_bg_bean.setDoodle(set_user_bg_bean.getDoodle());
            set_all_user_bg_bean.setType(set_user_bg_bean.getType());
            set_all_group_bg_bean.setType(set_user_bg_bean.getType());
            switch (set_user_bg_bean.getType()){
                case 1:
                    set_all_user_bg_bean.setImage_path(set_user_bg_bean.getImage_path());
                    set_all_group_bg_bean.setImage_path(set_user_bg_bean.getImage_path());
                    break;
                case 2:
                    set_all_user_bg_bean.setGradation_color_start(set_user_bg_bean.getGradation_color_start());
                    set_all_group_bg_bean.setGradation_color_start(set_user_bg_bean.getGradation_color_start());
                    break;
                case 3:
                    set_all_user_bg_bean.setSolid_color(set_user_bg_bean.getSolid_color());
                    set_all_group_bg_bean.setSolid_color(set_user_bg_bean.getSolid_color());
                    break;
            }
            SetMessageBgDBHelper.delete_user_group_bg_all();
            SetMessageBgDBHelper.init_SetGroup_bg(set_all_group_bg_bean);
            SetMessageBgDBHelper.init_SetUser_bg(set_all_user_bg_bean);
        }
    }

    // 设置聊天界面背景为图片
    public static void set_message_bg_image(long id,int chat_type,String path_image) {
        // chat_type 1 writes to the user table; every other value, not only 2, writes to the group
        // table.
        if (chat_type==1){
            SetUserBgBean set_user_bg_bean = SetMessageBgDBHelper.get_user_bean(id);
            if (set_user_bg_bean==null){
                set_user_bg_bean = new SetUserBgBean();
            }
            // The key is set to id on both a loaded and a new bean, doodle is reset to false and
            // type becomes 1. Solid and gradation colours keep whatever the stored record held.
            set_user_bg_bean.setUser_id(id);
            set_user_bg_bean.setChat_type(chat_type);
            set_user_bg_bean.setDoodle(false);
            set_user_bg_bean.setType(1);
            set_user_bg_bean.setImage_path(path_image);
            SetMessageBgDBHelper.init_SetUser_bg(set_user_bg_bean);
        }else{
            SetGroupBgBean set_group_bg_bean = SetMessageBgDBHelper.get_group_bean(id);
            if (set_group_bg_bean==null){
                set_group_bg_bean = new SetGroupBgBean();
            }
            set_group_bg_bean.setGroup_id(id);
            set_group_bg_bean.setChat_type(chat_type);
            set_group_bg_bean.setDoodle(false);
            set_group_bg_bean.setType(1);
            set_group_bg_bean.setImage_path(path_image);
            SetMessageBgDBHelper.init_SetGroup_bg(set_group_bg_bean);
        }
    }
}
