/*
 * Builds the confirmation dialogs for forwarding content to a group or to a single user and, on
 * confirm, turns that content into outgoing messages. Every entry point inflates the same
 * middle_dialog layout and fills its header with the target's avatar and name. It then shows a
 * preview chosen by message type or collected resource type, and wires a confirm button that
 * builds or rewrites a MessageBean before handing it to MessageManager. Where a chat type is set
 * explicitly, group sends use 1 and user sends use 0. forward relies on initDialogView having
 * filled the shared static view fields first. Helpers order batches by server_time and scale
 * preview images into a few fixed size bands.
 */
package com.dalsator.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.DpAndPx;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.LinkBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.message.HistoryRecordMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.kotlin.db.BurnUserDBHelper;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.view.RoundImageView;
import com.galmevik.utils.Snowflake;

import java.util.List;

public class ForwardUtils {
    /**
     * Shared view state used only by forward. initDialogView assigns all of these, and forward and
     * its click handlers read them afterwards. The handlers read the fields when clicked, so they
     * act on whichever dialog initDialogView built most recently. Every other method here declares
     * locals with the same names and leaves these fields untouched.
     */
    private static Dialog dialog;
    private static RoundImageView head;
    private static TextView name;
    private static TextView contentTv;
    private static ImageView contentIv;
    private static EditText contentEt;
    private static Button confirmBt;
    private static Button cancelBt;

    /**
     * 转发超链接消息
     */
    public static void forwardMark(long groupId, Context context, LinkBean linkBean) {
        // Each call builds its own dialog from middle_dialog, centred and sized to its content.
        // With setCancelable(false) the back key and outside touches do not close it, so only the
        // two buttons dismiss it. The other group methods build their dialog the same way.
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);

        // A null link has nothing to preview or send, so the dialog that was just shown closes
        // again at once and no button listeners are attached.
        if(linkBean == null){
            dialog.dismiss();
        }else{
            contentTv.setVisibility(View.VISIBLE);
            // The preview is the bracketed public_linke label directly followed by the link title,
            // with no space between them.
            contentTv.setText(String.format("[" + context.getString(R.string.public_linke) + "]%s", linkBean.getTitle()));

            // The target group is read from the local table by id. A missing row gives null, which
            // showGroupHead turns into the empty head and an empty title.
            GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
            showGroupHead(context, head, name, groupInfoBean);
            confirmBt.setOnClickListener(view1 -> {
                // When BurnUserDBHelper.isBurn is true for this group, nothing is sent: a toast
                // appears and the dialog stays open.
                if(BurnUserDBHelper.INSTANCE.isBurn(0,groupId)){
                    ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }

                // A fresh type 11 message for the group is created. Its URL, title and description
                // come from linkBean, and linkBean's icon becomes the cover, while the icon field
                // gets a fixed image URL.
                MessageBean messageBean = MessageDBHelper.createMessageBean(11, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                messageBean.setUrl(linkBean.getLink());
                messageBean.setTitle(linkBean.getTitle());
                messageBean.setIcon("https://images.example/f7cb38/image/f7cb38a53c6dc1ee5539fa36bfab73111e13ed10-256x256");
                messageBean.setDesc(linkBean.getDesc());
                messageBean.setCover(linkBean.getIcon());

                // If postSendingEvent returns true, the handler returns before sendMessage and
                // before dismiss, leaving the dialog open. Every sendMessage call in this class is
                // guarded the same way.
                if (MessageManager.getInstance().postSendingEvent(messageBean)) {
                    return;
                }
                MessageManager.getInstance().sendMessage(messageBean);

                dialog.dismiss();
            });
            cancelBt.setOnClickListener(view1 -> dialog.dismiss());

        }


    }



    /**
     * Confirms sending one image to a group, where the String parameter is the path or URL that is
     * both previewed and sent.
     */
    public static void forwardEditPic(long groupId, Context context, String linkBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        ImageView contentIv = (ImageView) view.findViewById(R.id.content_iv);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);

        contentIv.setVisibility(View.VISIBLE);

        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        showGroupHead(context, head, name, groupInfoBean);

