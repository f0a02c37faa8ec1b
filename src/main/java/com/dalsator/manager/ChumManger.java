/*
 * Client-side manager for intimate-relationship ("chum") calls to the server. Each request method
 * builds a protobuf request carrying the auth token from getToken(), passes it to sendPackage with
 * a CommandUtil command code, and returns sendPackage's int result. The matching *_response method
 * parses the reply bytes into a new ChumEvent holding the given sequence number and the server
 * result code, then posts it on the default EventBus. Only the config response writes local state,
 * replacing the stored IntimateRelationshipConfigBean rows. The single shared instance is reached
 * through getInstance.
 */
package com.dalsator.manager;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.chum.ChumBean;
import com.dalsator.dbbean.chum.IntimateRelationshipApplyBean;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBeanDao;
import com.dalsator.event.ChumEvent;
import com.galmevik.proto.ConfirmIntimateRelationshipApplyRequest;
import com.galmevik.proto.ConfirmIntimateRelationshipApplyResponse;
import com.galmevik.proto.GetIntimateRelationshipApplyListRequest;
import com.galmevik.proto.GetIntimateRelationshipApplyListResponse;
import com.galmevik.proto.GetIntimateRelationshipConfigRequest;
import com.galmevik.proto.GetIntimateRelationshipConfigResponse;
import com.galmevik.proto.GetUnreadIntimateRelationshipApplyRequest;
import com.galmevik.proto.GetUnreadIntimateRelationshipApplyResponse;
import com.galmevik.proto.GetUserIntimateRelationshipRequest;
import com.galmevik.proto.GetUserIntimateRelationshipResponse;
import com.galmevik.proto.IntimateRelationship;
import com.galmevik.proto.IntimateRelationshipApply;
import com.galmevik.proto.SendIntimateRelationshipApplyRequest;
import com.galmevik.proto.SendIntimateRelationshipApplyResponse;
import com.galmevik.proto.SetIntimateRelationshipPublicStatusRequest;
import com.galmevik.proto.SetIntimateRelationshipPublicStatusResponse;
import com.galmevik.proto.UnbindIntimateRelationshipRequest;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChumManger extends BaseManager {

    /**
     * The shared manager, created lazily by the first getInstance call and kept for the life of
     * the process.
     */
    private static ChumManger instance = null;

    private ChumManger() {
    }

    /**
     * Synchronized, so two threads calling at the same time cannot both see null and build two
     * managers.
     */
    public synchronized static ChumManger getInstance() {
        if (instance == null) {
            instance = new ChumManger();
        }
        return instance;
    }


    /**
     * Asks the server for the relationship config list; the token is the only request field.
     */
    public int GetIntimateRelationshipConfig() {
        // 获取密友关系配置
        LogUtil.e("==GetIntimateRelationshipConfig==");
        GetIntimateRelationshipConfigRequest getIntimateRelationshipConfigRequest = GetIntimateRelationshipConfigRequest.newBuilder()
                .setAuth(getToken())
                .build();

        return sendPackage(getIntimateRelationshipConfigRequest, CommandUtil.GetIntimateRelationshipConfig);
    }

    /**
     * On result 200 with a non-empty list, the local config table is replaced before the event is
     * posted, so subscribers that react to the event can read fresh rows from the database.
     */
    public void GetIntimateRelationshipConfig_response(byte[] data, int sequece) {
        GetIntimateRelationshipConfigResponse getIntimateRelationshipConfigResponse;

        try {
            getIntimateRelationshipConfigResponse = GetIntimateRelationshipConfigResponse.parseFrom(data);
            // Prints the protobuf as JSON so fastjson can map it onto ChumBean; ChumBean's fields
            // must match the names JsonFormat emits, or getData comes back empty or null.
            String json = JsonFormat.printer().print(getIntimateRelationshipConfigResponse);
            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            chum_event.setCode(getIntimateRelationshipConfigResponse.getResponse().getResult());
            LogUtil.e("==GetIntimateRelationshipConfig_response=="+getIntimateRelationshipConfigResponse.getResponse().getResult());
            // 200 is the only code treated as success; any other code skips the cache update but
            // still posts the event with that code.
            if (getIntimateRelationshipConfigResponse.getResponse().getResult() == 200) {

                ChumBean chumBean = JSON.parseObject(json, ChumBean.class);
                LogUtil.e("===="+json);
                List<IntimateRelationshipConfigBean> config_beans = chumBean.getData();
                IntimateRelationshipConfigBeanDao configBeanDao = BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao();
                // An absent or empty list leaves the old cached config in place. Deleting
                // everything first means configs the server no longer returns do not stay behind.
                if (null != config_beans && config_beans.size() > 0) {
                    configBeanDao.deleteAll();
                    configBeanDao.insertOrReplaceInTx(config_beans);
                }
            }
            // Posted for every parsed reply, success or not, carrying only the sequence and code;
            // config data goes through the database, not the event.
            EventBus.getDefault().post(chum_event);
        } catch (InvalidProtocolBufferException e) {
            // A malformed reply is rethrown unchecked, and no event is posted for that sequence.
            throw new RuntimeException(e);
        }
    }

    /**
     * user_id picks whose relationships are fetched.
     */
    public int GetUserIntimateRelationship(long user_id) {
        // 获取用户的密友关系
        GetUserIntimateRelationshipRequest getUserIntimateRelationshipRequest = GetUserIntimateRelationshipRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .build();

        return sendPackage(getUserIntimateRelationshipRequest, CommandUtil.GetUserIntimateRelationship);
    }

    public void GetUserIntimateRelationship_response(byte[] data, int sequece) {
        GetUserIntimateRelationshipResponse getUserIntimateRelationshipResponse;

        try {
            getUserIntimateRelationshipResponse = GetUserIntimateRelationshipResponse.parseFrom(data);
            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            chum_event.setCode(getUserIntimateRelationshipResponse.getResponse().getResult());
            List<IntimateRelationshipBean> ship_beans = new ArrayList<>();
            // Beans are built only when the result is 200 and the list has entries. Otherwise
            // ship_beans stays the empty list created above, so the event always carries a
            // non-null list.
            if (getUserIntimateRelationshipResponse.getResponse().getResult() == 200 && getUserIntimateRelationshipResponse.getInfoList().size() > 0) {
                for (int i = 0; i < getUserIntimateRelationshipResponse.getInfoList().size(); i++) {
                    // getInfo(i) and getInfoList().get(i) read the same entry. The bean gets the
                    // relationship id, the related user's id, public status, username and avatar,
                    // in that order. For example, two entries yield two beans in server order.
                    IntimateRelationshipBean intimateRelationshipBean = new IntimateRelationshipBean(
                            getUserIntimateRelationshipResponse.getInfo(i).getId(),
                            getUserIntimateRelationshipResponse.getInfo(i).getUserInfo().getUserId(),
                            getUserIntimateRelationshipResponse.getInfo(i).getPublicStatus(),
                            getUserIntimateRelationshipResponse.getInfoList().get(i).getUserInfo().getUsername(),
                            getUserIntimateRelationshipResponse.getInfoList().get(i).getUserInfo().getAvatar()
                    );
                    ship_beans.add(intimateRelationshipBean);
                }
            }

            chum_event.setShip_beans(ship_beans);

            EventBus.getDefault().post(chum_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks for pending applications the user has not read; the token is the only field.
     */
    public int GetUnreadIntimateRelationshipApply() {

        GetUnreadIntimateRelationshipApplyRequest getUnreadIntimateRelationshipApplyRequest = GetUnreadIntimateRelationshipApplyRequest.newBuilder()
                .setAuth(getToken())
                .build();

        return sendPackage(getUnreadIntimateRelationshipApplyRequest, CommandUtil.GetUnreadIntimateRelationshipApply);
    }

    public void GetUnreadIntimateRelationshipApply_response(byte[] data, int sequece) {
        GetUnreadIntimateRelationshipApplyResponse getUnreadIntimateRelationshipApplyResponse = null;

        try {
            getUnreadIntimateRelationshipApplyResponse = GetUnreadIntimateRelationshipApplyResponse.parseFrom(data);
            ChumEvent emoticons_event = new ChumEvent();
            emoticons_event.setSequece(sequece);

            emoticons_event.setCode(getUnreadIntimateRelationshipApplyResponse.getResponse().getResult());
            // The unread count and the apply list are set only on 200, so on failure the event
            // holds just the sequence and code.
            if (getUnreadIntimateRelationshipApplyResponse.getResponse().getResult() == 200) {
                emoticons_event.setUnread_count(getUnreadIntimateRelationshipApplyResponse.getUnreadCount());
                List<IntimateRelationshipApplyBean> applyBeans = new ArrayList<>();
                for (int i = 0; i < getUnreadIntimateRelationshipApplyResponse.getListList().size(); i++) {
                    // Each apply becomes a bean of id, config id, user id and status, keeping
                    // server order. An empty server list still sets an empty applyBeans list.
                    IntimateRelationshipApplyBean intimateRelationshipApplyBean = new IntimateRelationshipApplyBean(
                            getUnreadIntimateRelationshipApplyResponse.getListList().get(i).getId(),
                            getUnreadIntimateRelationshipApplyResponse.getListList().get(i).getConfigId(),
                            getUnreadIntimateRelationshipApplyResponse.getListList().get(i).getUserId(),
                            getUnreadIntimateRelationshipApplyResponse.getListList().get(i).getStatus()
                    );
                    applyBeans.add(intimateRelationshipApplyBean);
                }
                emoticons_event.setApplyBeans(applyBeans);
            }
            EventBus.getDefault().post(emoticons_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies for a relationship with user_id. id is sent as the request's id field, and
     * _is_public_relations becomes the requested public status.
     */
    public int SendIntimateRelationshipApply(long user_id, long id, boolean _is_public_relations) {

        // 发送密友关系申请
        SendIntimateRelationshipApplyRequest sendIntimateRelationshipApplyRequest = SendIntimateRelationshipApplyRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setId(id)
                .setPublicStatus(_is_public_relations)
                .build();
        return sendPackage(sendIntimateRelationshipApplyRequest, CommandUtil.SendIntimateRelationshipApply);
    }

    public void SendIntimateRelationshipApply_response(byte[] data, int sequece) {
        SendIntimateRelationshipApplyResponse sendIntimateRelationshipApplyResponse = null;

        try {
            sendIntimateRelationshipApplyResponse = SendIntimateRelationshipApplyResponse.parseFrom(data);

            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            // Tags the event with "send", so subscribers can tell this reply apart from other
            // ChumEvents, which this class posts without that tag.
            chum_event.setSend_chum("send");
            chum_event.setCode(sendIntimateRelationshipApplyResponse.getResponse().getResult());

            EventBus.getDefault().post(chum_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Answers the application named by apply_id; status is forwarded unchanged, and its meaning is
     * decided by the server.
     */
    public int confirmIntimateRelationshipApply(long apply_id, int status) {
        // 处理密友关系申请
        ConfirmIntimateRelationshipApplyRequest confirmIntimateRelationshipApplyRequest = ConfirmIntimateRelationshipApplyRequest.newBuilder()
                .setAuth(getToken())
                .setId(apply_id)
                .setStatus(status)
                .build();
        return sendPackage(confirmIntimateRelationshipApplyRequest, CommandUtil.ConfirmIntimateRelationshipApply);
    }

    /**
     * Only the result code is passed on, so callers must refetch lists to see the new application
     * state.
     */
    public void ConfirmIntimateRelationshipApply_response(byte[] data, int sequece) {
        ConfirmIntimateRelationshipApplyResponse confirmIntimateRelationshipApplyResponse = null;

        try {
            confirmIntimateRelationshipApplyResponse = ConfirmIntimateRelationshipApplyResponse.parseFrom(data);

            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            chum_event.setCode(confirmIntimateRelationshipApplyResponse.getResponse().getResult());
            EventBus.getDefault().post(chum_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Lists applications filtered by status. The page argument goes through getPage from the base
     * manager to build the request's page field.
     */
    public int GetIntimateRelationshipApplyList(int status, long page) {
        // 获取密友申请列表
        GetIntimateRelationshipApplyListRequest getIntimateRelationshipApplyListRequest = GetIntimateRelationshipApplyListRequest.newBuilder()
                .setAuth(getToken())
                .setStatus(status)
                .setPage(getPage(page))
                .build();
        return sendPackage(getIntimateRelationshipApplyListRequest, CommandUtil.GetIntimateRelationshipApplyList);
    }

    public void GetIntimateRelationshipApplyList_response(byte[] data, int sequece) {
        GetIntimateRelationshipApplyListResponse getIntimateRelationshipApplyListResponse = null;

        try {
            getIntimateRelationshipApplyListResponse = GetIntimateRelationshipApplyListResponse.parseFrom(data);

            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            chum_event.setCode(getIntimateRelationshipApplyListResponse.getResponse().getResult());

            // Paging fields are copied only on 200. Callers can stop asking for more pages once
            // is_end is true, and next_cursor holds the server's position for the next request.
            if (getIntimateRelationshipApplyListResponse.getResponse().getResult() == 200) {
                chum_event.setIs_end(getIntimateRelationshipApplyListResponse.getPage().getIsEnd());
                chum_event.setNext_cursor(getIntimateRelationshipApplyListResponse.getPage().getNextCursor());
                // applyBeans is set only when the page has entries. An empty page leaves that
                // field as ChumEvent's default rather than an empty list, unlike the unread-apply
                // handler.
                if (getIntimateRelationshipApplyListResponse.getListList().size() > 0) {
                    List<IntimateRelationshipApplyBean> applyBeans = new ArrayList<>();
                    for (int i = 0; i < getIntimateRelationshipApplyListResponse.getListList().size(); i++) {
                        IntimateRelationshipApplyBean intimateRelationshipApplyBean = new IntimateRelationshipApplyBean(
                                getIntimateRelationshipApplyListResponse.getListList().get(i).getId(),
                                getIntimateRelationshipApplyListResponse.getListList().get(i).getConfigId(),
                                getIntimateRelationshipApplyListResponse.getListList().get(i).getUserId(),
                                getIntimateRelationshipApplyListResponse.getListList().get(i).getStatus()
                        );
                        applyBeans.add(intimateRelationshipApplyBean);
                    }

                    chum_event.setApplyBeans(applyBeans);
                }
            }

            EventBus.getDefault().post(chum_event);
            getIntimateRelationshipApplyListResponse.getPage();
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks the server to end the relationship with user_id.
     */
    public int UnbindIntimateRelationship(long user_id) {
        UnbindIntimateRelationshipRequest unbindIntimateRelationshipRequest = UnbindIntimateRelationshipRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .build();
        return sendPackage(unbindIntimateRelationshipRequest, CommandUtil.UnbindIntimateRelationship);
    }

    /**
     * Only the common response's result code is read from the parsed reply and passed on with the
     * sequence.
     */
    public void UnbindIntimateRelationship_response(byte[] data, int sequece) {
        ConfirmIntimateRelationshipApplyResponse unbindIntimateRelationshipResponse = null;

        try {
            unbindIntimateRelationshipResponse = ConfirmIntimateRelationshipApplyResponse.parseFrom(data);

            ChumEvent chum_event = new ChumEvent();
            chum_event.setSequece(sequece);
            chum_event.setCode(unbindIntimateRelationshipResponse.getResponse().getResult());
            EventBus.getDefault().post(chum_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Changes whether the relationship with user_id is shown publicly, using the given flag.
     */
    public int SetIntimateRelationshipPublicStatus(long user_id, boolean _is_public_relatio) {
        SetIntimateRelationshipPublicStatusRequest setIntimateRelationshipPublicStatusRequest = SetIntimateRelationshipPublicStatusRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setPublicStatus(_is_public_relatio)
                .build();
        return sendPackage(setIntimateRelationshipPublicStatusRequest, CommandUtil.SetIntimateRelationshipPublicStatus);
    }

    /**
     * Posts just the sequence and result code; the new public status is not echoed back in the
     * event.
     */
    public void SetIntimateRelationshipPublicStatus_response(byte[] data, int sequece) {
        SetIntimateRelationshipPublicStatusResponse setIntimateRelationshipPublicStatusResponse = null;

        try {
            setIntimateRelationshipPublicStatusResponse = SetIntimateRelationshipPublicStatusResponse.parseFrom(data);

            ChumEvent change_event = new ChumEvent();
            change_event.setSequece(sequece);
            change_event.setCode(setIntimateRelationshipPublicStatusResponse.getResponse().getResult());

            EventBus.getDefault().post(change_event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

}
