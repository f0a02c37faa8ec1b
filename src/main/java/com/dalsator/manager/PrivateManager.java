/*
 * Reads and updates the user's privacy settings. get_setting asks for the whole settings map. Its
 * handler turns each known key's value into a boolean, saves it through SharedPreferenceUtil, and
 * posts a GET AddMethodEvent carrying the map. updata_private sends a single key/value change, and
 * its handler posts a SETING AddMethodEvent with the result code. It does not touch the stored
 * preferences, so those keep their old values until the settings are fetched again.
 */
package com.dalsator.manager;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.AddMethodEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.GetPrivateSettingsRequest;
import com.galmevik.proto.GetPrivateSettingsResponse;
import com.galmevik.proto.PrivateSettingKey;
import com.galmevik.proto.UpdatePrivateSettingRequest;
import com.galmevik.proto.UpdatePrivateSettingResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class PrivateManager extends BaseManager {
    private static PrivateManager instance;

    public static synchronized PrivateManager getInstance() {
        if (instance == null) {
            instance = new PrivateManager();
        }
        return instance;
    }

    private PrivateManager() {

    }

    /**
     * 获取设置
     */
    public int get_setting() {
        GetPrivateSettingsRequest request = GetPrivateSettingsRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.get_private);
    }

    public void response_get_setting(byte[] data, int sequece) {
        try {
            GetPrivateSettingsResponse response = GetPrivateSettingsResponse.parseFrom(data);

            // Preferences are written only on 200. Any other result posts a bare GET event holding
            // just the code, with no sequence and no map.
            if (response.getResponse().getResult() == 200) {
                // A value counts as true only when it is exactly the string "Y". For example, "Y"
                // gives true, while "N" or "y" give false.
                SharedPreferenceUtil.set_phone_private(response.getInfoMap().get("IsSearchByMobile").equals("Y") ? true : false);
                SharedPreferenceUtil.set_pp_private(response.getInfoMap().get("IsSearchByPP").equals("Y") ? true : false);

                SharedPreferenceUtil.set_qr_private(response.getInfoMap().get("IsAddByQrCode").equals("Y") ? true : false);
                SharedPreferenceUtil.set_card_private(response.getInfoMap().get("IsAddByVCard").equals("Y") ? true : false);

                SharedPreferenceUtil.set_allowseephone(response.getInfoMap().get("IsAllowSeePhone").equals("Y") ? true : false);
                // Applies the same "Y" test as the lines around it, written as an if/else with a
                // log call in each branch.
                if (response.getInfoMap().get("IsAllowSeeCard").equals("Y")) {
                    SharedPreferenceUtil.set_allowseecard(true);
                    LogUtil.e("IsAllowSeeCard false");
                } else {
                    SharedPreferenceUtil.set_allowseecard(false);
                    LogUtil.e("IsAllowSeeCard true");

                }
                SharedPreferenceUtil.set_wish_pool(response.getInfoMap().get("IsAddByWish").equals("Y") ? true : false);
                SharedPreferenceUtil.set_clock_in(response.getInfoMap().get("IsAddByWakeUpEarly").equals("Y") ? true : false);
                // The event is built only after every preference above has been written, so the
                // stored values are already updated by the time it is posted.
                AddMethodEvent event = new AddMethodEvent(response.getResponse().getResult(), AddMethodEvent.TYPR.GET);
                event.setSequece(sequece);
                event.setSetingMap(response.getInfoMap());
                // IsAddByOnlineMatching is not saved to preferences. It reaches subscribers only
                // through this flag and the map.
                event.setOnline_status(response.getInfoMap().get("IsAddByOnlineMatching").equals("Y") ? true : false);
                EventBus.getDefault().post(event);
            } else {
                EventBus.getDefault().post(new AddMethodEvent(response.getResponse().getResult(), AddMethodEvent.TYPR.GET));
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改设置
     */
    public int updata_private(PrivateSettingKey key, String value) {
        // The value is sent as given. By the convention that response_get_setting reads back, "Y"
        // means enabled.
        UpdatePrivateSettingRequest request = UpdatePrivateSettingRequest.newBuilder()
                .setAuth(getToken())
                .setKey(key)
                .setValue(value)
                .build();
        return sendPackage(request,CommandUtil.UpdatePrivateSetting);
    }

    public void response_updata_private(byte[] data,int sequece) {
        try {
            UpdatePrivateSettingResponse response = UpdatePrivateSettingResponse.parseFrom(data);
            // The event carries the code and the sequence, but not the key or value that changed,
            // so only the sequence tells one update's reply from another.
            AddMethodEvent event = new AddMethodEvent(response.getResponse().getResult(), AddMethodEvent.TYPR.SETING);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequece);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
