/*
 * Keeps label create, edit and delete on the server in step with the label lists stored on each
 * cached UserInfoBean. A successful create or edit posts a NewLabelEvent, and a successful delete
 * posts a DeleteLabelEvent; each carries the sequence and is posted after any database writes. Any
 * other result shows a toast and posts nothing, and a payload that fails to parse is only printed.
 * A delete changes no cached user rows here; only the event reports it.
 */
package com.dalsator.manager;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.DeleteLabelEvent;
import com.dalsator.event.NewLabelEvent;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.CreateNewLabelAndTagRequest;
import com.galmevik.proto.CreateNewLabelAndTagResponse;
import com.galmevik.proto.DeleteLabelRequest;
import com.galmevik.proto.EditUserLabelRequest;
import com.galmevik.proto.EditUserLabelResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton. The response methods read the label name, users and id back from the request sent
 * under their sequence, and an edit's old members from pendingOldUsers. The delete request stores
 * position in a field, so a second delete sent before the first reply overwrites it.
 */
public class
LabelManager extends BaseManager {
    private static LabelManager instance;
    /**
     * Holds the old members passed to the most recent edit. The edit reply falls back to it only
     * when its sequence has no entry in pendingOldUsers.
     */
    private List<Long> oldUsers;
    /**
     * The list position given to deleteLabel. It is never sent to the server and is handed back
     * unchanged in DeleteLabelEvent.
     */
    private int position;
    /**
     * Old members of sent edit requests whose reply has not arrived, keyed by request sequence.
     */
    private final Map<Integer, List<Long>> pendingOldUsers = new ConcurrentHashMap<>();

    /**
     * Lazy, synchronized creation. Because the constructor is private, this method is the only way
     * to get an instance.
     */
    public synchronized static LabelManager getInstance() {
        if (LabelManager.instance == null) {
            LabelManager.instance = new LabelManager();
        }
        return LabelManager.instance;
    }

    private LabelManager() {

    }

    //标签编辑
    public int editLabel(String labelName,boolean updateUsers,List<Long> oldUsers, List<Long> labelUsers, long labelId) {
        // The response reads labelId back from this request to find that label in each user's
        // list.
        this.oldUsers = oldUsers;
        EditUserLabelRequest editUserLabelRequest  = EditUserLabelRequest.newBuilder()
                .setAuth(getToken())
                .setLabelId(labelId)
                .setUpdateUsers(updateUsers)
                .addAllLabelUsers(labelUsers)
                .setLabelName(labelName)
                .build();
        // The map entry is added after sendPackage because its key is the sequence that call
        // returns. editLabelResponse removes the entry again.
        int sequence = sendPackage(editUserLabelRequest, CommandUtil.EDIT_LABEL);
        pendingOldUsers.put(sequence, oldUsers);
        return sequence;
    }

    public void editLabelResponse(byte[] payload, int sequence) {
        try {
            EditUserLabelResponse response = EditUserLabelResponse.parseFrom(payload);
            // remove both reads the entry and drops it, so answered edits do not stay in the map.
            List<Long> oldUsers = pendingOldUsers.containsKey(sequence) ? pendingOldUsers.remove(sequence) : this.oldUsers;
            if (response.getResponse().getResult() == 200) {
                // The sent request is re-parsed from the stored bytes rather than kept as an
                // object, which is how the new members, name and id are recovered.
                EditUserLabelRequest request = EditUserLabelRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
                List<Long> users = request.getLabelUsersList();
                String labelName = request.getLabelName();
                long labelId = request.getLabelId();

                UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                UserInfoBean userInfoBean;
                // First the label is stripped from every old member, then it is added to every new
                // member, so a user in both lists ends with one copy. For example, with old [1,2]
                // and new [2,3], user 1 loses it, user 2 loses and regains it, and user 3 gains
                // it.
                if(oldUsers.size()>0){
                    //全量修改前，先清除用户之前的这个标签
                    for(int i=0;i<oldUsers.size();i++){
                        userInfoBean = userInfoBeanDao.load(oldUsers.get(i));
                        for(int j=0;j<userInfoBean.getLableBeans().size();j++){
                            // A match is made by label id only, and the break removes just the
                            // first matching entry for each user.
                            if(userInfoBean.getLableBeans().get(j).getId() == labelId){
                                userInfoBean.getLableBeans().remove(j);
                                break;
                            }
                        }
                        // The user is written back even when no entry matched.
                        userInfoBeanDao.insertOrReplace(userInfoBean);
                    }

                }

                for(int i=0;i<(users.size());i++){
                    userInfoBean = userInfoBeanDao.load(users.get(i));

                    List<LableBean> labelList = new ArrayList<>();
                    LableBean labelBean = new LableBean();
                    labelBean.setId(labelId);
                    labelBean.setName(labelName);
                    // The label is appended when the user already has labels. Otherwise a fresh
                    // one-element list is set, which covers both a null list and an empty one.
                    if(userInfoBean.getLableBeans() != null && userInfoBean.getLableBeans().size() > 0){
                        userInfoBean.getLableBeans().add(labelBean);
                    }else{
                        labelList.add(labelBean);
                        userInfoBean.setLableBeans(labelList);
                    }
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                }

                NewLabelEvent newLabelEvent = new NewLabelEvent();
                newLabelEvent.setSequece(sequence);
                EventBus.getDefault().post(newLabelEvent);
            } else {
                ToastUtil.getInstance()._short(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.edt_failure));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }

    //创建标签
    public int createLabel(String labelName, List<Long> labelUsers) {
        // No local state is kept for a create, because createLabelResponse reads the name and
        // users back from this stored request.
        CreateNewLabelAndTagRequest createNewLabelAndTagRequest  = CreateNewLabelAndTagRequest.newBuilder()
                .setAuth(getToken())
                .setLabelName(labelName)
                .addAllUsers(labelUsers)
                .build();
        int sequence = sendPackage(createNewLabelAndTagRequest, CommandUtil.CREATE_LABEL);
        return sequence;
    }

    public void createLabelResponse(byte[] payload, int sequence) {
        try {
            CreateNewLabelAndTagResponse response = CreateNewLabelAndTagResponse.parseFrom(payload);
            if(response.getResponse().getResult() == 200){
                CreateNewLabelAndTagRequest request = CreateNewLabelAndTagRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
                List<Long> users = request.getUsersList();
                String labelName = request.getLabelName();

                UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

                for(int i=0;i<(users.size());i++){
                    UserInfoBean userInfoBean = userInfoBeanDao.load(users.get(i));

                    List<LableBean> labelList = new ArrayList<>();
                    LableBean labelBean = new LableBean();
                    // The new label's id comes from the response, because the create request
                    // carries none.
                    labelBean.setId(response.getLabelId());
                    labelBean.setName(labelName);
                    if(userInfoBean.getLableBeans() != null && userInfoBean.getLableBeans().size() > 0){
                        userInfoBean.getLableBeans().add(labelBean);
                    }else{
                        labelList.add(labelBean);
                        userInfoBean.setLableBeans(labelList);
                    }
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                }

                NewLabelEvent newLabelEvent = new NewLabelEvent();
                newLabelEvent.setSequece(sequence);
                EventBus.getDefault().post(newLabelEvent);
            }else{
                ToastUtil.getInstance()._short(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.creation_failure));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }

    //删除标签
    public int deleteLabel(long labelId,int position) {
        // Only position is stored locally; the label id travels in the request.
        this.position = position;
        DeleteLabelRequest deleteLabelRequest = DeleteLabelRequest.newBuilder()
                .setAuth(getToken())
                .setLabelId(labelId)
                .build();

        int sequece = sendPackage(deleteLabelRequest, CommandUtil.DELETE_LABEL);
        return sequece;
    }

    public void deleteLabelResponse(byte[] payload, int sequence) {

        try {
            BaseResponse response = CreateNewLabelAndTagResponse.parseFrom(payload).getResponse();
            // A 200 result posts the event with the stored position. A 406 result gets its own
            // toast string, and every other code gets the generic failure toast.
            if(response.getResult() == 200){
                DeleteLabelEvent deleteLabelEvent = new DeleteLabelEvent(position);
                deleteLabelEvent.setSequece(sequence);
                EventBus.getDefault().post(deleteLabelEvent);
            }else if(response.getResult() == 406){
                ToastUtil.getInstance()._short(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.toast_specifies_that_the_label_is_in_ues));
            }else{
                ToastUtil.getInstance()._short(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.public_fall));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }
}
