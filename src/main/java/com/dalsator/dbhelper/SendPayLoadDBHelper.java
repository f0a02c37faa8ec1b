/*
 * Manages the SendPayLoadBean table without timers. It lists queued send-message payloads or all
 * payloads, resets sequences, and inserts, finds and deletes rows. Each method does nothing,
 * returns null, or returns an empty list when the DAO session is null. RequestDBHelper works on
 * the same table.
 */
package com.dalsator.dbhelper;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.queue.SendPayLoadBean;
import com.dalsator.dbbean.queue.SendPayLoadBeanDao;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

public class SendPayLoadDBHelper {

    // 获取发送消息数据包
    public static List<SendPayLoadBean> getSendingMessagePayLoadList() {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            // Only payloads whose commandId equals CommandUtil.SendMessage are returned.
            List<SendPayLoadBean> list = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().queryBuilder().where(SendPayLoadBeanDao.Properties.CommandId.eq(CommandUtil.SendMessage)).list();
            if (list != null) {
                return list;
            }
        }
        // An empty list rather than null, so callers can iterate without a check.
        return new ArrayList<>();
    }
    // 对所有发送消息查询
    public static List<SendPayLoadBean> getAllSendPayLoadBean() {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            List<SendPayLoadBean> list = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().loadAll();
            if (list != null) {
                return list;
            }
        }
        return new ArrayList<>();
    }
    /**
     * Every sequence becomes 0 in one transaction. RequestDBHelper's timeout task skips sequence
     * 0, and later lookups by sequence 0 can match any of these rows.
     */
    public static void clearSendPayLoadBeanSeq() {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            SendPayLoadBeanDao sendPayLoadBeanDao = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao();
            List<SendPayLoadBean> list = sendPayLoadBeanDao.loadAll();
            if (list != null) {
                for (SendPayLoadBean sendPayLoadBean : list) {
                    sendPayLoadBean.setSequence(0);
                }
                sendPayLoadBeanDao.insertOrReplaceInTx(list);
            }
        }
    }

    public static void deleteSendPayLoadBean(long msgId) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            // Deletes by primary key using the value passed; no matching key means no change.
            BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().deleteByKey(msgId);
        }
    }

    // 保存数据库用于重发
    public static void insertSendPayLoadBean(SendPayLoadBean sendPayLoadBean) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().insertOrReplace(sendPayLoadBean);
            // Logs the sequence of each stored payload.
            LogUtil.e(sendPayLoadBean.getSequence() + ">>>>>>>>>>>>>>>>>>>>>>>>");
        }
    }

    // 查询数据包
    public static SendPayLoadBean getSendPayLoadBean(int sequencs) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            // First row with that sequence, or null.
            List<SendPayLoadBean> list = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().queryBuilder().where(SendPayLoadBeanDao.Properties.Sequence.eq(sequencs)).list();
            if (list != null && list.size() > 0) {
                LogUtil.e(sequencs + ">>>>>>>>>>>>>>>>>>>>>>>>");
                return list.get(0);
            }
        }
        return null;
    }

    // 移除发送的数据包
    public static void removeSendPacketBean(int sequencs) {
        // Only the first match is deleted. Example: after clearSendPayLoadBeanSeq sets three rows
        // to 0, removeSendPacketBean(0) removes one of them and leaves two.
        if (BaseApplication.getInstance().getDaoSession() != null) {
            SendPayLoadBeanDao sendPayLoadBeanDao = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao();
            List<SendPayLoadBean> list = sendPayLoadBeanDao.queryBuilder().where(SendPayLoadBeanDao.Properties.Sequence.eq(sequencs)).list();
            if (list != null && list.size() > 0) {
                SendPayLoadBean sendPayLoadBean = list.get(0);
                sendPayLoadBeanDao.delete(sendPayLoadBean);
                LogUtil.e(sequencs + ">>>>>>>>>>>>>>>>>>>>>>>>");
            }
        }
    }
}
