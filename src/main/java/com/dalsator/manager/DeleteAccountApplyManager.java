/*
 * Submits and withdraws an account deletion application. The apply request sends a code and a
 * phone number, with the country code fixed at 86; the cancel request sends only the token. Both
 * replies post a CancellationEvent whose first argument tells them apart, 1 for apply and 2 for
 * cancel, with the server code as the second.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.CancellationEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.CancelDeleteAccountApplyRequest;
import com.galmevik.proto.CancelDeleteAccountApplyResponse;
import com.galmevik.proto.DeleteAccountApplyRequest;
import com.galmevik.proto.DeleteAccountApplyResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteAccountApplyManager extends BaseManager {
    private static DeleteAccountApplyManager instance;

    public static synchronized DeleteAccountApplyManager getInstance() {
        if (instance == null) {
            instance = new DeleteAccountApplyManager();
        }
        return instance;
    }

    private DeleteAccountApplyManager() {

    }

    // 删除当前账号申请请求包
    public void DeleteAccountApplyRequest(String code, long phone) {
        // The country code is fixed at 86 rather than taken from the caller.
        DeleteAccountApplyRequest oMCDeleteAccountApplyRequest = DeleteAccountApplyRequest.newBuilder().setAuth(getToken())
                .setCode(code)
                .setPhoneNumber(phone)
                .setCountryCode(86L)
                .build();
        sendPackage(oMCDeleteAccountApplyRequest,CommandUtil.DeleteAccountApply);
    }

    //删除当前账号申请响应包
    public void DeleteAccountApplyResponse(byte[] oResponse){
        try {
            DeleteAccountApplyResponse response=DeleteAccountApplyResponse.parseFrom(oResponse);
            BaseResponse baseResponse=response.getResponse();
            // A 401 turns into a forced logout instead of a CancellationEvent.
            if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                CancellationEvent event=new CancellationEvent(1,baseResponse.getResult());
                EventBus.getDefault().post(event);
            }
        }catch (InvalidProtocolBufferException e){
            e.printStackTrace();
        }

    }


    //取消注销当前账号申请请求包
    public void CancelDeleteAccountApplyRequest(){
        // Only the token is needed to withdraw the application.
        CancelDeleteAccountApplyRequest oMCCancelDeleteAccountApplyRequest=CancelDeleteAccountApplyRequest.newBuilder().setAuth(getToken()).build();
        sendPackage(oMCCancelDeleteAccountApplyRequest,CommandUtil.CancelDeleteAccountApply);
    }


    //取消注销当前帐号申请响应包
    public void CancelDeleteAccountApplyResponse(byte[] oResponse){
        try {
            CancelDeleteAccountApplyResponse response=CancelDeleteAccountApplyResponse.parseFrom(oResponse);
            BaseResponse baseResponse=response.getResponse();

            // There is no 401 branch here: every code, 401 included, goes out in the
            // CancellationEvent with kind 2.
            CancellationEvent event=new CancellationEvent(2,baseResponse.getResult());
            EventBus.getDefault().post(event);

        }catch (InvalidProtocolBufferException e){
            e.printStackTrace();
        }
    }
}
