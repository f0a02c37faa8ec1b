/*
 * Loads the shop's goods-type list and wears or removes a user decoration, mirroring each
 * successful result into the local database. A successful type-list reply replaces the
 * TypeDataBean table, marks the first type as checked, and reports its id and the total point on a
 * MallEvent. The decoration reply re-parses the request sent under the same sequence to tell
 * wearing (non-zero goods id) from taking off (goods id 0). It then edits the current user's
 * decoration list and saves the user. Both handlers post a MallEvent with the sequence and result
 * code, whatever the result.
 */
package com.dalsator.manager;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbbean.mall.TypeDataBean;
import com.dalsator.dbbean.mall.TypeDataBeanDao;
import com.dalsator.event.MallEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.GoodsTypeInfo;
import com.galmevik.proto.QueryShopGoodsTypeListRequest;
import com.galmevik.proto.QueryShopGoodsTypeListResponse;
import com.galmevik.proto.SetUserDecorationRequest;
import com.galmevik.proto.SetUserDecorationResponse;
import com.galmevik.proto.UserDecoration;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MallManager extends BaseManager {

    private static MallManager instance;

    /**
     * The instance is created lazily and synchronized; the private constructor makes this the only
     * way to get it.
     */
    public synchronized static MallManager getInstance() {
        if (MallManager.instance == null) {
            MallManager.instance = new MallManager();
        }
        return MallManager.instance;
    }

    private MallManager() {

    }

    //-----------------请求商品类型列表----------------------------
    public int requestQueryGoodsTypeList() {
        QueryShopGoodsTypeListRequest request = QueryShopGoodsTypeListRequest.newBuilder()
                .setAuth(getToken())
                .build();

        int sequece = sendPackage(request, CommandUtil.QueryGoodsTypeList);
        return sequece;
    }

    public void responseQueryGoodsTypeList(byte[] payload, int sequence) {

        try {
            QueryShopGoodsTypeListResponse response = QueryShopGoodsTypeListResponse.parseFrom(payload);

            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(response);
            Log.i("aaa", "商品类型列表===" + json);

            MallEvent mallEvent = new MallEvent();
            mallEvent.setSequece(sequence);
            // The code is set before the 200 check, so failure events carry it too.
            mallEvent.setCode(response.getResponse().getResult());
            if(response.getResponse().getResult() == 200){
                TypeDataBeanDao typeDataBeanDao = BaseApplication.getInstance().getDaoSession().getTypeDataBeanDao();
                // The table is emptied first, so after a success it holds exactly the types from
                // this reply.
                typeDataBeanDao.deleteAll();

                List<GoodsTypeInfo> typeDataList = response.getTypeDataList();
                if(typeDataList != null && typeDataList.size() > 0){
                    // firstGoodId is the numeric value of the first type's enum id, and it is set
                    // only when the list is non-empty.
                    mallEvent.setFirstGoodId(typeDataList.get(0).getId().getNumber());

                    for(int i=0;i<typeDataList.size();i++){
                        TypeDataBean bean = new TypeDataBean();
                        bean.setId(typeDataList.get(i).getId().getNumber());
                        bean.setName(typeDataList.get(i).getName());
                        // index keeps the server's order, and isCheck is true only for index 0.
                        // For example, three types get indexes 0, 1 and 2 with isCheck true, false
                        // and false.
                        bean.setIndex(i);
                        bean.setIsCheck(i == 0);
                        typeDataBeanDao.insert(bean);
                    }
                }

                // total_point is set only on a successful reply, even when the type list is empty.
                mallEvent.setTotal_point(response.getTotalPoint());

            }

            EventBus.getDefault().post(mallEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }


    //-----------------装扮----------------------------
    public int requestSetUserDecoration(long sourid, GoodsType type) {
        // A sourid of 0 is what responseSetUserDecoration treats as taking off a decoration of the
        // given type.
        UserDecoration userDecoration = UserDecoration.newBuilder()
                .setGoodsId(sourid)
                .setDecorationType(type)
                .build();
        SetUserDecorationRequest request = SetUserDecorationRequest.newBuilder()
                .setAuth(getToken())
                .setDecoration(userDecoration)
                .build();

        int sequece = sendPackage(request, CommandUtil.SetUserDecoration);
        return sequece;
    }

    public void responseSetUserDecoration(byte[] payload, int sequence) {


        try {
            // The sent request is parsed first, because the branch below depends on its goods id
            // rather than on the reply.
            SetUserDecorationRequest request = SetUserDecorationRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            SetUserDecorationResponse response = SetUserDecorationResponse.parseFrom(payload);

            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(response);
            Log.i("aaa", "装扮===" + json);

            MallEvent mallEvent = new MallEvent();
            // The DECORATION type is set for every reply, successful or not.
            mallEvent.setType(MallEvent.TYPE.DECORATION);
            if(response.getResponse().getResult() == 200){
                UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                // The current user is loaded by the id kept in SharedPreferenceUtil.
                UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
                List<UserDecorationBean> decorationBeans = userInfoBean.getDecoration();
                if(request.getDecoration().getGoodsId() != 0){
                    //穿戴
                    UserDecorationBean bean = new UserDecorationBean();
                    // The new entry's goods id, type, source URL and expiry come from the
                    // response's decoration, not from the request.
                    bean.setGoods_id(response.getDecoration().getGoodsId());
                    bean.setDecoration_type(response.getDecoration().getDecorationTypeValue());
                    bean.setSource_url(response.getDecoration().getSourceUrl());
                    bean.setExprie_time(response.getDecoration().getExpireTime());
                    mallEvent.setBean(bean);

                    // There are three cases. If the user has a list with this type, that entry is
                    // replaced; if the list lacks it, the entry is appended; if there is no list
                    // or it is empty, a one-element list is set.
                    if(decorationBeans != null && decorationBeans.size() > 0){
                        List<Long> types = new ArrayList<>();
                        for(int i=0;i<decorationBeans.size();i++){
                            // The worn types are collected first so that contains can decide
                            // between replacing and appending.
                            types.add(decorationBeans.get(i).getDecoration_type());
                        }

                        if(types.contains(bean.getDecoration_type())){
                            //同类型装扮已穿戴
                            for(int i=0;i<decorationBeans.size();i++){
                                if(decorationBeans.get(i).getDecoration_type() == bean.getDecoration_type()){
                                    decorationBeans.remove(decorationBeans.get(i));
                                    decorationBeans.add(bean);
                                }
                            }
                        }else{
                            //同类型装扮未穿戴
                            decorationBeans.add(bean);
                        }

                        userInfoBean.setDecoration(decorationBeans);

                    }else{
                        List<UserDecorationBean> list = new ArrayList<>();
                        list.add(bean);
                        userInfoBean.setDecoration(list);
                    }

                  }else{
                    //脱下

                    for(int i=0;i<decorationBeans.size();i++){
                        // Taking off matches by the request's decoration type value, and every
                        // entry of that type in the list is removed.
                        if(decorationBeans.get(i).getDecoration_type() == request.getDecoration().getDecorationTypeValue()){
                            decorationBeans.remove(decorationBeans.get(i));
                        }
                    }
                    userInfoBean.setDecoration(decorationBeans);
                }

                // After either branch, the whole user bean is written back.
                userInfoBeanDao.insertOrReplace(userInfoBean);
            }

            // The sequence and code are set after the database work, and the event is posted for
            // every parsed reply.
            mallEvent.setSequece(sequence);
            mallEvent.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(mallEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }




}