        String url = linkBean;
        // The preview is always square. 500 by 500 gives ratio 1, which lands in the 1-to-2 band
        // as 405 by 405, and a third of that is 135 by 135 before Dp2Px.
        float[] floats = getResizeWH(500f, 500f);
        ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
        layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
        layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
        contentIv.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(url)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentIv);


        confirmBt.setOnClickListener(view1 -> {

            // The string goes to sendImageMessage with no target user and chat type 1. The last
            // argument is true, the slot that forwardToGroup fills from getHasOrigin. The dialog
            // closes right after.
            MessageManager.getInstance().sendImageMessage(0,groupId, linkBean,1,true);


            dialog.dismiss();
        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 按 server_time 升序排列
     */
    private static List<MessageBean> invertOrderList(List<MessageBean> listBeans) {
        // Exchange sort done in place on the caller's list, which is also the returned object. For
        // each position i, every later entry with a smaller server_time is swapped in, so i ends
        // up holding the smallest remaining time. Example [30, 10, 20]: at i=0, 10 is swapped in,
        // giving [10, 30, 20]; at i=1, 20 is swapped in, giving [10, 20, 30]. Empty and
        // one-element lists skip the loop because size()-1 is at most 0. Equal times are never
        // swapped with each other, though other swaps can still reorder them.
        int minIndex;
        for (int i = 0; i < listBeans.size() - 1; i++) {
            int index = i;
            minIndex = i + 1;
            for (int j = minIndex; j < listBeans.size(); j++) {
                if (listBeans.get(index).getServer_time() > listBeans.get(j).getServer_time()) {
                    MessageBean tempListBean = listBeans.get(index);
                    listBeans.set(index, listBeans.get(j));
                    listBeans.set(j, tempListBean);
                }
            }
        }
        return listBeans;
    }

    /**
     * Shows the target group's avatar and title at the top of a forward dialog. A group missing
     * from the local table, or one without an avatar, shows the empty head. A stored avatar may be
     * relative or may already carry the raddr prefix. The prefix is added only when it is absent:
     * "/a.png" becomes raddr + "/a.png", while raddr + "/a.png" stays as it is.
     */
    private static void showGroupHead(Context context, RoundImageView head, TextView name, GroupInfoBean groupInfoBean) {
        if (groupInfoBean == null || TextUtils.isEmpty(groupInfoBean.getAvatar())) {
            head.setImageResource(R.mipmap.empty_head);
        } else {
            String file_path = groupInfoBean.getAvatar();
            // The test is contains, so the prefix counts as present wherever it appears in the
            // stored path, not only at its start.
            if (!file_path.contains(CipDBHelper.getCipBean().getRaddr())) {
                file_path = CipDBHelper.getCipBean().getRaddr() + file_path;
            }
            Glide.with(context)
                    .load(file_path)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(head);
        }
        // The title falls back to an empty string when the group row is missing. A present group's
        // title is shown as stored.
        name.setText(groupInfoBean != null ? groupInfoBean.getTitle() : "");
    }

    /**
     * 逐条转发功能
     */
    public static void forwardMore(long groupId, Context context, List<MessageBean> beanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);

        // The sort reorders beanList itself, so the caller's list comes back ordered by ascending
        // server_time, and the loop below sends the messages oldest first.
        List<MessageBean> beans = invertOrderList(beanList);

        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        showGroupHead(context, head, name, groupInfoBean);
        contentTv.setVisibility(View.VISIBLE);

        // Only a count is previewed: a three-item list fills the literal with 3.
        contentTv.setText(String.format("[逐条转发]共%s条消息", beans.size()));

        confirmBt.setOnClickListener(view1 -> {
            //10 定位
            //11 超链接
            for(int i = 0 ; i < beans.size() ; i++){
                MessageBean bean = beans.get(i);
                switch (bean.getMsg_type()){
                    case 1:
                        // Type 1 is resent as plain text through sendTextMessage, with no target
                        // user, chat type 1 and no isBurn check.
                        MessageManager.getInstance().sendTextMessage(0, groupId, beans.get(i).getText(), 1, false, null);

                        break;
                    case 4:
                        // Cases 4, 10 and 11 stop the whole batch with a toast when isBurn is true
                        // for the group.
                        if(BurnUserDBHelper.INSTANCE.isBurn(0,groupId)){
                            ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                            return;
                        }

                        // The file is carried over by name, size, local path and URL into a new
                        // type 4 message.
                        MessageBean messageBean_4 = MessageDBHelper.createMessageBean(4, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                        messageBean_4.setFile_name(bean.getFile_name());
                        messageBean_4.setFile_size(bean.getFile_size());
                        messageBean_4.setFilePath(bean.getFilePath());
                        messageBean_4.setUrl(bean.getUrl());
                        if (MessageManager.getInstance().postSendingEvent(messageBean_4)) {
                            return;
                        }
                        MessageManager.getInstance().sendMessage(messageBean_4);


                        break;
                    case 3:
                    case 7:
                        // Types 3 and 7 share one branch that keeps the source msg_type and copies
                        // size, dimensions, blur hash and both URLs. hasOrigin is forced to false
                        // whatever the source had.
                        MessageBean messageBean_3 = MessageDBHelper.createMessageBean(bean.getMsg_type(), 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                        messageBean_3.setWidth(bean.getWidth());
                        messageBean_3.setHeight(bean.getHeight());
                        messageBean_3.setSize(bean.getSize());
                        messageBean_3.setBlurHash(bean.getBlurHash());
                        messageBean_3.setUrl(bean.getUrl());
                        messageBean_3.setThumbUrl(bean.getThumbUrl());
                        messageBean_3.setHasOrigin(false);
                        if (MessageManager.getInstance().postSendingEvent(messageBean_3)) {
                            return;
                        }
                        MessageManager.getInstance().sendMessage(messageBean_3);

                        break;
                    case 11:
                        if(BurnUserDBHelper.INSTANCE.isBurn(0,groupId)){
                            ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                            return;
                        }
                        // The link copies URL, title, icon and description from the source
                        // message. Unlike forwardMark, no cover is set and the icon is not
                        // replaced.
                        MessageBean messageBean_link = MessageDBHelper.createMessageBean(11, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                        messageBean_link.setUrl(bean.getUrl());
                        messageBean_link.setTitle(bean.getTitle());
                        messageBean_link.setIcon(bean.getIcon());
                        messageBean_link.setDesc(bean.getDesc());
                        if (MessageManager.getInstance().postSendingEvent(messageBean_link)) {
                            return;
                        }
                        MessageManager.getInstance().sendMessage(messageBean_link);

                        break;
                    case 10:
                        if(BurnUserDBHelper.INSTANCE.isBurn(0,groupId)){
                            ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                            return;
                        }
                        // The location carries latitude, longitude, title, address and URL over
                        // from the source message.
                        MessageBean messageBean_10 = MessageDBHelper.createMessageBean(10, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                        messageBean_10.setLatitude(bean.getLatitude());
                        messageBean_10.setLongitude(bean.getLongitude());
                        messageBean_10.setTitle(bean.getTitle());
                        messageBean_10.setAddress(bean.getAddress());
                        messageBean_10.setUrl(bean.getUrl());
                        if (MessageManager.getInstance().postSendingEvent(messageBean_10)) {
                            return;
                        }
                        MessageManager.getInstance().sendMessage(messageBean_10);

                        break;
                }
            }
            // Reached only when the loop finishes without an early return.
            dialog.dismiss();
        });
        cancelBt.setOnClickListener(view1 -> dialog.dismiss());
    }


    /***
     * 收藏转发
     */
    public static void forwarding(long groupId, Context context, ListBean collectBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        ImageView contentIv = (ImageView) view.findViewById(R.id.content_iv);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);
        EditText contentEt = (EditText) view.findViewById(R.id.content_et);

        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        showGroupHead(context, head, name, groupInfoBean);
        // Without a collected item there is nothing to preview or send, so the method stops once
        // the header is filled, before any button listener is attached.
        if (collectBean == null) {
            return;
        }
        // The preview depends on resource_type. Text shows the scrollable content. Media shows the
        // thumbnail plus a caption field. Location and html show a bracketed label, and file shows
        // its label followed by the file title. Any other value shows no preview.
        switch (collectBean.getResource_type()) {
            case "text":
                contentTv.setVisibility(View.VISIBLE);

                contentTv.setText(collectBean.getText().getContent());
                // ScrollingMovementMethod lets long text scroll inside the content-sized dialog.
                contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                break;
            case "media":
                contentEt.setVisibility(View.VISIBLE);
                contentIv.setVisibility(View.VISIBLE);

                String url = collectBean.getMedia().getThumb_url();
                Glide.with(context)
                        .load(url)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
                break;
            case "location":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("[" + context.getString(R.string.public_location) + "]");
                break;
            case "html":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("[" + context.getString(R.string.public_linke) + "]");
                break;
            case "file":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(String.format("[" + context.getString(R.string.public_file) + "] %s", collectBean.getFile().getTitle()));
                break;
            default:
                break;
        }
        confirmBt.setOnClickListener(view1 -> {
            // The confirm switch mirrors the preview switch. An unknown resource type sends
            // nothing and only closes the dialog.
            switch (collectBean.getResource_type()) {
                case "text":
                    MessageManager.getInstance().sendTextMessage(0,groupId, collectBean.getText().getContent(), 1, false, null);
                    break;
                case "media":
                    // The message starts as type 3. An image stays 3, a gif becomes 7 and takes
                    // the media title, and any other media type is sent as 3.
                    MessageBean messageBean = MessageDBHelper.createMessageBean(3, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                    if (collectBean.getMedia().getType().equals("image")) {
                        messageBean.setMsg_type(3);
                    } else if (collectBean.getMedia().getType().equals("gif")) {
                        messageBean.setMsg_type(7);
                        messageBean.setTitle(collectBean.getMedia().getTitle());
                    }

                    // The thumbnail is fetched as a Bitmap only to read its pixel width and
                    // height. Sending happens in onResourceReady, which runs after dismiss below
                    // has already closed the dialog. This target overrides no failure callback, so
                    // a failed load sends nothing. The caption is read from contentEt at that
                    // later moment and sent after the media.
                    Glide.with(context).asBitmap()
                            .load(collectBean.getMedia().getThumb_url()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            messageBean.setWidth(resource.getWidth());
                            messageBean.setHeight(resource.getHeight());
                            // Size comes from the collected item's byte count, and both the full
                            // and thumbnail URLs come from its media record.
                            messageBean.setSize(collectBean.getBytes_size());
                            messageBean.setUrl(collectBean.getMedia().getUrl());
                            messageBean.setThumbUrl(collectBean.getMedia().getThumb_url());
                            messageBean.setHasOrigin(false);
                            if (MessageManager.getInstance().postSendingEvent(messageBean)) {
                                return;
                            }
                            MessageManager.getInstance().sendMessage(messageBean);

                            if (!TextUtils.isEmpty(contentEt.getText())) {
                                MessageManager.getInstance().sendTextMessage(0,groupId, contentEt.getText().toString(), 1, false, null);
                            }
                        }
                    });

                    break;
                case "location":
                    // Location, html and file items are refused with a toast while isBurn is true
                    // for the group, leaving the dialog open.
                    if (BurnUserDBHelper.INSTANCE.isBurn(0,groupId)) {
                        ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                        return;
                    }

                    MessageBean messageBean_10 = MessageDBHelper.createMessageBean(10, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                    messageBean_10.setMsg_type(10);
                    messageBean_10.setLatitude(collectBean.getLocation().getLatitude());
                    messageBean_10.setLongitude(collectBean.getLocation().getLongitude());
                    messageBean_10.setTitle(collectBean.getLocation().getTitle());
                    messageBean_10.setAddress(collectBean.getLocation().getAddress());
                    messageBean_10.setUrl(collectBean.getLocation().getUrl());

                    if (MessageManager.getInstance().postSendingEvent(messageBean_10)) {
                        return;
                    }
                    MessageManager.getInstance().sendMessage(messageBean_10);

                    break;
                case "html":
                    if (BurnUserDBHelper.INSTANCE.isBurn(0,groupId)) {
                        ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                        return;
                    }

                    // Collected pages keep their own icon and cover, unlike the link built in
                    // forwardMark.
                    MessageBean messageBean_11 = MessageDBHelper.createMessageBean(11, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                    messageBean_11.setMsg_type(11);
                    messageBean_11.setUrl(collectBean.getHtml().getUrl());
                    messageBean_11.setTitle(collectBean.getHtml().getTitle());
                    messageBean_11.setIcon(collectBean.getHtml().getIcon_url());
                    messageBean_11.setDesc(collectBean.getHtml().getDesc());
                    messageBean_11.setCover(collectBean.getHtml().getCover());
                    if (MessageManager.getInstance().postSendingEvent(messageBean_11)) {
                        return;
                    }
                    MessageManager.getInstance().sendMessage(messageBean_11);


                    break;
                case "file":
                    if (BurnUserDBHelper.INSTANCE.isBurn(0,groupId)) {
                        ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                        return;
                    }

                    // The file name is the collected file's title and its size is the item's byte
                    // count. The local path comes from the item itself, while the URL comes from
                    // its file record.
                    MessageBean messageBean_file = MessageDBHelper.createMessageBean(4, 1, SharedPreferenceUtil.getUserId(), 0,groupId);
                    messageBean_file.setMsg_type(4);
                    messageBean_file.setFile_name(collectBean.getFile().getTitle());
                    messageBean_file.setFile_size(collectBean.getBytes_size());
                    messageBean_file.setFilePath(collectBean.getFilePath());
                    messageBean_file.setUrl(collectBean.getFile().getUrl());
                    if (MessageManager.getInstance().postSendingEvent(messageBean_file)) {
                        return;
                    }
                    MessageManager.getInstance().sendMessage(messageBean_file);

                    break;
                default:
                    break;
            }

            // Runs as soon as the switch finishes, which for media is before the thumbnail
            // callback sends anything. The early returns above skip it.
            dialog.dismiss();
        });
        cancelBt.setOnClickListener(view1 -> dialog.dismiss());
    }


    /**
     * Confirms forwarding one existing message to a group by rewriting that same MessageBean, so
     * the caller's bean is changed in place when confirm is pressed.
     */
    public static void forwardToGroup(long groupId, Context context, MessageBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        ImageView contentIv = (ImageView) view.findViewById(R.id.content_iv);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);
        EditText remarks = (EditText) view.findViewById(R.id.content_et);


        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        showGroupHead(context, head, name, groupInfoBean);

        // The preview is chosen by msg_type. Types not listed here set no preview content.
        if (bean.getMsg_type() == 1) {
            contentTv.setVisibility(View.VISIBLE);

            contentTv.setText(bean.getText());
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        } else if (bean.getMsg_type() == 14) {
            contentTv.setVisibility(View.VISIBLE);

            // Type 14 previews its reply_text, which is also what gets sent, because the confirm
            // handler turns it into a type 1 text.
            contentTv.setText(bean.getReply_text());
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        } else if (bean.getMsg_type() == 3 || bean.getMsg_type() == 7) {
            // Images and GIFs prefer the local file path for the preview and fall back to the URL.
            // The remark field is opened only for these and for type 22.
            remarks.setVisibility(View.VISIBLE);
            contentIv.setVisibility(View.VISIBLE);

            String url = "";
            if (!TextUtils.isEmpty(bean.getFilePath())) {
                url = bean.getFilePath();
            } else {
                url = bean.getUrl();
            }
            // The stored pixel size only picks the aspect band. For example, 1080 by 1920 gives
            // ratio 0.5625, so height 405 and width about 227.8, and a third of each gives about
            // 75.9 by 135.
            float[] floats = getResizeWH(bean.getWidth(), bean.getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
            contentIv.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);

        } else if (bean.getMsg_type() == 5) {
            contentTv.setVisibility(View.VISIBLE);
            // Type 5 previews as a bracketed card label followed by the username. On confirm it
            // goes through the general sendMessage path.
            contentTv.setText(String.format("[" + context.getString(R.string.personal_business_card) + "] %s", bean.getUsername()));


        } else if (bean.getMsg_type() == 4 || bean.getMsg_type() == 9) {
            // Types 4 and 9 both preview as a file label followed by the file name.
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[" + context.getString(R.string.public_file) + "] %s", bean.getFile_name()));

        } else if (bean.getMsg_type() == 10) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[" + context.getString(R.string.public_location) + "]");
        } else if (bean.getMsg_type() == 11) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[" + context.getString(R.string.public_linke) + "]%s", bean.getTitle()));

        } else if (bean.getMsg_type() == 16) {
            contentIv.setVisibility(View.VISIBLE);

            String url = "";
            // Type 16 takes its picture from the mark's image: the local file path when present,
            // otherwise the raddr prefix joined to the image URL. Its size comes from the same
            // image record.
            if (!TextUtils.isEmpty(bean.getMark().getImage().getFile_path())) {
                url = bean.getMark().getImage().getFile_path();
            } else {
                url = CipDBHelper.getCipBean().getRaddr() + bean.getMark().getImage().getUrl();
            }
            float[] floats = getResizeWH(bean.getMark().getImage().getWidth(), bean.getMark().getImage().getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
            contentIv.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);

        } else if (bean.getMsg_type() == 6) {
            contentIv.setVisibility(View.VISIBLE);

            // A video shows its server thumbnail, always prefixed with raddr. When there is no
            // thumbnail, it shows a Bitmap built by VideoUtils.frameOf from the local video file.
            // The view size is set afterwards from the video's own width and height.
            if (!TextUtils.isEmpty(bean.getVideo().getThumb_url())) {
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + bean.getVideo().getThumb_url())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            } else {
                Bitmap frame = VideoUtils.frameOf(bean.getVideo().getFilePath());
                Glide.with(context)
                        .load(frame)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            }
            float[] floats = getResizeWH(bean.getVideo().getWidth(), bean.getVideo().getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
            contentIv.setLayoutParams(layoutParams);
        } else if (bean.getMsg_type() == 22) {
            UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            String title = "";
            // The title names the source of the forwarded record. It is the fixed group label when
            // the record's chat type is 1, a single username when sender and receiver ids are
            // equal, and otherwise both names joined by 和. Both users are loaded before that
            // comparison.
            if (bean.getHistoryRecord().getChat_type() == 1) {
                title = "群聊";
            } else {
                UserInfoBean fromUserBean = userInfoBeanDao.load(bean.getHistoryRecord().getFrom_user_id());
                UserInfoBean toUserBean = userInfoBeanDao.load(bean.getHistoryRecord().getTo_user_id());
                if (bean.getHistoryRecord().getFrom_user_id() == bean.getHistoryRecord().getTo_user_id()) {
                    title = fromUserBean.getUsername();
                } else {
                    title = String.format("%s和%s", fromUserBean.getUsername(), toUserBean.getUsername());
                }
            }
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[聊天记录]%s的聊天记录", title));

            remarks.setVisibility(View.VISIBLE);

        }

        confirmBt.setOnClickListener(view1 -> {
            // Confirm rewrites the bean as a fresh outgoing group message. The current user is the
            // sender, there is no target user, and a newly built Snowflake generator supplies the
            // id. Both client id and server time are set to the current millis, and chat type is
            // 1.
            long currentTime = System.currentTimeMillis();
            bean.setTo_group_id(groupId);
            bean.setFrom_user_id(SharedPreferenceUtil.getUserId());
            bean.setTo_user_id(0);
            bean.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
            bean.setClient_msg_id(currentTime);
            bean.setServer_time(currentTime);
            bean.setLoadingType(1);
            bean.setIsShowAnim(false);
            bean.setChat_type(1);
            // Types 1, 3, 7 and 6 may still go to a group where isBurn is true and are then marked
            // secret. Every other type is refused there with a toast, and the dialog stays open.
            // This check runs before the type 14 rewrite below, so a reply counts as a non-text
            // type here.
            if (bean.getMsg_type() == 1 ||
                    bean.getMsg_type() == 3 ||
                    bean.getMsg_type() == 7 ||
                    bean.getMsg_type() == 6) {
                bean.setSecret_chat(BurnUserDBHelper.INSTANCE.isBurn(0,groupId));

            } else {
                if (BurnUserDBHelper.INSTANCE.isBurn(0,groupId)) {
                    ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }
                bean.setSecret_chat(false);
            }
            // A reply is sent as plain text: the type becomes 1, the text becomes the reply text,
            // and reply_message is cleared.
            if (bean.getMsg_type() == 14) {
                bean.setMsg_type(1);
                bean.setText(bean.getReply_text());
                bean.setReply_message("");
            }
            // Media with no server URL is sent again from local data through the matching
            // MessageManager sender: images and GIFs from the file path, type 16 from the mark,
            // and video from the video file path. These branches do not send the remark text.
            if ((bean.getMsg_type() == 3 || bean.getMsg_type() == 7) && TextUtils.isEmpty(bean.getUrl())) {
                MessageManager.getInstance().sendImageMessage(bean.getTo_user_id(),bean.getTo_group_id(),bean.getFilePath(),bean.getChat_type(),bean.getHasOrigin());
                dialog.dismiss();
            } else if (bean.getMsg_type() == 16 && TextUtils.isEmpty(bean.getMark().getImage().getUrl())) {
                MessageManager.getInstance().sendMarkImageMessage(bean.getTo_user_id(), bean.getTo_group_id(), bean.getMark(),bean.getChat_type());
                dialog.dismiss();
            } else if (bean.getMsg_type() == 6 && TextUtils.isEmpty(bean.getVideo().getUrl())) {
                MessageManager.getInstance().sendVideoMessage(bean.getTo_user_id(), bean.getTo_group_id(), bean.getVideo().getFilePath(),bean.getChat_type());
                dialog.dismiss();
            } else {
                // Everything else reuses the rewritten bean directly. A non-empty remark follows
                // as a separate text message to the same group.
                if (MessageManager.getInstance().postSendingEvent(bean)) {
                    return;
                }
                MessageManager.getInstance().sendMessage(bean);

                if (!TextUtils.isEmpty(remarks.getText())) {
                    MessageManager.getInstance().sendTextMessage(0,groupId, remarks.getText().toString(), 1, false, null);
                }
                dialog.dismiss();

                dialog.dismiss();
            }

        });
        cancelBt.setOnClickListener(view1 -> dialog.dismiss());
    }

    /*聊天记录
     * 合并转发
     */
    public static void forwardMoreMerge(Context context, int chatType, long from_group_id, long from_user_id, long from_to_user_id, long groupId, List<MessageBean> beanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        EditText remarks = (EditText) view.findViewById(R.id.content_et);
        Button confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) view.findViewById(R.id.cancel_bt);

        // The sort reorders beanList itself, and this same list object is later stored as the
        // record's items.
        List<MessageBean> beans = invertOrderList(beanList);

        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        showGroupHead(context, head, name, groupInfoBean);
        contentTv.setVisibility(View.VISIBLE);
        remarks.setVisibility(View.VISIBLE);

        String title = "";
        // Unlike forwardToGroup, a one-to-one source always shows both names, even when the two
        // ids are equal.
        if (chatType == 1) {
            title = "群聊";
        } else {
            UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            UserInfoBean fromUserBean = userInfoBeanDao.load(from_user_id);
            // The second name is the other participant of the one-to-one chat.
            UserInfoBean toUserBean = userInfoBeanDao.load(from_to_user_id);
            title = String.format("%s和%s", fromUserBean.getUsername(), toUserBean.getUsername());
        }
        contentTv.setText(String.format("[合并转发]%s的聊天记录", title));

        confirmBt.setOnClickListener(view1 -> {
            // A new type 22 message wraps the records, and no bean in the list is changed. Its
            // envelope is filled as in forwardToGroup: the current user as sender, groupId as
            // target, a new Snowflake id, the current millis for both client id and server time,
            // and chat type 1.
            MessageBean messageBean = new MessageBean();

            long currentTime = System.currentTimeMillis();
            messageBean.setMsg_type(22);
            messageBean.setTo_group_id(groupId);
            messageBean.setFrom_user_id(SharedPreferenceUtil.getUserId());
            messageBean.setTo_user_id(0);
            messageBean.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
            messageBean.setClient_msg_id(currentTime);
            messageBean.setServer_time(currentTime);
            messageBean.setLoadingType(1);
            messageBean.setIsShowAnim(false);
            messageBean.setChat_type(1);
            // The record keeps the source chat type, both user ids, the source group id and the
            // sorted messages. forwardToGroup and forward read the chat type and user ids back to
            // title a type 22 preview.
            HistoryRecordMessageBean historyRecordMessageBean = new HistoryRecordMessageBean();
            historyRecordMessageBean.setChat_type(chatType);
            historyRecordMessageBean.setFrom_user_id(from_user_id);
            historyRecordMessageBean.setTo_user_id(from_to_user_id);
            historyRecordMessageBean.setGroup_id(from_group_id);
            historyRecordMessageBean.setItems(beans);
            messageBean.setHistoryRecord(historyRecordMessageBean);

            if (MessageManager.getInstance().postSendingEvent(messageBean)) {
                return;
            }

            MessageManager.getInstance().sendMessage(messageBean);

            // A non-empty remark follows the merged record as its own text message to the group.
            if (!TextUtils.isEmpty(remarks.getText())) {
                MessageManager.getInstance().sendTextMessage(0,groupId, remarks.getText().toString(), 1, false, null);
            }
            dialog.dismiss();
        });
        cancelBt.setOnClickListener(view1 -> dialog.dismiss());
    }

    /**
     * 转发聊天信息
     */
    public static void forward(Context context, UserInfoBean userBean, MessageBean messageBean) {
        // initDialogView builds the dialog and stores it and its views in the static fields used
        // below, so it has to run before anything else here.
        initDialogView(context, userBean);

        // Only images and GIFs, videos and type 22 records get a preview here. Other types set no
        // preview content.
        if (messageBean.getMsg_type() == 3 || messageBean.getMsg_type() == 7) {
            contentIv.setVisibility(View.VISIBLE);
            contentEt.setVisibility(View.VISIBLE);

            String url = "";
            if (!TextUtils.isEmpty(messageBean.getFilePath())) {
                url = messageBean.getFilePath();
            } else {
                url = messageBean.getUrl();
            }
            // Same banded sizing as forwardToGroup, taken from the message's stored width and
            // height.
            float[] floats = getResizeWH(messageBean.getWidth(), messageBean.getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
            contentIv.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);

        } else if (messageBean.getMsg_type() == 6) {
            contentIv.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(messageBean.getVideo().getThumb_url())) {
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + messageBean.getVideo().getThumb_url())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            } else {
                Bitmap frame = VideoUtils.frameOf(messageBean.getVideo().getFilePath());
                Glide.with(context)
                        .load(frame)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            }
            float[] floats = getResizeWH(messageBean.getVideo().getWidth(), messageBean.getVideo().getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(context, floats[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, floats[1]);
            contentIv.setLayoutParams(layoutParams);
        } else if (messageBean.getMsg_type() == 22) {
            UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            String title = "";
            // The record title follows the same rules as in forwardToGroup: a group label, one
            // name, or two names.
            if (messageBean.getHistoryRecord().getChat_type() == 1) {
                title = "群聊";
            } else {
                UserInfoBean fromUserBean = userInfoBeanDao.load(messageBean.getHistoryRecord().getFrom_user_id());
                UserInfoBean toUserBean = userInfoBeanDao.load(messageBean.getHistoryRecord().getTo_user_id());
                if (messageBean.getHistoryRecord().getFrom_user_id() == messageBean.getHistoryRecord().getTo_user_id()) {
                    title = fromUserBean.getUsername();
                } else {
                    title = String.format("%s和%s", fromUserBean.getUsername(), toUserBean.getUsername());
                }
            }
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[聊天记录]%s的聊天记录", title));

            contentEt.setVisibility(View.VISIBLE);

        }

        confirmBt.setOnClickListener(view -> {
            long currentTime = System.currentTimeMillis();
            // The bean is rewritten as a one-to-one message to userBean. It has no group, the
            // current user as sender, chat type 0, a new Snowflake id, and the current millis as
            // both client id and server time.
            messageBean.setTo_group_id(0);
            messageBean.setFrom_user_id(SharedPreferenceUtil.getUserId());
            messageBean.setTo_user_id(userBean.getUser_id());
            messageBean.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
            messageBean.setClient_msg_id(currentTime);
            messageBean.setServer_time(currentTime);
            messageBean.setLoadingType(1);
            messageBean.setIsShowAnim(false);
            messageBean.setChat_type(0);
            if (messageBean.getMsg_type() == 1 ||
                    messageBean.getMsg_type() == 3 ||
                    messageBean.getMsg_type() == 7 ||
                    messageBean.getMsg_type() == 6) {
                // Here isBurn is asked with the user id first and group 0, the reverse of the
                // group paths. The rule is the same: types 1, 3, 7 and 6 are marked secret, and
                // other types are refused with a toast when it is true.
                messageBean.setSecret_chat(BurnUserDBHelper.INSTANCE.isBurn(userBean.getUser_id(),0));

            } else {
                if (BurnUserDBHelper.INSTANCE.isBurn(userBean.getUser_id(),0)) {
                    ToastUtils.toast(context.getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }
                messageBean.setSecret_chat(false);
            }
            // Only images, GIFs and videos without a server url are sent again from their file
            // path. Every other case reuses the bean through sendMessage.
            if ((messageBean.getMsg_type() == 3 || messageBean.getMsg_type() == 7) && TextUtils.isEmpty(messageBean.getUrl())) {

                MessageManager.getInstance().sendImageMessage(messageBean.getTo_user_id(), messageBean.getTo_group_id(), messageBean.getFilePath(),messageBean.getChat_type(),messageBean.getHasOrigin());
                dialog.dismiss();
            } else if (messageBean.getMsg_type() == 6 && TextUtils.isEmpty(messageBean.getVideo().getUrl())) {
                MessageManager.getInstance().sendVideoMessage(messageBean.getTo_user_id(), messageBean.getTo_group_id(), messageBean.getVideo().getFilePath(),messageBean.getChat_type());
                dialog.dismiss();
            } else {
                if (MessageManager.getInstance().postSendingEvent(messageBean)) {
                    return;
                }
                // sendMessage reuses the rewritten bean, so it carries the new ids and the user
                // target set above.
                MessageManager.getInstance().sendMessage(messageBean);

                if (!TextUtils.isEmpty(contentEt.getText())) {
                    // The remark goes to the same user with no group and chat type 0.
                    MessageManager.getInstance().sendTextMessage(userBean.getUser_id(),0, contentEt.getText().toString(), 0, false, null);
                }
                dialog.dismiss();
            }


        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the user-target dialog and stores the dialog and all seven views in the static
     * fields, replacing any earlier ones. It then shows the user's avatar and display name.
     */
    public static void initDialogView(Context context, UserInfoBean userBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.middle_dialog, null);
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        head = (RoundImageView) view.findViewById(R.id.head);
        name = (TextView) view.findViewById(R.id.name);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        contentIv = (ImageView) view.findViewById(R.id.content_iv);
        contentEt = (EditText) view.findViewById(R.id.content_et);
        confirmBt = (Button) view.findViewById(R.id.confirm_bt);
        cancelBt = (Button) view.findViewById(R.id.cancel_bt);

        if (TextUtils.isEmpty(userBean.getAvatar())) {
            head.setImageResource(R.mipmap.empty_head);
        } else {
            // The avatar is always joined to the raddr prefix, without the already-prefixed check
            // that showGroupHead makes.
            Glide.with(context)
                    .load(CipDBHelper.getCipBean().getRaddr() + userBean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(head);
        }
        // The remark name is shown when set; otherwise the username is shown.
        if (TextUtils.isEmpty(userBean.getRemark_name())) {
            name.setText(userBean.getUsername());
        } else {
            name.setText(userBean.getRemark_name());
        }
    }


    /**
     * Maps a source width and height to a preview size in six aspect bands, then divides both by
     * 3. The division is float, so a zero height gives Infinity and lands in the last band. 0 by 0
     * gives NaN, which fails every comparison and also lands there, returning 170 by 68.
     */
    public static float[] getResizeWH(float w, float h) {
        float ratio = w / h;
        float wf, hf;

        // Below 0.4, including a zero width or any negative ratio, the size is fixed at 204 by 510
        // and returned as 68 by 170.
        if (ratio < 0.4) { //竖图：宽204，高510
            wf = 204;
            hf = 510;
        } else if (ratio >= 0.4 && ratio <= 0.5) { //竖图：宽204
            hf = 204 / ratio;
            wf = 204;
        } else if (ratio > 0.5 && ratio < 1) { //竖图：高405
            hf = 405;
            wf = ratio * hf;
        } else if (ratio >= 1 && ratio < 2) { //横图：宽405
            wf = 405;
            hf = 1 / ratio * wf;
        } else if (ratio >= 2 && ratio < 2.5) { //横图：高204
            hf = 204;
            wf = hf / (1 / ratio);
        } else { //横图：宽510，高204
            hf = 204;
            wf = 510;
        }
        // Each band's values are at most 510, so after division by 3 neither returned dimension
        // exceeds 170.
        float h3 = hf / 3;
        float w3 = wf / 3;
        float[] wh = {w3, h3};

        return wh;
    }

}
