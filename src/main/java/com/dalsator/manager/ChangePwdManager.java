/*
 * Sends the initial-password and edit-password requests and maps each reply to a ChangePwdEvent.
 * Each request goes out through sendPackage without waiting. The matching response method posts a
 * success type only for result 200 and a failure type for any other code. Parse errors are only
 * printed, and no event is posted for them.
 */
package com.dalsator.manager;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.ChangePwdEvent;
import com.galmevik.proto.EditPasswordRequest;
import com.galmevik.proto.EditPasswordResponse;
import com.galmevik.proto.SetPasswordRequest;
import com.galmevik.proto.SetPasswordResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangePwdManager extends BaseManager {
    private ChangePwdManager() {
    }

    private static ChangePwdManager instance;

    public static synchronized ChangePwdManager getInstance() {
        if (instance == null) {
            instance = new ChangePwdManager();
        }
        return instance;
    }

    /**
     * Sets the first password and its confirmation. The token is passed straight to setAuth
     * without the null check BlackManager uses, so a token must exist before this is called.
     */
    public void first_pwd(String pws, String re_pwds) {
        SetPasswordRequest request = SetPasswordRequest.newBuilder()
                .setAuth(getToken())
                .setPassword(pws)
                .setConfirmPassword(re_pwds)
                .build();
        sendPackage(request, CommandUtil.fist_pwd);
    }

    /**
     * The result code is logged before the event is built. Every non-200 code, including 401, maps
     * to Frist_FAIL rather than a forced logout.
     */
    public void first_response(byte[] bytes) {
        try {
            SetPasswordResponse response = SetPasswordResponse.parseFrom(bytes);
            Log.e("第一次设置密码", response.getResponse().getResult() + "");
            ChangePwdEvent changePwdEvent;
            if (response.getResponse().getResult() == 200) {
                changePwdEvent = new ChangePwdEvent(ChangePwdEvent.TYPE.Frist_success);
            } else {
                changePwdEvent = new ChangePwdEvent(ChangePwdEvent.TYPE.Frist_FAIL);

            }
            EventBus.getDefault().post(changePwdEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑密码 修改密码
     */
    public void ed_pwd(String pws, String re_pws, String verifiCode, long phone, long code) {
        // Besides both password copies, the request carries the verification code plus the phone
        // number and country code it belongs to.
        EditPasswordRequest request = EditPasswordRequest.newBuilder()
                .setAuth(getToken())
                .setPassword(pws)
                .setConfirmPassword(re_pws)
                .setVerifyCode(verifiCode)
                .setPhoneNumber(phone)
                .setCountryCode(code)
                .build();
        sendPackage(request, CommandUtil.ED_pwd);
    }

    /**
     * Any result other than 200 becomes Ed_fail. The event is posted before the result is logged.
     */
    public void ed_response(byte[] bytes) {
        try {
            EditPasswordResponse response = EditPasswordResponse.parseFrom(bytes);
            ChangePwdEvent changePwdEvent;
            if (response.getResponse().getResult() == 200) {
                changePwdEvent = new ChangePwdEvent(ChangePwdEvent.TYPE.Ed_sucess);
            } else {
                changePwdEvent = new ChangePwdEvent(ChangePwdEvent.TYPE.Ed_fail);

            }
            EventBus.getDefault().post(changePwdEvent);
            Log.e("编辑密码返回", response.getResponse().getResult() + "");
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }
}
