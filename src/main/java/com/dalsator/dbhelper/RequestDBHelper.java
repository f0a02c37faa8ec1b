/*
 * Tracks outgoing packets and unconfirmed messages in two tables, and acts on them with one-shot
 * java.util.Timer tasks when nothing has cleared them in time. A payload inserted here is
 * rechecked after 6 s: if it is still type 1 with a nonzero sequence, it is set to type 2 and a
 * TimeOutEvent is posted on EventBus, while confirmSendPacketBean writes type 0 to stop that. A
 * SendMessageFailBean row acts as a pending marker for a message. Its timer deletes the marker
 * and, if the message is still loadingType 1, either marks it failed and posts SEND_MESSAGE_FAIL
 * or hands it to MessageManager for a resend. Each method does nothing, or returns null, when the
 * DAO session is null.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.queue.SendMessageFailBean;
import com.dalsator.dbbean.queue.SendMessageFailBeanDao;
import com.dalsator.dbbean.queue.SendPayLoadBean;
import com.dalsator.dbbean.queue.SendPayLoadBeanDao;
import com.dalsator.event.MessageEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.message.MessageManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RequestDBHelper {

    /**
     * Any message that still has a marker row is set to loadingType 2, the same value the timers
     * write on failure. The markers themselves stay, and markers whose message no longer exists
     * are skipped.
     */
    public static void initSendMessageFailBean(){
        if (BaseApplication.getInstance().getDaoSession() != null) {
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

            List<SendMessageFailBean> sendMessageFailBeans = BaseApplication.getInstance().getDaoSession().getSendMessageFailBeanDao().loadAll();
            if (sendMessageFailBeans != null){
                for (SendMessageFailBean sendMessageFailBean : sendMessageFailBeans) {
                    MessageBean messageBean = messageBeanDao.load(sendMessageFailBean.getMessageId());
                    if (messageBean != null){
                        messageBean.setLoadingType(2);
                        messageBeanDao.insertOrReplace(messageBean);
                    }
                }
            }
        }
    }

    /**
     * Sets every stored payload's sequence to -1 in one transaction; SendPayLoadDBHelper's method
     * of the same name writes 0 instead.
     */
    public static void clearSendPayLoadBeanSeq() {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            SendPayLoadBeanDao sendPayLoadBeanDao = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao();
            List<SendPayLoadBean> list = sendPayLoadBeanDao.loadAll();
            if (list != null) {
                for (SendPayLoadBean sendPayLoadBean : list) {
                    sendPayLoadBean.setSequence(-1);
                }
                sendPayLoadBeanDao.insertOrReplaceInTx(list);
            }
        }
    }


    // 保存数据库用于重发
    public static void insertSendPayLoadBean(SendPayLoadBean sendPayLoadBean) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            final SendPayLoadBeanDao sendPayLoadBeanDao = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao();
            // The row is stored before the timer is scheduled, so the timer's lookup can find it.
            sendPayLoadBeanDao.insertOrReplace(sendPayLoadBean);

            // A new Timer, and so a new thread, is created per call; the task cancels it on its
            // only run so that thread can end.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // Re-reads the row by the sequence of the bean passed in; if no row with that
                    // sequence remains, nothing happens.
                    SendPayLoadBean sendPayLoadBeanTemp = getSendPayLoadBean(sendPayLoadBean.getSequence());
                    if (sendPayLoadBeanTemp != null) {
                        // Only type 1 is acted on. A packet confirmed to type 0 never times out,
                        // and writing type 2 here keeps the event from firing twice; sequence 0 is
                        // also skipped.
                        if (sendPayLoadBeanTemp.getType() == 1) {
                            if (sendPayLoadBeanTemp.getSequence() != 0) { // 发送请求 超过6秒没回来 发超时广播
                                sendPayLoadBeanTemp.setType(2);
                                sendPayLoadBeanDao.insertOrReplace(sendPayLoadBeanTemp);
                                TimeOutEvent timeOutEvent = new TimeOutEvent();
                                timeOutEvent.setSequece(sendPayLoadBeanTemp.getSequence());
                                EventBus.getDefault().post(timeOutEvent);
                            }
                        }
                    }
                }
            }, 6000L);

        }
    }

    // 确认发送的数据包
    public static void confirmSendPacketBean(int sequencs) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            SendPayLoadBeanDao sendPayLoadBeanDao = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao();
            List<SendPayLoadBean> list = sendPayLoadBeanDao.queryBuilder().where(SendPayLoadBeanDao.Properties.Sequence.eq(sequencs)).list();
            if (list != null && list.size() > 0) {
                SendPayLoadBean sendPayLoadBean = list.get(0);
                sendPayLoadBean.setType(0);
                sendPayLoadBeanDao.insertOrReplace(sendPayLoadBean);
            }
        }
    }

    /**
     * First row with that sequence, or null. The payload timer also uses this.
     */
    public static SendPayLoadBean getSendPayLoadBean(int sequencs) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            List<SendPayLoadBean> list = BaseApplication.getInstance().getDaoSession().getSendPayLoadBeanDao().queryBuilder().where(SendPayLoadBeanDao.Properties.Sequence.eq(sequencs)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * First marker with that message id, or null.
     */
    public static SendMessageFailBean getSendMessageFailBean(long msgId) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            List<SendMessageFailBean> list = BaseApplication.getInstance().getDaoSession().getSendMessageFailBeanDao().queryBuilder().where(SendMessageFailBeanDao.Properties.MessageId.eq(msgId)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }


    /**
     * isTrans picks the timer. true waits 33 s and then fails the message. false waits 6 s and
     * then resends it, or fails it if it is already over 33 s old.
     */
    public static void insertSendMessageFailBean(final SendMessageFailBean sendMessageFailBean, boolean isTrans) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            SendMessageFailBeanDao sendMessageFailBeanDao = BaseApplication.getInstance().getDaoSession().getSendMessageFailBeanDao();
            // The marker must be stored before the timer fires; removing it earlier through
            // deleteSendMessageFailBean makes the timer do nothing.
            sendMessageFailBeanDao.insertOrReplace(sendMessageFailBean);
            if (isTrans) {
                // 33秒后仍未确认则置为发送失败
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // The marker is deleted before the message is checked, so this timer acts
                        // on it once.
                        SendMessageFailBean sendMessageFailBeanNew = getSendMessageFailBean(sendMessageFailBean.getMessageId());
                        if (sendMessageFailBeanNew != null) {
                            deleteSendMessageFailBean(sendMessageFailBeanNew.getMessageId());
                            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                            MessageBean messageBean = messageBeanDao.load(sendMessageFailBeanNew.getMessageId());
                            if (messageBean != null) {
                                // Only a message still in loadingType 1 is failed; any other state
                                // is left as it is.
                                if (messageBean.getLoadingType() == 1) {
                                    messageBean.setLoadingType(2);
                                    BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace(messageBean);
                                    // The event carries the sender, the target user or group, and
                                    // the message id, so listeners can find the conversation and
                                    // the message to update.
                                    MessageEvent messageEvent = new MessageEvent();
                                    messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
                                    messageEvent.setFromUserId(messageBean.getFrom_user_id());
                                    messageEvent.setToUserId(messageBean.getTo_user_id());
                                    messageEvent.setToGroupId(messageBean.getTo_group_id());
                                    messageEvent.setOldMsgId(messageBean.getMsg_id());
                                    EventBus.getDefault().post(messageEvent);
                                }
                            }
                        }
                    }
                }, 33000L);
            } else {
                // 6秒后仍未确认则重发，超过33秒则置为发送失败
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        // Same lookup and marker deletion as the 33-second branch.
                        SendMessageFailBean sendMessageFailBeanNew = getSendMessageFailBean(sendMessageFailBean.getMessageId());
                        if (sendMessageFailBeanNew != null) {
                            deleteSendMessageFailBean(sendMessageFailBeanNew.getMessageId());
                            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                            MessageBean messageBean = messageBeanDao.load(sendMessageFailBeanNew.getMessageId());
                            if (messageBean != null) {
                                if (messageBean.getLoadingType() == 1) {

                                    // Age is measured from server_time. Example: a message created
                                    // 6 s ago gives 6000, which is not over 33000, so it is
                                    // resent; one whose server_time is 40 s old is failed instead.
                                    if (System.currentTimeMillis() - messageBean.getServer_time() > 33000L) {
                                        //重发已经无效忽略之前重发
                                        messageBean.setLoadingType(2);
                                        BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace(messageBean);
                                        MessageEvent messageEvent = new MessageEvent();
                                        messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
                                        messageEvent.setFromUserId(messageBean.getFrom_user_id());
                                        messageEvent.setToUserId(messageBean.getTo_user_id());
                                        messageEvent.setToGroupId(messageBean.getTo_group_id());
                                        messageEvent.setOldMsgId(messageBean.getMsg_id());
                                        EventBus.getDefault().post(messageEvent);
                                    } else {
                                        MessageManager.getInstance().reSendMessage(messageBean);
                                    }
                                }
                            }
                        }
                    }
                }, 6000L);
            }
        }
    }

    /**
     * When this removes the message's marker before its timer fires, the timer finds nothing and
     * stops.
     */
    public static void deleteSendMessageFailBean(long messageId) {
        if (BaseApplication.getInstance().getDaoSession() != null) {
            BaseApplication.getInstance().getDaoSession().getSendMessageFailBeanDao().deleteByKey(messageId);
        }
    }

}
