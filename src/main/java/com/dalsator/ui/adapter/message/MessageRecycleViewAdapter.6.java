package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.FileUtil;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.FilePassworldActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.QuoteFileDownloadActivity;
import com.dalsator.ui.activity.QuoteTextActivity;
import com.dalsator.ui.activity.ReadPdfActivity;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.util.CommonUtil;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Binds chat message rows and reacts to popup menu item clicks. chatType 1 is handled as a group
 * chat keyed by groupId. moreSelectList holds the messages picked while isShowMoreSelect is on.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    private final int chatType;
    private final long groupId;
    private final List<Long> showTranslateIdList;
    private final Activity context;
    private final MessageBeanDao messageBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private OnImageClickListener onImageClickListener;
    private boolean isShowMoreSelect;
    private final List<MessageBean> moreSelectList;

    /**
     * Fills a reply row: a preview of the quoted message chosen by its msg_type, then the reply
     * text, an optional translation and touch handling. Touch handling depends on whether
     * multi-select mode is on.
     */
    private void initQuoteView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        QuoteVH quoteVH = (QuoteVH) holder;
        // reply_message holds the quoted message as JSON. If it parses to null, the whole preview
        // block is skipped, but the reply text, translation and touch handling below are still
        // bound.
        MessageBean quoteMessage = JSON.parseObject(messageItemBean.getReply_message(), MessageBean.class);
        if (quoteMessage != null) {
            // server_time is preferred. A quote with server_time 0 falls back to client_msg_id as
            // its timestamp. When both are 0, quoteTime is not set here.
            if (quoteMessage.getServer_time() != 0)
                quoteVH.quoteTime.setText(formatChatDate(quoteMessage.getServer_time()));
            else if (quoteMessage.getClient_msg_id() != 0)
                quoteVH.quoteTime.setText(formatChatDate(quoteMessage.getClient_msg_id()));
            // Name rule: a remark name beats the username. In a group chat (chatType 1) the group
            // nickname is used only when there is no remark. A sender missing from the local user
            // table shows an empty name.
            UserInfoBean userBean= userInfoBeanDao.load(quoteMessage.getFrom_user_id());
            String quoteNameTv="";
            if(userBean != null){
                 quoteNameTv=userBean.getUsername();
                if(!TextUtils.isEmpty(userBean.getRemark_name())){
                    quoteNameTv=userBean.getRemark_name();
                }else if(chatType == 1){
                    GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, quoteMessage.getFrom_user_id());
                    if(groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())){
                        quoteNameTv=groupMemberBean.getNickname();
                    }
                }
            }
            quoteVH.quoteNameTv.setText(quoteNameTv);

            // The literal text marker turns the quote into type 1999. No branch below handles
            // 1999, so it falls through to the plain-text branch and shows that text as it is.
            if (quoteMessage.getText() != null && quoteMessage.getText().equals("未支持引用类型")) {
                quoteMessage.setMsg_type(1999);
            }
            if (quoteMessage.getMsg_type() == 21) {
                quoteVH.quoteIVLayout.setVisibility(View.GONE);
                GroupSolitaireMessageBean groupSolitaire = quoteMessage.getGroupSolitaire();

                StringBuffer allStringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(groupSolitaire.getTitle())) {
                    allStringBuffer.append(groupSolitaire.getTitle() + "\n");
                }
                if (!TextUtils.isEmpty(groupSolitaire.getExample())) {
                    allStringBuffer.append("例  " + groupSolitaire.getExample() + "\n\n");
                }
                // Entries are numbered from 1, so contents ["a", "b"] append "1.a\n2.b\n". The
                // title and example come before them, and extra_info comes after a blank line.
                int i = 1;
                for (String content : groupSolitaire.getContents()) {
                    allStringBuffer.append(i + "." + content + "\n");
                    i++;
                }
                if (!TextUtils.isEmpty(groupSolitaire.getExtra_info())) {
                    allStringBuffer.append("\n" + groupSolitaire.getExtra_info());
                }
                quoteVH.quoteTV.setText(allStringBuffer.toString());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap passes the same text that is displayed, built once in
                        // allStringBuffer above.
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", allStringBuffer.toString()));
                    }
                });
            } else if (quoteMessage.getMsg_type() == 14) {
                quoteVH.quoteTV.setText(quoteMessage.getReply_text());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", quoteMessage.getReply_text()));
                    }
                });

            } else if (quoteMessage.getMsg_type() == 3 || quoteMessage.getMsg_type() == 7) {
                quoteVH.quoteTV.setText("[图片]");
                quoteVH.quoteIVLayout.setVisibility(View.VISIBLE);
                String imgUrl = "";
                // Source order is local file path, then thumbUrl, then the full url. For example,
                // empty filePath and empty thumbUrl load getUrl(). Unlike type 16, these values
                // are loaded without the getRaddr() prefix.
                if (!TextUtils.isEmpty(quoteMessage.getFilePath()))
                    imgUrl = quoteMessage.getFilePath();
                else if (TextUtils.isEmpty(quoteMessage.getThumbUrl()))
                    imgUrl = quoteMessage.getUrl();
                else
                    imgUrl = quoteMessage.getThumbUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteIV);
                String finalImgUrl = imgUrl;
                quoteVH.quoteIVLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 3 and 7 share this preview, but only a type 3 tap reaches
                        // onImageClickListener. A type 7 tap does nothing.
                        if (quoteMessage.getMsg_type() != 7) {
                            if (onImageClickListener != null) {
                                onImageClickListener.onImageClick(finalImgUrl);
                            }
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 16) {
                quoteVH.quoteTV.setText("[标注]");
                quoteVH.quoteIVLayout.setVisibility(View.VISIBLE);
                String imgUrl = "";
                // For type 16, a local file_path is used as it is. Remote thumb_url or url values
                // are relative and get CipDBHelper.getCipBean().getRaddr() prepended.
                if (!TextUtils.isEmpty(quoteMessage.getMark().getImage().getFile_path()))
                    imgUrl = quoteMessage.getMark().getImage().getFile_path();
                else if (TextUtils.isEmpty(quoteMessage.getMark().getImage().getThumb_url()))
                    imgUrl = CipDBHelper.getCipBean().getRaddr() + quoteMessage.getMark().getImage().getUrl();
                else
                    imgUrl = CipDBHelper.getCipBean().getRaddr() + quoteMessage.getMark().getImage().getThumb_url();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteIV);
                quoteVH.quoteIVLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ImageMarkShowActivity.class).putExtra("messageId", quoteMessage.getMsg_id()));
                    }
                });
            } else if (quoteMessage.getMsg_type() == 2) {
                quoteVH.quoteTV.setText("[语音] " + quoteMessage.getDuration() + "\u2033");
                quoteVH.quoteVoiceLayout.setVisibility(View.VISIBLE);
                quoteVH.quoteVoiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the quote's local filePath, then calls receiver_or_handsfree(true)
                        // on the host. The cast requires the adapter's Activity to be a
                        // MessageActivity.
                        VoicePlayManager.getInstance().init(quoteMessage.getFilePath());
                        VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                            @Override
                            public void onFinishVoice() {

                            }
                        });
                        ((MessageActivity) context).receiver_or_handsfree(true);

                    }
                });
            } else if (quoteMessage.getMsg_type() == 6) {
                quoteVH.quoteTV.setText("[视频]");
                quoteVH.quoteVideoLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(quoteMessage.getVideo().getThumb_url())) {
                    Glide.with(context)
                            .load(CipDBHelper.getCipBean().getRaddr() + quoteMessage.getVideo().getThumb_url())
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteVideoIv);
                } else {
                    // With no thumb_url, a frame is read from the local video file on the calling
                    // thread and handed to Glide as a bitmap.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(quoteMessage.getVideo().getFilePath());
                    Glide.with(context)
                            .load(mmr.getFrameAtTime())
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteVideoIv);
                }
                quoteVH.quoteVideoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quoted video plays only if its msg_id still loads from the local
                        // table and the stored row is still type 6. Otherwise a toast is shown.
                        // VideoPlayerActivity receives messageItemBean, the replying message.
                        if (messageBeanDao.load(quoteMessage.getMsg_id()) != null) {
                            if (messageBeanDao.load(quoteMessage.getMsg_id()).getMsg_type() == 6) {
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("messageBean", messageItemBean);
                                // The activity scales up from the centre of the tapped view,
                                // starting from a 0×0 size.
                                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                                ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
                            } else {
                                ToastUtils.toast(" 找不到原消息");
                            }
                        } else {
                            ToastUtils.toast(" 找不到原消息");
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 5) {
                quoteVH.quoteTV.setText("[名片] " + quoteMessage.getUsername());
                quoteVH.quoteCardLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(quoteMessage.getAvatar())) {
                    quoteVH.quoteCardIv.setImageResource(R.mipmap.empty_head);
                } else {
                    Glide.with(context)
                            .load(CipDBHelper.getCipBean().getRaddr() + quoteMessage.getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteCardIv);
                }
                quoteVH.quoteCardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BusinessCardActivity.class);
                        intent.putExtra("user_id", quoteMessage.getUser_id());
                        // user_id is the person on the card. group_id is added only in a group
                        // chat and only when someone other than the current user sent the quoted
                        // card.
                        if (chatType == 1 && !isMine(quoteMessage.getFrom_user_id())) {
                            intent.putExtra("group_id", groupId);
                        }
                        intent.putExtra("status", 4);
                        context.startActivity(intent);
                    }
                });
            } else if (quoteMessage.getMsg_type() == 10) {
                quoteVH.quoteTV.setText("[位置] " + quoteMessage.getTitle());
                quoteVH.quoteLocationLayout.setVisibility(View.VISIBLE);
                String imgUrl = "";
                if (!TextUtils.isEmpty(quoteMessage.getFilePath()))
                    imgUrl = quoteMessage.getFilePath();
                else
                    imgUrl = quoteMessage.getUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteLocationIv);
                quoteVH.quoteLocationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PositionLocationActivity.class);
                        intent.putExtra("latitude", Double.valueOf(quoteMessage.getLatitude()));
                        intent.putExtra("longitude", Double.valueOf(quoteMessage.getLongitude()));
                        intent.putExtra("location_title", quoteMessage.getTitle());
                        intent.putExtra("address", quoteMessage.getAddress());
                        intent.putExtra("messageBean", quoteMessage);
                        intent.putExtra("isMessage", true);
                        context.startActivity(intent);
                    }
                });
            } else if (quoteMessage.getMsg_type() == 4 || quoteMessage.getMsg_type() == 9) {
                boolean isSecretFile = false;
                if (quoteMessage.getMsg_type() == 9) {
                    isSecretFile = true;
                }
                quoteVH.quoteTV.setText("[文件] " + quoteMessage.getFile_name());
                quoteVH.quoteFileLayout.setVisibility(View.VISIBLE);
                String ext = FileUtil.getExt(quoteMessage.getFile_name());
                quoteVH.quoteFileExt.setText(ext.toUpperCase());
                quoteVH.quoteFileIv.setImageResource(switchRes(ext.toLowerCase()));
                if (isSecretFile)
                    quoteVH.quoteFileLock.setVisibility(View.VISIBLE);
                else
                    quoteVH.quoteFileLock.setVisibility(View.GONE);
                boolean finalIsSecretFile = isSecretFile;
                quoteVH.quoteFileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(quoteMessage.getFilePath())) { // 判断文件是否存在
                            Intent intent = new Intent(context, QuoteFileDownloadActivity.class);
                            intent.putExtra("msgId", quoteMessage.getMsg_id());
                            // Both ids are passed: the quoted message's id for the file itself and
                            // the replying message's id alongside it. A quoted file with no local
                            // path always goes to the download screen first, even when it is type
                            // 9.
                            intent.putExtra("quoteMsgId",messageItemBean.getMsg_id());
                            context.startActivity(intent);
                        } else if (finalIsSecretFile) {
                            Intent intent = new Intent(context, FilePassworldActivity.class);
                            intent.putExtra("fileType", 1998);
                            intent.putExtra("file_path", quoteMessage.getFilePath());
                            intent.putExtra("file_name", quoteMessage.getFile_name());
                            // Decision order on tap: no local path opens the download screen; type
                            // 9 opens the password screen; an apk is installed; mp4 or mp3 opens
                            // the player; any other extension opens ReadPdfActivity.
                            context.startActivity(intent);
                        } else {
                            if (ext.equalsIgnoreCase("apk")) {
                                CommonUtil.INSTANCE.installApk(context, new File(quoteMessage.getFilePath()));
                            } else {
                                if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mp3")) {
                                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                                    intent.putExtra("messageBean", messageItemBean);
                                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                                    ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
                                } else {
                                    Intent intent = new Intent(context, ReadPdfActivity.class);
                                    intent.putExtra("file_path", quoteMessage.getFilePath());
                                    intent.putExtra("file_name", quoteMessage.getFile_name());
                                    intent.putExtra("message", quoteMessage);
                                    intent.putExtra("activityMode", 0);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 11) {
                quoteVH.quoteTV.setText("[链接] " + quoteMessage.getTitle());
                quoteVH.quoteLinkLayout.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(quoteMessage.getCover())
                        .error(R.mipmap.fail_link_img)
                        .placeholder(R.mipmap.fail_link_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteLinkIv);
                quoteVH.quoteLinkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean is_official = false;
                        // Which URL prefix counts as official depends on the dev switch. With teen
                        // mode open, only official links reach WebViewActivity; any other link
                        // opens TeenLimitActivity.
                        if (SharedPreferenceUtil.get_switch_dev()) {
                            is_official = quoteMessage.getUrl().startsWith("https://www.messenger.example/");
                        } else {
                            is_official = quoteMessage.getUrl().startsWith("https://devwww.messenger.example/");
                        }
                        if (CommonDBHelper.isTeenOpen() && !is_official) {
                            context.startActivity(new Intent(context, TeenLimitActivity.class));
                        } else {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("web_url", quoteMessage.getUrl());
                            intent.putExtra("showMore", true);
                            intent.putExtra("message", quoteMessage);
                            intent.putExtra("mode", 1);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                quoteVH.quoteIVLayout.setVisibility(View.GONE);
                quoteVH.quoteTV.setText(quoteMessage.getText());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", quoteMessage.getText()));
                    }
                });
            }
        }

        quoteVH.llContent.setVisibility(View.VISIBLE);
        quoteVH.content.setText(messageItemBean.getReply_text());
        // 机器翻译
        if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
            quoteVH.translateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                quoteVH.translateProgressBar.setVisibility(View.GONE);
                quoteVH.translateTV.setText(messageItemBean.getTranslate());
            } else {
                quoteVH.translateProgressBar.setVisibility(View.VISIBLE);
                quoteVH.translateTV.setText("");
            }
        } else {
            quoteVH.translateLayout.setVisibility(View.GONE);
        }

        // Normal mode gives link interception, double tap and long press. Multi-select mode turns
        // a touch on the content into a selection toggle.
        if (!isShowMoreSelect) {
            DateUtils.SetLinkClickIntercept(quoteVH.content, context, messageItemBean, isShowMoreSelect);
            // a second touch within one second opens the full reply text
            quoteVH.content.setOnTouchListener(new View.OnTouchListener() {
                // downTime belongs to this listener instance. A rebind installs a new listener and
                // starts the one-second window over.
                long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        long currentTime = System.currentTimeMillis();
                        if ((currentTime - downTime) < 1000) {
                            context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", messageItemBean.getReply_text()));
                        }
                        downTime = currentTime;
                    }
                    // Returning false leaves the event to the link handler and the long-click
                    // listener as well.
                    return false;
                }
            });

            // Long press paints the whole reply text with a blue background span over indices 0 to
            // length, then opens the popup menu for this message.
            quoteVH.content.setOnLongClickListener(v -> {
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(quoteVH.content.getText());
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null));
                spannable.setSpan(backgroundColorSpan, 0, quoteVH.content.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                quoteVH.content.setText(spannable);
                showPopupMenu(quoteVH.content, messageItemBean);
                return true;
            });
        } else {
            // In multi-select mode nothing is attached while the checkbox is not displayed. The
            // method returns here.
            if (!quoteVH.cbMore.isShown()) {
                return;
            }

            quoteVH.content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Toggles membership of this message in moreSelectList and keeps the
                        // checkbox in step. contains and remove go through MessageBean.equals.
                        // Returning true on ACTION_DOWN consumes the gesture, so link and
                        // long-press handling do not run in this mode.
                        if (moreSelectList.contains(messageItemBean)) {
                            moreSelectList.remove(messageItemBean);
                            quoteVH.cbMore.setChecked(false);
                        } else {
                            moreSelectList.add(messageItemBean);
                            quoteVH.cbMore.setChecked(true);
                        }
                        ((MessageActivity) context).checkMoreSelectNum();
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
