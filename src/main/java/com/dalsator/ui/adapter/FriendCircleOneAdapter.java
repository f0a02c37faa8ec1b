/*
 * Feeds a RecyclerView of moments, each row showing the author, the text with a collapse/expand
 * toggle, one kind of attached media, a location, the names of likers and a nested reply list.
 * onBindViewHolder fills a Butter Knife-bound ViewHolder, hides all media views, then picks the
 * photo, video, voice or mark display from the first medium's resource type. Like, cancel-like and
 * delete requests go through QueryFriendManager, and the sequence numbers they return are kept in
 * likeSeq and deleteSeq. Reply taps and some like and delete actions go to the OnReplyListener.
 * Long presses on text or on replies open a copy/delete bubble held in mCurrentDialog.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.ReplayInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ImageUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VideoUtils;
import com.galmevik.proto.TaskType;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the callback for every nested CircleOneReplayAdapter it creates, so reply taps and
 * long presses arrive at onItemClick and onLongClick here.
 */
public class FriendCircleOneAdapter extends RecyclerView.Adapter<FriendCircleOneAdapter.ViewHolder> implements
        CircleOneReplayAdapter.OnItemLongClick {
    /**
     * Kept as an Activity rather than a plain Context because avatar taps call
     * startActivityForResult and video taps pass it to ActivityCompat.startActivity.
     */
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * Read by position only; the adapter never adds or removes entries, but it does flip each
     * bean's isLong flag when its text is expanded or collapsed.
     */
    private final List<MomentInfoBean> momentList;
    /**
     * Receives reply, like and delete events; the comment, reply and delete paths skip the call
     * when it is null.
     */
    private final OnReplyListener onReplyListener;
    /**
     * Replaced on every photo bind; only the most recent manager is held here, while each image
     * grid keeps its own.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Sequence number returned by set_delete_moment for the last moment deleted from the dialog;
     * -1 until the first such delete. Read through getDeleteSeq.
     */
    private int deleteSeq = -1;
    /**
     * Like icon of the most recently built like/reply popup; overwritten each time
     * showLikeReplyPopup runs.
     */
    public ImageView imgLike;
    /**
     * Sequence number of the last like or cancel-like request, whether sent from the row button or
     * from the popup.
     */
    private int likeSeq;
    /**
     * Bubble opened by the last showLongPopup call; its copy and delete handlers dismiss it.
     */
    private BubbleDialog mCurrentDialog;
    /**
     * Reply target saved by onItemClick before it is forwarded to onReplyClick.
     */
    private long replyUserId;
    public PopupWindow mMorePopupWindow;
    /**
     * While true, the like and comment buttons show the luck-draw icon instead of their usual
     * icons. Both flags are set by the constructor from the task list or later by the setters.
     */
    private boolean status_zan = false;
    private boolean status_pinglun = false;

    /**
     * Takes effect only when a row is next bound, because the icons are chosen in
     * onBindViewHolder.
     */
    public void set_status_zan(boolean status_zan) {
        this.status_zan = status_zan;
    }

    public void set_status_pinglun(boolean status_pinglun) {
        this.status_pinglun = status_pinglun;
    }

    /**
     * Scans BaseActivity.public_task_list once. For each LIKE_MOMENT entry, status_zan becomes
     * true unless that entry's status is 1, and REPLY_MOMENT sets status_pinglun the same way.
     * With several entries of one type the last one wins, and with none the flag stays false.
     * Example: a single LIKE_MOMENT task with status 0 sets status_zan to true.
     */
    public FriendCircleOneAdapter(Activity context, List<MomentInfoBean> momentList, OnReplyListener onReplyListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.momentList = momentList;
        this.onReplyListener = onReplyListener;
        for (int i = 0; i < BaseActivity.public_task_list.size(); i++) {
            if (BaseActivity.public_task_list.get(i).task_type == TaskType.LIKE_MOMENT) { //点赞
                if (BaseActivity.public_task_list.get(i).getStatus() == 1) {
                    status_zan = false;
                } else {
                    status_zan = true;
                }
            }
            if (BaseActivity.public_task_list.get(i).task_type == TaskType.REPLY_MOMENT) { //评论
                if (BaseActivity.public_task_list.get(i).getStatus() == 1) {
                    status_pinglun = false;
                } else {
                    status_pinglun = true;
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; every row uses the
     * same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.friend_circle_one_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Lets the owner match a later delete response against the request sent from the delete
     * dialog.
     */
    public int getDeleteSeq() {
        return deleteSeq;
    }

    /**
     * Fills one row in a fixed order: author, time, text, delete button, media, location,
     * like/comment summary, then click handlers. Most views are set in both branches of their
     * checks because RecyclerView reuses holders, and a row would otherwise keep the previous
     * moment's state. Every handler captures this position's bean.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MomentInfoBean momentInfoBean = momentList.get(position);

        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Author details come from the local user table keyed by the moment's user id; without a
        // record this whole block is skipped.
        UserInfoBean userInfoBean = userInfoBeanDao.load(momentInfoBean.getUser_id());
        if (userInfoBean != null) {
            String avatar = userInfoBean.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                String tempAvatar = avatar;
                // Relative avatar paths get the server address prefix, and a path that already
                // contains it is used as is. Example: prefix P and avatar a.png load Pa.png.
                if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                    tempAvatar = CipDBHelper.getCipBean().getRaddr() + avatar;
                }
                // Centre-crops first, then rounds the corners with a radius argument of 3; the
                // placeholder and the error image are both the empty head.
                Glide.with(mContext).load(tempAvatar)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .transform(new CenterCrop(), new GlideRoundTransForm(
                                mContext, 3)).into(holder.imgHead);
            }
            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                holder.tvName.setText(userInfoBean.getUsername());
            } else {
                holder.tvName.setText(userInfoBean.getRemark_name());
            }
        }
        String time = DateUtils.getFriendlyTimeDesc(momentInfoBean.getPublish_time(), 1000000, 1000);
        holder.tvTime.setText(time);
        if (TextUtils.isEmpty(momentInfoBean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            holder.tvOpenTv.setVisibility(View.GONE);
            holder.tvOpenTv.setOnClickListener(null);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // isLong is the bean's expanded flag: 200 lines when expanded and 6 when collapsed,
            // with the toggle label matched to it, so the state survives rebinding.
            holder.tvContent.setMaxLines(momentInfoBean.getIsLong() ? 200 : 6);
            holder.tvOpenTv.setText(mContext.getString(momentInfoBean.getIsLong() ? R.string.pack_up : R.string.full_text));
            holder.tvContent.setText(momentInfoBean.getContent());
            // Line count and ellipsis exist only after the text is laid out, so the check runs in
            // a task posted to the view. If there is still no layout, or zero lines, the toggle is
            // left as it was.
            holder.tvContent.post(() -> {
                Layout layout = holder.tvContent.getLayout();
                if (null != layout) {
                    int count = layout.getLineCount();
                    if (count > 0) {
                        // A count above six means more than six lines are allowed, i.e. the text
                        // is expanded, so the toggle is shown. At six or fewer the toggle appears
                        // only when the last line was ellipsized, meaning the collapsed text was
                        // cut. Example: 9 lines while expanded shows "pack up"; 6 lines ending in
                        // an ellipsis shows "full text".
                        if (count > 6) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            // Switches between 6 and 200 lines, sets the text again so it is laid
                            // out anew, and flips isLong last, so the if reads the state from
                            // before the click.
                            holder.tvOpenTv.setOnClickListener(view -> {
                                if (momentInfoBean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText(mContext.getString(R.string.full_text));
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText(mContext.getString(R.string.pack_up));
                                }
                                holder.tvContent.setText(momentInfoBean.getContent());
                                momentInfoBean.setIsLong(!momentInfoBean.getIsLong());
                            });
                        } else if (layout.getEllipsisCount(count - 1) > 0) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            holder.tvOpenTv.setOnClickListener(view -> {
                                if (momentInfoBean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText(mContext.getString(R.string.full_text));
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText(mContext.getString(R.string.pack_up));
                                }
                                holder.tvContent.setText(momentInfoBean.getContent());
                                momentInfoBean.setIsLong(!momentInfoBean.getIsLong());
                            });
                        } else {
                            // Text that fits: hide the toggle and drop its listener, so a handler
                            // left from a reused row cannot fire.
                            holder.tvOpenTv.setVisibility(View.GONE);
                            holder.tvOpenTv.setOnClickListener(null);
                        }
                    }
                }
            });
        }
        // Delete is offered only on moments posted by the logged-in user.
        if (momentInfoBean.getUser_id() == SharedPreferenceUtil.getUserId()) {
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }
        //重置媒体视图
        clearMediaView(holder);
        //判断类型 显示图片
        if (momentInfoBean.getMedium() != null && momentInfoBean.getMedium().size() > 0) {
            // Only the first medium decides the kind: 0 photos, 1 video, 2 voice and 3 mark image,
            // while any other type shows the unknown card. A null or empty medium list leaves
            // every media view hidden by clearMediaView.
            if (momentInfoBean.getMedium().get(0).getResource_type() == 0) {
                initPhotoView(holder, momentInfoBean);
            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 1) {
                initVideoView(holder, momentInfoBean);
            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 2) {
                initVoiceView(holder, momentInfoBean);
            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 3) {
                initMarkView(holder, momentInfoBean);
            } else {
                holder.friendCircleItemUnknownCv.setVisibility(View.VISIBLE);
            }
        }

        // Whether the address is shown depends on the address being non-empty, but the text
        // displayed is the location title.
        if (momentInfoBean.getLocation() != null) {
            if (TextUtils.isEmpty(momentInfoBean.getLocation().getAddress())) {
                holder.tvAddress.setVisibility(View.GONE);
            } else {
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setText(momentInfoBean.getLocation().getTitle());
            }
        } else {
            holder.tvAddress.setVisibility(View.GONE);
        }

        //判断点赞状态，点赞人数，评论人数
        LogUtil.e("评论:" + status_pinglun);
        // The comment button shows the luck-draw icon while status_pinglun is true.
        if (status_pinglun) {
            holder.iv_public_pinglun.setImageResource(R.mipmap.icon_public_luck_draw);
        } else {
            holder.iv_public_pinglun.setImageResource(R.mipmap.icon_friend_circle_pinglun);
        }

        // Four cases for the like/reply panel. Both lists null hides it. Exactly one null shows it
        // and fills whichever part has entries. Both non-null but empty hides it. Otherwise both
        // parts are filled. This order guarantees the size calls in the third test only run on
        // non-null lists.
        if (momentInfoBean.getReplies() == null && momentInfoBean.getLike_list() == null) {
            holder.llComment.setVisibility(View.GONE);
        } else if (momentInfoBean.getReplies() == null || momentInfoBean.getLike_list() == null) {
            holder.llComment.setVisibility(View.VISIBLE);
            if (momentInfoBean.getLike_list() != null && momentInfoBean.getLike_list().size() > 0) {
                holder.llZan.setVisibility(View.VISIBLE);
                LogUtil.e(JSON.toJSONString(momentInfoBean));
                set_like_string(holder, momentInfoBean);
            } else {
                holder.llZan.setVisibility(View.GONE);
            }

            if (momentInfoBean.getReplies() != null && momentInfoBean.getReplies().size() > 0) {
                holder.viewPraise.setVisibility(View.VISIBLE);
                holder.rlComments.setVisibility(View.VISIBLE);
                // A new reply adapter is built on each bind with this row's viewBottom, moment id,
                // author id and replies. Registering this adapter as its callback routes reply
                // taps and long presses back here.
                holder.infoAdapter = new CircleOneReplayAdapter(mContext, holder.viewBottom, momentInfoBean.getId(), momentInfoBean.getUser_id(), momentInfoBean.getReplies());
                holder.infoAdapter.setOnItemLongClick(this);
                holder.rlComments.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rlComments.setAdapter(holder.infoAdapter);
            } else {
                holder.viewPraise.setVisibility(View.GONE);
                holder.rlComments.setVisibility(View.GONE);
            }
        } else if (momentInfoBean.getReplies().size() == 0 && momentInfoBean.getLike_list().size() == 0) {
            holder.llComment.setVisibility(View.GONE);
        } else {
            holder.llComment.setVisibility(View.VISIBLE);
            if (momentInfoBean.getLike_list() != null && momentInfoBean.getLike_list().size() > 0) {
                holder.llZan.setVisibility(View.VISIBLE);
                LogUtil.e(JSON.toJSONString(momentInfoBean));
                set_like_string(holder, momentInfoBean);
            } else {
                holder.llZan.setVisibility(View.GONE);
            }

            if (momentInfoBean.getReplies() != null && momentInfoBean.getReplies().size() > 0) {
                holder.viewPraise.setVisibility(View.VISIBLE);
                holder.rlComments.setVisibility(View.VISIBLE);
                holder.infoAdapter = new CircleOneReplayAdapter(mContext, holder.viewBottom, momentInfoBean.getId(), momentInfoBean.getUser_id(), momentInfoBean.getReplies());
                holder.infoAdapter.setOnItemLongClick(this);
                holder.rlComments.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rlComments.setAdapter(holder.infoAdapter);
            } else {
                holder.viewPraise.setVisibility(View.GONE);
                holder.rlComments.setVisibility(View.GONE);
            }
        }

        //地址跳转
        holder.tvAddress.setOnClickListener(view -> {
            // Opens the location screen with the stored latitude and longitude as Double extras,
            // plus the title and address.
            Intent intent = new Intent(mContext, PositionLocationActivity.class);
            intent.putExtra("latitude", Double.valueOf(momentInfoBean.getLocation().getLatitude()));
            intent.putExtra("longitude", Double.valueOf(momentInfoBean.getLocation().getLongitude()));
            intent.putExtra("location_title", momentInfoBean.getLocation().getTitle());
            intent.putExtra("address", momentInfoBean.getLocation().getAddress());
            mContext.startActivity(intent);
        });
        //头像跳转
        holder.imgHead.setOnClickListener(view -> mContext.startActivityForResult(
                new Intent(mContext, BusinessCardActivity.class).putExtra("user_id", momentInfoBean.getUser_id()),
                103));

        //如果点赞数据集合为空
        if (momentInfoBean.getLike_list() == null) {
            //点赞文字
            holder.tv_dianzan.setText(mContext.getString(R.string.public_info_like));

            //点赞图标是否显示抽奖
            if (status_zan) {
                // No likes yet: the label reads "like" and the icon is the luck-draw image while
                // status_zan is set, otherwise the empty heart.
                holder.iv_zan.setImageResource(R.mipmap.icon_public_luck_draw);
            } else {
                holder.iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_false);
            }
        } else {
            //当前用户是否已点赞
            if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                // When the current user id is in like_list, the button becomes "cancel" with the
                // filled icon, regardless of status_zan.
                holder.tv_dianzan.setText(StringUtils.getString(R.string.cancel));
                holder.iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_true);
            } else {
                holder.tv_dianzan.setText(mContext.getString(R.string.public_info_like));
                if (status_zan) {
                    holder.iv_zan.setImageResource(R.mipmap.icon_public_luck_draw);
                } else {
                    holder.iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_false);
                }
            }
        }
        // Re-reads like_list at tap time. If the list is null or does not hold the user, it sends
        // set_like_moment and reports onLikeClick with the button and icon. If the user is already
        // in it, it sends set_cancel_Like with no callback. Offline, only a toast appears and
        // nothing is sent. This handler itself does not change the icon or the label.
        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前用户是否已点赞
                if (momentInfoBean.getLike_list() == null) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        likeSeq = QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                        onReplyListener.onLikeClick(holder.ll_dianzan, holder.iv_zan);
                    } else {
                        ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                    }
                } else {
                    if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            likeSeq = QueryFriendManager.getInstance().set_cancel_Like(momentInfoBean.getId());
                        } else {
                            ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                        }
                    } else {
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            likeSeq = QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                            onReplyListener.onLikeClick(holder.ll_dianzan, holder.iv_zan);
                        } else {
                            ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                        }
                    }
                }
            }
        });

        //评论
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReplyListener != null) {
                    int[] location = new int[2];
                    holder.viewBottom.getLocationInWindow(location);
                    // The comment button starts a top-level reply: reply target 0, empty text, and
                    // the window y of viewBottom.
                    onReplyListener.onReplyClick(momentInfoBean.getId(), 0, "", location[1]);
                }
            }
        });

        //点赞、评论弹窗
        holder.rlPraiseReply.setOnClickListener(view -> showLikeReplyPopup(view, momentInfoBean, holder.viewBottom));
        //删除
        holder.tvDelete.setOnClickListener(view -> new AlertDialog(mContext).setGone().builder()
                .setTitle(mContext.getString(R.string.dialog_public_hint_title))
                .setMsg(StringUtils.getString(R.string.dialog_msg_del_pyp))
                .setNegativeButton(StringUtils.getString(R.string.cancel), view1 -> {

                })
                .setPositiveButton(mContext.getString(R.string.public_del), view12 -> {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        // Only moments with release status 2 are deleted here through
                        // set_delete_moment, and the returned sequence is kept in deleteSeq. Any
                        // other status hands the id to onDeleteClick instead. Offline, neither
                        // happens and a toast is shown.
                        if (momentInfoBean.getReleaseStatus() != 2) {
                            if (onReplyListener != null) {
                                onReplyListener.onDeleteClick(momentInfoBean.getId());
                            }
                        } else {
                            deleteSeq = QueryFriendManager.getInstance().set_delete_moment(momentInfoBean.getId());
                        }
                    } else {
                        ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                    }
                }).show());

        //长按内容监听
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Highlights the whole text with a gray background span. showLongPopup's dismiss
                // listener later replaces it with a transparent span over the bean's content.
                // Returning false leaves the long press unconsumed.
                SpannableStringBuilder style = new SpannableStringBuilder(holder.tvContent.getText());
                style.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.circle_gray)), 0,
                        holder.tvContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(style);
                // replyId -1 with a null bean marks a content long press: copy uses the content,
                // and this code never makes delete visible for it.
                showLongPopup(view, -1, null, momentInfoBean.getContent());
                return false;
            }
        });
    }

    /**
     * Builds one ImageInfo per medium, preferring the local file path when it is non-empty and the
     * file exists, otherwise the URL. Columns: one image uses one column, two or four use two, and
     * any other count uses three. Example: 4 images form a 2x2 grid, and 5 images form a row of 3
     * then a row of 2.
     */
    private void initPhotoView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.rvImg.setVisibility(View.VISIBLE);
        List<ImageInfo> dataList = new ArrayList<>();
        ImageInfo imageInfo = null;
        for (int i = 0; i < momentInfoBean.getMedium().size(); i++) {
            imageInfo = new ImageInfo();
            if (TextUtils.isEmpty(momentInfoBean.getMedium().get(i).getFilePath())) {
                imageInfo.setThumbnailUrl(momentInfoBean.getMedium().get(i).getUrl());
            } else {
                if (FileUtils.fileIsExists(momentInfoBean.getMedium().get(i).getFilePath())) {
                    imageInfo.setThumbnailUrl(momentInfoBean.getMedium().get(i).getFilePath());
                } else {
                    imageInfo.setThumbnailUrl(momentInfoBean.getMedium().get(i).getUrl());
                }
            }
            dataList.add(imageInfo);
        }
        //设置适配器
        holder.detailImgAdapter = new CircleDetailImgAdapter(mContext, momentInfoBean.getMedium(), dataList, true);
        if (momentInfoBean.getMedium().size() == 1) {
            gridLayoutManager = new GridLayoutManager(mContext, 1);
        } else if (momentInfoBean.getMedium().size() == 2 || momentInfoBean.getMedium().size() == 4) {
            gridLayoutManager = new GridLayoutManager(mContext, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(mContext, 3);
        }
        holder.rvImg.setLayoutManager(gridLayoutManager);
        holder.rvImg.setAdapter(holder.detailImgAdapter);
        holder.rvImg.setFocusable(false);
    }

    /**
     * Shows the video card for the first medium, sizes the thumbnail box by orientation, loads the
     * thumbnail and makes the card open the player. A server thumbnail takes its size from its
     * name; without one, a frame is read from the local video file.
     */
    private void initVideoView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        String videoUrl = null;
        int height = 0, width = 0;
        Bitmap bitmap1 = null;
        holder.friendCircleItemVideoCv.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams imgRlParams = holder.videoIv.getLayoutParams();
        //获取视频缩略图尺寸：网络缩略图从名称解析，否则取本地视频帧
        if (momentInfoBean.getMedium().get(0).getThumbnail() != null && !TextUtils.isEmpty(momentInfoBean.getMedium().get(0).getThumbnail())) {
            videoUrl = momentInfoBean.getMedium().get(0).getThumbnail();
            // Requires both a "-" and a trailing digits-x-digits part before parsing. Any other
            // name keeps videoUrl as the full thumbnail path with the size left at 0x0, and it
            // still counts as non-empty below.
            if (videoUrl.contains("-") && videoUrl.substring(videoUrl.lastIndexOf("-") + 1).matches("\\d+x\\d+")) {
                videoUrl = videoUrl.substring(videoUrl.lastIndexOf("-") + 1);
                // Thumbnail names carry the size after the last "-" as width x height. For
                // example, "abc-720x1280" leaves "720x1280", so width is 720 and height is 1280.
                // Names without such a size keep both at 0.
                height = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("x") + 1));
                width = Integer.parseInt(videoUrl.substring(0, videoUrl.indexOf("x")));
            }
        } else {
            try {
                // A RuntimeException from frame extraction is logged and leaves the size at 0x0,
                // which falls into the portrait box below.
                bitmap1 = VideoUtils.frameOf(momentInfoBean.getMedium().get(0).getFilePath());
                if (bitmap1 != null) {
                    height = bitmap1.getHeight();
                    width = bitmap1.getWidth();
                }
            } catch (RuntimeException e) {
                LogUtil.e("video frame: " + e.getMessage());
            }
        }

        // Landscape (width greater than height) gets 150x85 dp; everything else, including square
        // and unknown 0x0, gets 85x150 dp. Example: 720x1280 is portrait, giving 85 dp wide and
        // 150 dp tall.
        if (width > height) {
            imgRlParams.width = DpAndPx.Dp2Px(mContext, 150);
            imgRlParams.height = DpAndPx.Dp2Px(mContext, 85);
        } else {
            imgRlParams.width = DpAndPx.Dp2Px(mContext, 85);
            imgRlParams.height = DpAndPx.Dp2Px(mContext, 150);
        }
        // videoUrl is non-empty exactly when a server thumbnail exists. In that case the full
        // thumbnail path, not the trimmed size, is loaded with the server address prefix;
        // otherwise the extracted frame bitmap is loaded.
        if (!TextUtils.isEmpty(videoUrl)) {
            Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + momentInfoBean.getMedium().get(0).getThumbnail()).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.videoIv);
        } else {
            Glide.with(mContext).load(bitmap1).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.videoIv);
        }
        holder.friendCircleItemVideoCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                String filePath = momentInfoBean.getMedium().get(0).getFilePath();
                // A local file path is preferred; without one the player receives only the moment
                // id.
                if (!TextUtils.isEmpty(filePath)) {
                    intent.putExtra("filePath", filePath);
                } else {
                    intent.putExtra("momentInfoBeanId", momentInfoBean.getId());
                }
                // The scale-up animation starts from the card's centre with zero initial width and
                // height.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                ActivityCompat.startActivity(mContext, intent, optionsCompat.toBundle());
            }
        });
    }

    /**
     * Shows the voice card and its duration, and wires the play button to the shared
     * VoicePlayManager, which follows one moment id at a time.
     */
    private void initVoiceView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.voiceCv.setVisibility(View.VISIBLE);
        // Stops the wave animation, which a reused row may still be running for another moment.
        holder.voiceWaveView.stopAnim();
        //播放语音地址
        String voiceUrl = momentInfoBean.getMedium().get(0).getUrl();
        //赋值语音时长
        int sec = momentInfoBean.getMedium().get(0).getDuration();
        // Pads to two digits: 7 shows 07″ and 12 shows 12″; 100 or more prints in full.
        if (sec >= 10) {
            holder.playSecTv.setText(sec + "″");
        } else {
            holder.playSecTv.setText("0" + sec + "″");
        }
        holder.playIv.setOnClickListener(view -> {
            // If the manager already holds this moment, a tap toggles pause and resume. Otherwise
            // the seek bar max is set in milliseconds from the whole-second duration (7 s gives
            // 7000), and the manager is re-initialised with this row's URL, seek bar, button and
            // wave view before playing.
            if (VoicePlayManager.getInstance().getMomentId().equals(momentInfoBean.getId())) {
                if (VoicePlayManager.getInstance().isPlaying()) {
                    VoicePlayManager.getInstance().pause();
                } else {
                    VoicePlayManager.getInstance().play(() -> {
                    });
                }
            } else {
                //设置音频总长度
                holder.playSeekBar.setMax(sec * 1000);
                VoicePlayManager.getInstance().init(momentInfoBean.getId(), voiceUrl, holder.playSeekBar, holder.playIv, holder.voiceWaveView);
                VoicePlayManager.getInstance().play(() -> {
                });
            }
        });
    }

    /**
     * Shows the mark image card. The image source is the local file path when present, else the
     * server thumbnail, else the full image URL, the last two prefixed with the server address.
     */
    private void initMarkView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.rlMark.setVisibility(View.VISIBLE);
        MarkImageMessageBean markImageInfo = momentInfoBean.getMedium().get(0).getMark();
        //标记图片地址
        String markNetUrl = "";
        if (!TextUtils.isEmpty(markImageInfo.getImage().getFile_path())) {
            markNetUrl = markImageInfo.getImage().getFile_path();
        } else {
            if (TextUtils.isEmpty(markImageInfo.getImage().getThumb_url())) {
                markNetUrl = CipDBHelper.getCipBean().getRaddr() + markImageInfo.getImage().getUrl();
            } else {
                markNetUrl = CipDBHelper.getCipBean().getRaddr() + markImageInfo.getImage().getThumb_url();
            }
        }
        ViewGroup.LayoutParams imgLabelParams = holder.imgLabel.getLayoutParams();
        // Display size in dp comes from ImageUtil.getFriendResizeWH applied to the image's
        // original width and height.
        float[] doubles = ImageUtil.getFriendResizeWH(markImageInfo.getImage().getWidth(), markImageInfo.getImage().getHeight());
        imgLabelParams.width = DpAndPx.Dp2Px(mContext, doubles[0]);
        imgLabelParams.height = DpAndPx.Dp2Px(mContext, doubles[1]);
        Glide.with(mContext).load(markNetUrl).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgLabel);
        // Shows the number of marks as "x" plus the count, e.g. three marks give x3.
        if (markImageInfo.getMark() != null && markImageInfo.getMark().size() > 0) {
            holder.voiceNumTv.setText("x" + markImageInfo.getMark().size());
        }
        // The resized LayoutParams are set back on the view so the new size is applied.
        holder.imgLabel.setLayoutParams(imgLabelParams);
        // The whole MarkImageMessageBean goes into the intent as "markBean", so it must be
        // Serializable or Parcelable.
        holder.imgLabel.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ImageMarkShowActivity.class).putExtra("markBean", markImageInfo)));
    }

    /**
     * Hides all five media containers. It runs before the type switch so that only the one
     * matching the current moment is shown again.
     */
    private void clearMediaView(ViewHolder holder) {
        holder.rvImg.setVisibility(View.GONE);
        holder.friendCircleItemVideoCv.setVisibility(View.GONE);
        holder.friendCircleItemUnknownCv.setVisibility(View.GONE);
        holder.voiceCv.setVisibility(View.GONE);
        holder.rlMark.setVisibility(View.GONE);
    }

    /**
     * Builds a new popup on every call, replacing mMorePopupWindow and imgLike. Click handlers are
     * attached only for release status 2; for other moments the popup shows the like state, but
     * this code gives its buttons no action.
     */
    private void showLikeReplyPopup(View v, MomentInfoBean momentInfoBean, View viewBottom) {
        View popupView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.circle_detail_like_reply_popup, null, false);
        mMorePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置透明背景，点击窗口外面窗口消失
        mMorePopupWindow.setOutsideTouchable(true);
        mMorePopupWindow.setTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural size for the offset
        // calculation below.
        popupView.measure(0, 0);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        View contentView = mMorePopupWindow.getContentView();
        LinearLayout llLike = (LinearLayout) contentView.findViewById(R.id.ll_like);
        imgLike = (ImageView) contentView.findViewById(R.id.img_like);
        LinearLayout llReply = (LinearLayout) contentView.findViewById(R.id.ll_reply);
        if (momentInfoBean.getReleaseStatus() == 2) {
            // Same like/cancel choice as the row button, but no onLikeClick is sent, and the popup
            // stays open after a like request while a cancel closes it first.
            llLike.setOnClickListener(view -> {
                //当前用户是否已点赞
                if (momentInfoBean.getLike_list() == null) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        likeSeq = QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                    } else {
                        mMorePopupWindow.dismiss();
                        ToastUtils.showToastShort(StringUtils.getString(R.string.login_toast_error_wifi_status));
                    }
                } else {
                    if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                        mMorePopupWindow.dismiss();
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            likeSeq = QueryFriendManager.getInstance().set_cancel_Like(momentInfoBean.getId());
                        } else {
                            ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                        }
                    } else {
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            likeSeq = QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                        } else {
                            mMorePopupWindow.dismiss();
                            ToastUtils.center_toast(mContext, StringUtils.getString(R.string.login_toast_error_wifi_status));
                        }
                    }
                }
            });

            // Closes the popup, then starts a top-level reply at viewBottom's window y, just as
            // the row's comment button does.
            llReply.setOnClickListener(view -> {
                mMorePopupWindow.dismiss();
                if (onReplyListener != null) {
                    int[] location = new int[2];
                    viewBottom.getLocationInWindow(location);
                    onReplyListener.onReplyClick(momentInfoBean.getId(), 0, "", location[1]);
                }
            });
        }

        TextView tvLike = (TextView) contentView.findViewById(R.id.tv_like);
        // Label and icon follow the same rule as the row: "cancel" with the filled icon only when
        // the current user id is in like_list.
        if (momentInfoBean.getLike_list() == null) {
            tvLike.setText(mContext.getString(R.string.public_info_like));
            imgLike.setBackgroundResource(R.mipmap.circle_detail_un_like_icon);
        } else {
            if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                tvLike.setText(StringUtils.getString(R.string.cancel));
                imgLike.setBackgroundResource(R.mipmap.circle_detail_like_icon);
            } else {
                tvLike.setText(mContext.getString(R.string.public_info_like));
                imgLike.setBackgroundResource(R.mipmap.circle_detail_un_like_icon);
            }
        }

        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            // Places the popup to the left of the anchor, centred on it vertically. x is minus the
            // popup width minus 20 px, and y is -(popupHeight + h) / 2 measured from the anchor's
            // bottom. Example: a 300x100 popup on a 60 px anchor gives (-320, -80), putting its
            // middle level with the anchor's middle.
            int h = v.getHeight();
            int off_x = -(popupWidth) - 20;
            int off_y = -(popupHeight + h) / 2;
            mMorePopupWindow.showAsDropDown(v, off_x, off_y);
        }
    }

    /**
     * Rebuilds the likers row. It clears old children, then adds one bold, clickable name per
     * liker found in the local user table, preferring the remark name. A comma view is added after
     * each entry except the last index. Ids without a local record are skipped. Example: likers A,
     * B, C give five views: A , B , C.
     */
    private void set_like_string(ViewHolder holder, MomentInfoBean momentInfoBean) {
        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        holder.wllZan.removeAllViews();
        holder.imgPraise.setBackgroundResource(R.mipmap.icon_friend_circle_zan_false);
        for (int i = 0; i < momentInfoBean.getLike_list().size(); i++) {
            long user_id = momentInfoBean.getLike_list().get(i);
            UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
            if (userInfoBean != null) {
                TextView tv_temp_name = new TextView(mContext);
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    tv_temp_name.setText(userInfoBean.getUsername());
                } else {
                    tv_temp_name.setText(userInfoBean.getRemark_name());
                }
                tv_temp_name.setTextColor(Color.parseColor("#576B95"));
                // The value 16 is in scaled pixels, since setTextSize without a unit uses sp.
                tv_temp_name.setTextSize(16);
                tv_temp_name.setTypeface(Typeface.DEFAULT_BOLD);
                tv_temp_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a name opens that user's card for the captured id.
                        mContext.startActivity(new Intent(mContext, BusinessCardActivity.class).putExtra(
                                "status", 6).putExtra("user_id", user_id));
                    }
                });
                holder.wllZan.addView(tv_temp_name);
                // LayoutParams exist only once addView has assigned the parent's defaults, so they
                // are read and set to wrap_content after adding.
                ViewGroup.LayoutParams layoutParams = tv_temp_name.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv_temp_name.setLayoutParams(layoutParams);

                if ((i + 1) != momentInfoBean.getLike_list().size()) {
                    TextView tv_douhao = new TextView(mContext);
                    tv_douhao.setText(",");
                    tv_douhao.setTextColor(Color.parseColor("#333333"));
                    holder.wllZan.addView(tv_douhao);
                    ViewGroup.LayoutParams layoutParams_douhao = tv_douhao.getLayoutParams();
                    layoutParams_douhao.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams_douhao.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tv_douhao.setLayoutParams(layoutParams_douhao);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return momentList.size();
    }

    /**
     * Callback from the nested reply list when a reply is tapped. It stores replyUserId and
     * forwards the moment id, that id, the text and the bottom edge of the tapped item in window
     * coordinates. Example: an item whose top is at 400 and height is 60 reports 460.
     */
    @Override
    public void onItemClick(View itemView, View viewBottom, String momentId, long replyUserId, String text) {
        this.replyUserId = replyUserId;
        if (onReplyListener != null) {
            int[] location = new int[2];
            itemView.getLocationInWindow(location);
            onReplyListener.onReplyClick(momentId, this.replyUserId, text, location[1] +
                    itemView.getHeight());
        }
    }

    /**
     * Reply long press: passes empty content, so copy takes the reply's text and dismissing clears
     * the pressed view's background instead of restyling text.
     */
    @Override
    public void onLongClick(View view, long replyId, ReplayInfoBean bean) {
        showLongPopup(view, replyId, bean, "");
    }

    /**
     * Two kinds of caller. A content long press passes replyId -1, a null bean and the text; a
     * reply long press passes the reply id and bean with empty content. Delete is made visible
     * only when a bean is given and either its author or replyId equals the current user id. Each
     * call creates a new bubble and stores it in mCurrentDialog.
     */
    private void showLongPopup(View view, long replyId, ReplayInfoBean replyBean, String content) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_circle_long_click,
                null);
        TextView tv_copy = contentView.findViewById(R.id.item_circle_copy);
        TextView tv_delete = contentView.findViewById(R.id.item_circle_delete);
        if (null != replyBean) {
            if (replyBean.getUser_id() == SharedPreferenceUtil.getUserId() || replyId ==
                    SharedPreferenceUtil.getUserId()) {
                tv_delete.setVisibility(View.VISIBLE);
            }
        }
        tv_copy.setOnClickListener(v -> {
            String cContent = content;
            // With replyId -1 the copied text is content; otherwise it is the reply's text, or
            // empty when there is no bean.
            if (replyId != -1) {
                if (null != replyBean) {
                    cContent = replyBean.getText();
                } else {
                    cContent = "";
                }
            }
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The same string serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(cContent, cContent);
            clipboard.setPrimaryClip(clip);
            ToastUtils.center_toast(mContext, StringUtils.getString(R.string.public_coply_suc));
            //复制后关闭弹窗
            mCurrentDialog.dismiss();
        });

        tv_delete.setOnClickListener(v -> {
            // Closes the bubble before asking for confirmation; confirming sends set_delete_reply
            // with the bean's moment id and reply id.
            mCurrentDialog.dismiss();
            new AlertDialog(mContext).setGone().builder()
                    .setTitle(StringUtils.getString(R.string.dialog_public_hint_title))
                    .setMsg(StringUtils.getString(R.string.dialog_msg_del_pl))
                    .setNegativeButton(StringUtils.getString(R.string.cancel), view1 -> {

                    })
                    .setPositiveButton(StringUtils.getString(R.string.public_del), view12 -> QueryFriendManager.getInstance().set_delete_reply(replyBean.getMoment_id(), replyBean.getReply_id())).show();
        });


        // Bubble arrow 5 dp long and 5 dp wide, 3 dp corner radius and no padding.
        // Auto.UP_AND_DOWN lets it open above or below the pressed view.
        BubbleLayout layout = new BubbleLayout(mContext);
        layout.setBubbleColor(mContext.getResources().getColor(R.color.colorBg));
        layout.setLookLength(Util.dpToPx(mContext, 5));
        layout.setLookWidth(Util.dpToPx(mContext, 5));
        layout.setBubbleRadius(Util.dpToPx(mContext, 3));
        layout.setBubblePadding(0);
        mCurrentDialog = new BubbleDialog(mContext)
                .setBubbleContentView(contentView)
                .setBubbleLayout(layout)
                .autoPosition(Auto.UP_AND_DOWN)
                .setTransParentBackground()
                .setClickedView(view);
        mCurrentDialog.show();
        // On dismiss, a content long press rewrites the text with a transparent span, removing the
        // gray highlight. A reply long press has empty content, so the pressed view's background
        // is cleared instead.
        mCurrentDialog.setOnDismissListener(dialog -> {
            if (!TextUtils.isEmpty(content)) {
                SpannableStringBuilder style = new SpannableStringBuilder(content);
                style.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.transparent)), 0,
                        content.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) view).setText(style);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     * detailImgAdapter, infoAdapter and rootView are not bound views and are set in code.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_circle_item_head)
        ImageView imgHead;
        @BindView(R.id.friend_circle_item_name)
        TextView tvName;
        @BindView(R.id.friend_circle_item_time)
        TextView tvTime;
        @BindView(R.id.friend_circle_item_content)
        TextView tvContent;
        @BindView(R.id.open_tv)
        TextView tvOpenTv;
        @BindView(R.id.friend_circle_item_img_rv)
        RecyclerView rvImg;
        /**
         * Not a bound view: set by initPhotoView on each photo bind.
         */
        CircleDetailImgAdapter detailImgAdapter;
        //位置
        @BindView(R.id.tv_location)
        TextView tvAddress;
        //点赞 评论
        @BindView(R.id.rl_praise_reply)
        RelativeLayout rlPraiseReply;
        //点赞 评论 列表
        @BindView(R.id.ll_content)
        LinearLayout llComment;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.img_praise)
        ImageView imgPraise;
        @BindView(R.id.wll_like_head)
        WarpLinearLayout wllZan;
        @BindView(R.id.lv_comments)
        RecyclerView rlComments;
        @BindView(R.id.view_line_praise)
        View viewPraise;
        @BindView(R.id.circle_one_item_bottom)
        View viewBottom;
        /**
         * Not a bound view: recreated by onBindViewHolder whenever the moment has replies.
         */
        CircleOneReplayAdapter infoAdapter;
        //动态表情
        @BindView(R.id.iv_listitem_express)
        FrameLayout frameLayout;
        @BindView(R.id.ll_express)
        LinearLayout llExpress;
        @BindView(R.id.friend_circle_item_delete)
        TextView tvDelete;
        @BindView(R.id.friend_circle_item_video_cv)
        CardView friendCircleItemVideoCv;
        @BindView(R.id.friend_circle_item_unknown_cv)
        CardView friendCircleItemUnknownCv;
        @BindView(R.id.image_iv)
        ImageView videoIv;
        @BindView(R.id.cv_voice)
        CardView voiceCv;
        @BindView(R.id.voice_play_iv)
        ImageView playIv;
        @BindView(R.id.play_seek_bar)
        SeekBar playSeekBar;
        @BindView(R.id.voice_wave_view)
        VoiceWaveView voiceWaveView;
        @BindView(R.id.play_sec_tv)
        TextView playSecTv;
        @BindView(R.id.rl_mark)
        RelativeLayout rlMark;
        @BindView(R.id.img_label)
        ImageView imgLabel;
        @BindView(R.id.voice_num)
        TextView voiceNumTv;

        @BindView(R.id.ll_dianzan)
        LinearLayout ll_dianzan;
        @BindView(R.id.ll_pinglun)
        LinearLayout ll_pinglun;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.iv_public_pinglun)
        ImageView iv_public_pinglun;
        @BindView(R.id.tv_dianzan)
        TextView tv_dianzan;

        View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills every @BindView field from view. It must run before any bind touches those
            // fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the hosting screen. onReplyClick gets a moment id, a reply target (0 for a
     * new comment), text and a window y coordinate. onDeleteClick receives moments whose release
     * status is not 2. onLikeClick gets the row's like button and icon after a like request is
     * sent from the row.
     */
    public interface OnReplyListener {
        void onLikeClick(LinearLayout ll_dianzan, ImageView iv_dianzan);
        void onReplyClick(String momentId, long userId, String replayMsg, int y);

        void onDeleteClick(String momentId);
    }
}
