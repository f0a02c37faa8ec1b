/*
 * Drives the phone side of a QR-code PC login: confirming or cancelling a scanned code, and
 * logging out every PC session. Each request carries the auth token. The response handlers parse
 * the reply, keep the PC-login flag in SharedPreferenceUtil in step with successful results, and
 * post events on the default EventBus. A 401 reply to confirm or cancel posts a forced-logout
 * LoginEvent instead of the usual PcCLoginEvent.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.PcCLoginEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.MobileQuitAllPCDevicesRequest;
import com.galmevik.proto.MobileQuitAllPCDevicesResponse;
import com.galmevik.proto.PCLoginAckRequest;
import com.galmevik.proto.PCLoginAckResponse;
import com.galmevik.proto.PCLoginCancelRequest;
import com.galmevik.proto.PCLoginCancelResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class PcLoginManager extends BaseManager {
    private static PcLoginManager instance;

    public static synchronized PcLoginManager getInstance() {
        if (instance == null) {
            instance = new PcLoginManager();
        }
        return instance;
    }

    private PcLoginManager() {

    }

    /**
     * 手机端确认登录
     */
    public void pcConfirmLogin(String qrcode) {
        // Protobuf builders reject null strings, so callers must pass a non-null qrcode.
        PCLoginAckRequest request = PCLoginAckRequest.newBuilder()
                .setAuth(getToken())
                .setQrcode(qrcode)
                .build();
        sendPackage(request, CommandUtil.PcAckQrcode);

    }

    public void responsePcConfirmLogin(byte[] data) {

        try {
            PCLoginAckResponse response = PCLoginAckResponse.parseFrom(data);

            // 401 is checked first, so an expired login forces a logout and skips the PC-login
            // event entirely.
            if (response.getResponse().getResult() == 401) {
                //用户登录失效
                LoginEvent event = new LoginEvent();
                event.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(event);
            } else {
                // Only 200 marks the PC as logged in. Any other code except 401 still posts a
                // PcCLoginEvent, with no type set, and leaves the flag unchanged.
                if (response.getResponse().getResult() == 200) {

                    SharedPreferenceUtil.setpc_login_status(true);
                }
                PcCLoginEvent event = new PcCLoginEvent();
                EventBus.getDefault().post(event);

            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消登录
     */
    public void pcCancelLogin(String qrcode) {
        PCLoginCancelRequest request = PCLoginCancelRequest.newBuilder()
                .setAuth(getToken())
                .setQrcode(qrcode)
                .build();
        sendPackage(request, CommandUtil.PcCancelQrcode);

    }

    public void responsePcCancelLogin(byte[] data) {
        try {
            PCLoginCancelResponse response = PCLoginCancelResponse.parseFrom(data);
            if (response.getResponse().getResult() == 401) {
                LoginEvent event = new LoginEvent();
                event.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(event);
            } else {
                // Cancelling never touches the stored flag, whatever the result.
                PcCLoginEvent event = new PcCLoginEvent();
                EventBus.getDefault().post(event);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * 退出所有电脑端登录
     */
    public int set_out_pc() {
        // Returns sendPackage's int, while the confirm and cancel requests discard it.
        MobileQuitAllPCDevicesRequest request = MobileQuitAllPCDevicesRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.MOBILEQUITAllpc);
    }

    public void get_out_pc(byte[] data,int squence) {
        try {

            MobileQuitAllPCDevicesResponse response = MobileQuitAllPCDevicesResponse.parseFrom(data);
            // The flag is cleared only on 200, but the OUT_LOGIN event is posted for every reply
            // that parses. The squence argument is not copied into the event.
            if (response.getResponse().getResult() == 200) {
                SharedPreferenceUtil.setpc_login_status(false);
            }
            PcCLoginEvent event = new PcCLoginEvent();
            event.setType(PcCLoginEvent.PCLoginType.OUT_LOGIN);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
