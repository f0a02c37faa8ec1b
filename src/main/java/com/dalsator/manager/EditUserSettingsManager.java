/*
 * Sends EditUserSettingsRequest packets that each change one setting for a given user, and handles
 * the reply in one of two modes. The important, remark and social-relationship requests clear
 * isLabel and store a DataSettingEvent type; their reply is posted as a DataSettingEvent with the
 * result code. The label request sets isLabel and keeps the label list and user id. Its reply is
 * converted to JSON and used to fill in server ids for new labels, then the list is saved on the
 * user's local record and an UpdateLabelEvent is posted. The mode comes from whichever request was
 * sent last.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.SortLabelBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.UpdateLabelEvent;
import com.galmevik.proto.EditUserSettingsRequest;
import com.galmevik.proto.EditUserSettingsResponse;
import com.galmevik.proto.UserLabel;
import com.galmevik.proto.UserSettings;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserSettingsManager extends BaseManager {
    private static EditUserSettingsManager instance;

    public static synchronized EditUserSettingsManager getInstance() {
        if (instance == null) {
            instance = new EditUserSettingsManager();

        }
        return instance;
    }

    private EditUserSettingsManager() {
    }

    /**
     * The label request does not change this, so a later non-label reply uses the type from the
     * last non-label call.
     */
    private DataSettingEvent.TYPE type;

    public void request_EditUserSettings(int important, long userId, DataSettingEvent.TYPE type) {
        isLabel = false;
        this.type = type;
        UserSettings userSettings = UserSettings.newBuilder()
                .setImportant(important)
                .build();
        EditUserSettingsRequest request = EditUserSettingsRequest.newBuilder()
                .setAuth(getToken())
                .setSetting(userSettings)
                .setUserId(userId)
                .build();
        sendPackage(request, CommandUtil.EditUserSettings);
    }

    public void request_EditUserSettings_remark(String remarkName, long userid, DataSettingEvent.TYPE type) {
        isLabel = false;
        this.type = type;
        UserSettings userSettings = UserSettings.newBuilder()
                .setRemarkName(remarkName)
                .build();
        EditUserSettingsRequest req = EditUserSettingsRequest.newBuilder()
                .setAuth(getToken())
                .setSetting(userSettings)
                .setUserId(userid)
                .build();

        sendPackage(req, CommandUtil.EditUserSettings);
    }

    /**
     * Kept by reference: the id updates in response_EditUserSettings change the caller's LableBean
     * objects, and that same list is then stored on the user record.
     */
    private List<LableBean> labelList;
    private boolean isLabel;
    private long user_id;

    /**
     * Each LableBean becomes a UserLabel with its id and name; labels with id 0 get their id from
     * the reply.
     */
    public void request_EditUserSettings_label(List<LableBean> bean, long userid) {
        isLabel = true;
        this.labelList = bean;
        this.user_id = userid;
        List<UserLabel> labels = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            labels.add(UserLabel.newBuilder()
                    .setId(bean.get(i).getId())
                    .setName(bean.get(i).getName())
                    .build());
        }

        UserSettings userSettings = UserSettings.newBuilder()
                .addAllLabel(labels)
                .build();
        EditUserSettingsRequest req = EditUserSettingsRequest.newBuilder()
                .setAuth(getToken())
                .setSetting(userSettings)
                .setUserId(userid)
                .build();

        sendPackage(req, CommandUtil.EditUserSettings);
    }

    public void request_EditUserSettings_social_relationship(String social_relationship, long user_id, DataSettingEvent.TYPE type) {
        isLabel = false;
        this.type = type;
        UserSettings userSettings = UserSettings.newBuilder()
                .setSocialRelationship(social_relationship)
                .build();
        EditUserSettingsRequest req = EditUserSettingsRequest.newBuilder()
                .setAuth(getToken())
                .setSetting(userSettings)
                .setUserId(user_id)
                .build();

        sendPackage(req, CommandUtil.EditUserSettings);
    }

    public void response_EditUserSettings(byte[] bytes) {
        try {
            EditUserSettingsResponse res = EditUserSettingsResponse.parseFrom(bytes);
            if (isLabel) {
                // The reply is printed as protobuf JSON and mapped by fastjson onto SortLabelBean
                // to read its label list.
                String str = JsonFormat.printer().print(res);
                try {
                    SortLabelBean object = JSON.parseObject(str, SortLabelBean.class);
                    List<LableBean> label = object.getLabel();
                    // 新建的标签（id 为 0）按名称取回服务端分配的 id
                    for (int i = 0; i < labelList.size(); i++) {
                        for (int k = 0; k < label.size(); k++) {
                            if (labelList.get(i).getId() == 0 && labelList.get(i).getName().equals(label.get(k).getName())) {
                                labelList.get(i).setId(label.get(k).getId());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UserInfoBeanDao userDao=BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                // Looks up the local record by the user id kept from the label request.
                UserInfoBean infoBean=userDao.load(user_id);
                //清空旧标签后写入新的标签列表并保存
                infoBean.getLableBeans().clear();
                infoBean.setLableBeans(labelList);
                userDao.insertOrReplace(infoBean);

                UpdateLabelEvent event=new UpdateLabelEvent();
                EventBus.getDefault().post(event);
            } else {
                // Non-label replies carry only the result code and the stored type.
                DataSettingEvent ev = new DataSettingEvent(res.getResponse().getResult(), type);
                EventBus.getDefault().post(ev);
            }


        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
