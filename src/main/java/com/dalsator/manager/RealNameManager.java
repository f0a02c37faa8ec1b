/*
 * Starts a real-name identity check and asks for its result. realNameRequest packs the certificate
 * details into a VerifyInfo inside an InitSmartVerifyRequest. Its handler posts a RealNameEvent
 * with the code, message, certify id and verify result. getRealNameResult sends only the auth
 * token, and its handler posts a RealNameEvent carrying just the verify result and the sequence.
 */
package com.dalsator.manager;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.RealNameEvent;
import com.galmevik.proto.DescribeSmartVerifyRequest;
import com.galmevik.proto.DescribeSmartVerifyResponse;
import com.galmevik.proto.InitSmartVerifyRequest;
import com.galmevik.proto.InitSmartVerifyResponse;
import com.galmevik.proto.VerifyInfo;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class RealNameManager extends BaseManager {
    private static RealNameManager instance;
    public static synchronized RealNameManager getInstance() {
        if (instance == null) {
            instance = new RealNameManager();
        }
        return instance;
    }

    private RealNameManager() {

    }


    public int realNameRequest(String CertName,String CertNo,String MetaInfo,String HandCert,String CertFront)
    {
        VerifyInfo.Builder infoBuilde=VerifyInfo.newBuilder();
        // The certificate type is fixed, so callers cannot choose another.
        infoBuilde.setCertType("IDENTITY_CARD");
        // Empty or null optional fields are skipped rather than sent, which leaves the protobuf
        // default in place.
        if(!TextUtils.isEmpty(CertName))
        {
            infoBuilde.setCertName(CertName);
        }
        if (!TextUtils.isEmpty(CertNo))
        {
            infoBuilde.setCertNo(CertNo);
        }
        // MetaInfo skips the emptiness check the other fields get. A null value makes the protobuf
        // builder throw NullPointerException, and an empty string is sent as is.
        infoBuilde.setMetaInfo(MetaInfo);
        if (!TextUtils.isEmpty(HandCert))
        {
            infoBuilde.setHandCert(HandCert);
        }
        if (!TextUtils.isEmpty(CertFront))
        {
            infoBuilde.setCertFront(CertFront);
        }
        VerifyInfo verifyInfo =infoBuilde.build();

        InitSmartVerifyRequest request = InitSmartVerifyRequest.newBuilder()
                .setAuth(getToken())
                .setInfo(verifyInfo)
                .build();
        return sendPackage(request,CommandUtil.REAL_NAME);

    }


    public void realNameResponse(byte[] data,int sequece)
    {
        try {
            InitSmartVerifyResponse response = InitSmartVerifyResponse.parseFrom(data);
            RealNameEvent event=new RealNameEvent();
            event.setSequece(sequece);
            // The code and message come from the reply's common response part; the certify id and
            // verify result come from the reply itself.
            event.setCode(response.getResponse().getResult());
            event.setMsg(response.getResponse().getMsg());
            event.setCertifyId(response.getCertifyId());
            event.setVerifyResult(response.getVerifyResult());
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int  getRealNameResult()
    {
        DescribeSmartVerifyRequest request = DescribeSmartVerifyRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request,CommandUtil.REAL_NAME_RESULT);

    }

    public void  getRealNameResultResponse(byte[] data,int sequece)
    {
        try {
            DescribeSmartVerifyResponse response = DescribeSmartVerifyResponse.parseFrom(data);
            RealNameEvent event=new RealNameEvent();
            event.setSequece(sequece);
            // Only the verify result and sequence are copied. Unlike in realNameResponse, the code
            // and message stay unset on this event.
            event.setVerifyResult(response.getVerifyResult());
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


}
