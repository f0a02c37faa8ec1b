/*
 * Requests ad resources for the fixed app id, adding auth only when a token is stored, and turns
 * the response into a banner event. When the result is 200, the handler copies each banner and
 * each splash entry into BannerInfoBean lists; for any other result the lists are not set on the
 * event. Whenever parsing succeeds, the event is typed GET_BANNER_SUCCESS and carries the result
 * code, so listeners detect failure from the code. A parse failure is printed and posts nothing.
 */
package com.dalsator.manager;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.dbbean.banner.BannerInfoBean;
import com.dalsator.event.WhiteNoiseSoundEvent;
import com.galmevik.proto.Appid;
import com.galmevik.proto.GetAdResourcesRequest;
import com.galmevik.proto.GetAdResourcesResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerManager extends BaseManager {
    private static BannerManager instance;

    public static synchronized BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    private BannerManager() {
    }

    //获取轮播图
    public int getBnnerList() {
        GetAdResourcesRequest.Builder builder = GetAdResourcesRequest.newBuilder()
                .setAppid(Appid.DalsaTor);
        // Without a token the request is still sent, just without auth.
        if (getToken() != null) {
            builder.setAuth(getToken());
        }
        GetAdResourcesRequest request = builder.build();
        return sendPackage(request, CommandUtil.BnnerList);
    }

    //轮播图返回
    public void responseBnnerList(byte[] payLoadBytes, int sequence) {
        try {
            GetAdResourcesResponse response = GetAdResourcesResponse.parseFrom(payLoadBytes);
            WhiteNoiseSoundEvent event = new WhiteNoiseSoundEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            LogUtil.e("轮播图" + response.getResponse().getResult());
            if (response.getResponse().getResult() == 200) {
                List<BannerInfoBean> beans = new ArrayList<>();
                LogUtil.e("轮播图数量" + response.getBannersList().size());
                for (int i = 0; i < response.getBannersList().size(); i++) {
                    // Fields are passed in BannerInfoBean's constructor order, so this mapping
                    // must change with that constructor.
                    beans.add(new BannerInfoBean(response.getBannersList().get(i).getId(),
                            response.getBannersList().get(i).getPreviewUrl(),
                            response.getBannersList().get(i).getJumpLink(),
                            response.getBannersList().get(i).getEndTime(),
                            response.getBannersList().get(i).getSort(),
                            response.getBannersList().get(i).getAppid(),
                            response.getBannersList().get(i).getAppJumpLink(),
                            response.getBannersList().get(i).getJumpType(), response.getBannersList().get(i).getAdType()));
                }
                event.setBeans(beans);

                List<BannerInfoBean> splashs = new ArrayList<>();
                for (int i = 0; i < response.getSplashList().size(); i++) {
                    // Splash entries use the same field mapping as banners, in the same order.
                    splashs.add(new BannerInfoBean(response.getSplashList().get(i).getId(),
                            response.getSplashList().get(i).getPreviewUrl(),
                            response.getSplashList().get(i).getJumpLink(),
                            response.getSplashList().get(i).getEndTime(),
                            response.getSplashList().get(i).getSort(),
                            response.getSplashList().get(i).getAppid(),
                            response.getSplashList().get(i).getAppJumpLink(),
                            response.getSplashList().get(i).getJumpType(), response.getSplashList().get(i).getAdType()));
                }
                LogUtil.e("");
                event.setSplashs(splashs);

            }
            // The type is set whatever the result, so a non-200 reply arrives with no bean lists.
            event.setType(WhiteNoiseSoundEvent.TYPE.GET_BANNER_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }
}
