/*
 * Checks which phone contacts are registered users. The request sends the mobile ids, and the
 * response stores one ContactFriendStatusBean per returned entry, paired with the contact name
 * kept from the request. Entries with a non-zero status have their user ids collected and passed
 * to UserManager.getUserInfos so those profiles are fetched. A 401 result posts a forced logout;
 * any other result posts a PhoneMailListEvent with the code and the number of matched users.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.PhoneMailListEvent;
import com.galmevik.proto.ContactFriendStatus;
import com.galmevik.proto.ContactFriendStatusRequest;
import com.galmevik.proto.ContactFriendStatusResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactFriendStatusManager extends BaseManager {

    private static ContactFriendStatusManager instance;

    public static synchronized ContactFriendStatusManager getInstance() {
        if (instance == null) {
            instance = new ContactFriendStatusManager();
        }
        return instance;
    }

    private ContactFriendStatusManager() {
    }

    /**
     * Contact names from the last request, read by position in the response handler.
     */
    private List<String> names;

    /**
     * names must follow phoneList's order, since response entry i is stored with names.get(i).
     */
    public void request_fried_status(List<String> phoneList, List<String> names) {
        this.names = names;
        ContactFriendStatusRequest oMCGetContactFriendStatusRequest = ContactFriendStatusRequest.newBuilder()
                .setAuth(socketManager.getToken())
                .addAllMobileIds(phoneList)
                .build();
        sendPackage(oMCGetContactFriendStatusRequest, CommandUtil.ContactFriendStatus);
    }

    public void response_ContactFriendStatus(byte[] oResponse) {
        try {

            ContactFriendStatusResponse response = ContactFriendStatusResponse.parseFrom(oResponse);
            List<ContactFriendStatus> list = response.getStatusList();
            ContactFriendStatusBeanDao contactFriendStatusBeanDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
            List<Long> ids = new ArrayList<>();
            // Example: for three contacts where only the second has status 1, all three rows are
            // saved and ids holds one user id, so the event reports 1.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() != 0) {
                    ids.add(list.get(i).getUserId());
                }
                ContactFriendStatusBean friendStatusBean = new ContactFriendStatusBean(list.get(i).getMobileId(), list.get(i).getStatus(), list.get(i).getUserId(),names.get(i));
                // insertOrReplace lets a repeat lookup overwrite rows saved earlier under the same
                // key.
                contactFriendStatusBeanDao.insertOrReplace(friendStatusBean);
            }

            if (ids.size() > 0){
                UserManager.getInstance().getUserInfos(ids);
            }

            // The rows above are written before this check, whatever the result code.
            if (response.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                PhoneMailListEvent event = new PhoneMailListEvent(response.getResponse().getResult(),ids.size());
                EventBus.getDefault().post(event);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
