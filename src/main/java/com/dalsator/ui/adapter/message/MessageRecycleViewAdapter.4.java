package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.FileUtil;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.message.GroupInviteMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.file.FileUpLoadAndDownLoadManager;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.FilePassworldActivity;
import com.dalsator.ui.activity.JoinGroupActivity;
import com.dalsator.ui.activity.ReadPdfActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.CommonUtil;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.FavoriteMediaType;
import com.galmevik.proto.FavoriteResourceType;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds chat message rows. While isShowMoreSelect is true, no click or long-press listeners are
 * attached during binding.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private boolean isShowMoreSelect;

    /**
     * Holds the value returned by the latest set_CreateFavorite call. It is overwritten on each
     * collect, and on the Glide path it is only set once the bitmap arrives.
     */
    private int seq;
    private SVGADrawable fileSuccessSVGADrawable;
    private final MessageBeanDao messageBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final long groupId;
    private final int chatType;
    private final Activity context;

    /**
     * View holder for a group invitation row. rootView is set to the item view before the
     * ButterKnife fields are bound.
     */
    public static class GroupInviteVH extends BaseVH {

        @BindView(R.id.group_head)
        ImageView groupHead;

        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.group_invite_layout)
        LinearLayout groupInviteLayout;

        public GroupInviteVH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * View holder for a shared contact card row, bound the same way as GroupInviteVH.
     */
    public static class CardVH extends BaseVH {

        @BindView(R.id.card_head)
        RoundImageView cardHead;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.card_pp)
        TextView cardPp;
        @BindView(R.id.ll_card)
        LinearLayout llCard;

        public CardVH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The avatar URL is the raddr prefix followed by the invite's relative avatar path.
     */
    private void initGroupInviteView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean) {
        GroupInviteVH groupInviteVH = (GroupInviteVH) holder;

        final GroupInviteMessageBean group_invite = messageItemBean.getGroup_invite();

        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + group_invite.getGroup_avatar()).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(groupInviteVH.groupHead);

        final String desc;
        // When the current user sent the invite, the text names the invitee (to_user_id);
        // otherwise it names the inviter (from_user_id).
        if (isMine(messageItemBean.getFrom_user_id())) {
            UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getTo_user_id());
            desc = StringUtils.getString(R.string.message_me_invite) + userInfoBean.getUsername() + StringUtils.getString(R.string.join_group_bt);
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());
            desc = userInfoBean.getUsername() + StringUtils.getString(R.string.message_you_invite) + StringUtils.getString(R.string.join_group_bt);
        }
        groupInviteVH.desc.setText(desc);

        if (!isShowMoreSelect) {
            groupInviteVH.groupInviteLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, JoinGroupActivity.class);
                intent.putExtra("isMine", isMine(messageItemBean.getFrom_user_id()));
                intent.putExtra("inviterId", messageItemBean.getFrom_user_id());
                intent.putExtra("groupId", group_invite.getGroup_id());
                // The text built at bind time is passed along so the join screen shows the same
                // sentence.
                intent.putExtra("desc", desc);
                context.startActivity(intent);
            });
        }

    }

    private void initCardView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean) {

        CardVH cardVH = (CardVH) holder;

        // An empty avatar shows the default head directly, without a network load.
        if (TextUtils.isEmpty(messageItemBean.getAvatar())) {
            cardVH.cardHead.setImageResource(R.mipmap.empty_head);
        } else {
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + messageItemBean.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(cardVH.cardHead);
        }

        cardVH.cardName.setText(messageItemBean.getUsername());

        cardVH.cardPp.setText(StringUtils.getString(R.string.id_card) + ":" + messageItemBean.getPp());

        if (!isShowMoreSelect) {
            cardVH.llCard.setOnClickListener(view -> {
                Intent intent = new Intent(context, BusinessCardActivity.class);
                intent.putExtra("user_id", messageItemBean.getUser_id());
                // group_id is added only when chatType is 1 and the card came from another user.
                if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                    intent.putExtra("group_id", groupId);
                }
                intent.putExtra("status", 4);
                context.startActivity(intent);
            });

            cardVH.llCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire when the finger lifts.
                    return false;
                }
            });
        }

    }

    /**
     * Binds a file row: name, extension badge, lock icon, size text and download state, plus tap
     * and long-press actions.
     */
    private void initFileView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean, final boolean isSecretFile) {
        final FileVH fileVH = (FileVH) holder;

        fileVH.fileName.setText(messageItemBean.getFile_name() + "");

        // The extension is shown upper-cased and looked up lower-cased for the icon; the later
        // checks ignore case.
        final String ext = FileUtil.getExt(messageItemBean.getFile_name());
        fileVH.extTv.setText(ext.toUpperCase());

        fileVH.fileIV.setImageResource(switchRes(ext.toLowerCase()));

        if (isSecretFile) {
            fileVH.lockIcon.setVisibility(View.VISIBLE);
        } else {
            fileVH.lockIcon.setVisibility(View.GONE);
        }

        // Every file row uses the same fileSuccessSVGADrawable. When it finishes, the message is
        // saved, the size text is reset and the progress views are hidden.
        fileVH.svgaImageView.setImageDrawable(fileSuccessSVGADrawable);
        fileVH.svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                messageBeanDao.insertOrReplace(messageItemBean);
                messageBeanDao.insertOrReplace(messageItemBean);

                if (messageItemBean.getFile_size() > 1024 * 1024) {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
                } else {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
                }
                if (messageItemBean.getFile_size() > 1024 * 1024) {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
                } else {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
                }
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        messageBeanDao.insertOrReplace(messageItemBean);

        // Sizes above 1,048,576 bytes are shown in M, and all others in K. For example, 1,536
        // bytes gives 1.5 before get3Number formats it, followed by "K". Exactly 1,048,576 bytes
        // falls into the K branch as 1024.
        if (messageItemBean.getFile_size() > 1024 * 1024) {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
        } else {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
        }
        fileVH.fileProgressView.setVisibility(View.GONE);
        fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);

        if (messageItemBean.getFile_size() > 1024 * 1024) {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
        } else {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
        }
        List<Object> list = new ArrayList<>();
        list.add(context);
        list.add(fileVH.fileProgressView);
        list.add(fileVH.downloadProgressBar);
        list.add(fileVH.fileSize);
        list.add(fileVH.svgaImageView);
        // Registers this row's views under msg_id so the manager can update this row during
        // transfers. The list is positional (context, ring, bar, size text, animation), so any
        // change to its order must match where it is read.
        FileUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), list);

        if (TextUtils.isEmpty(messageItemBean.getFilePath())) { // 未下载
            fileVH.fileProgressView.setVisibility(View.VISIBLE);
            // A full 360 degree sweep and a zeroed bar show the file as not yet fetched. The size
            // text then carries the not-downloaded label.
            fileVH.fileProgressView.setSweep(360f);
            fileVH.downloadProgressBar.setVisibility(View.VISIBLE);
            fileVH.downloadProgressBar.setProgress(0);
            if (messageItemBean.getFile_size() > 1024 * 1024) {
                fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M " + StringUtils.getString(R.string.message_not_downloaded));
            } else {
                fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K " + StringUtils.getString(R.string.message_not_downloaded));
            }
        } else { // 已下载
            // A local path with no URL keeps the bar visible. With a URL, the row is shown as
            // complete and the pause icon is hidden.
            if (TextUtils.isEmpty(messageItemBean.getUrl())) {
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.VISIBLE);
            } else {
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);
                fileVH.filePause.setVisibility(View.INVISIBLE);
            }

        }


        if (!isShowMoreSelect) {
            fileVH.llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no local path, a tap starts the download and passes the secret flag
                    // along. Otherwise, secret files go through FilePassworldActivity, apk files
                    // are installed, mp4 and mp3 open the player, and everything else opens
                    // ReadPdfActivity.
                    if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                        // 下载
                        FileUpLoadAndDownLoadManager.getInstance().downloadFile(messageItemBean, isSecretFile);

                    } else {
                        if (isSecretFile) {
                            Intent intent = new Intent(context, FilePassworldActivity.class);
                            intent.putExtra("fileType", 1998);
                            intent.putExtra("file_path", messageItemBean.getFilePath());
                            intent.putExtra("file_name", messageItemBean.getFile_name());
                            context.startActivity(intent);
                        } else {
                            if (ext.equalsIgnoreCase("apk")) {

                                CommonUtil.INSTANCE.installApk(context, new File(messageItemBean.getFilePath()));

                            } else if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mp3")) {
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("messageBean", messageItemBean);

                                // The scale-up starts at the centre of the tapped view at zero
                                // size. For example, a 400 by 120 view starts the animation from
                                // (200, 60).
                                ActivityOptionsCompat options =
                                        ActivityOptionsCompat.makeScaleUpAnimation(view,
                                                view.getWidth() / 2, view.getHeight() / 2,
                                                0, 0);
                                ActivityCompat.startActivity(context, intent, options.toBundle());
                            } else {
                                Intent intent = new Intent(context, ReadPdfActivity.class);
                                intent.putExtra("file_path", messageItemBean.getFilePath());
                                intent.putExtra("file_name", messageItemBean.getFile_name());
                                intent.putExtra("message", messageItemBean);
                                intent.putExtra("activityMode", 0);
                                context.startActivity(intent);
                            }

                        }
                    }

                }
            });

            fileVH.llFile.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }


    }

    /**
     * Creates a favorite for the message. Types 7 and 3 become gif and image media; the types in
     * the switch map to text, voice, file, location and html. Any other type adds nothing and
     * leaves seq unchanged.
     */
    private void collectionClick(MessageBean messageItemBean) {
        if (messageItemBean.getMsg_type() == 7 || messageItemBean.getMsg_type() == 3) {
            // A size of 0 means the length must be worked out here: from the bytes of the local
            // file if one exists, otherwise from the bitmap loaded from the URL.
            if (messageItemBean.getSize() == 0) {
                if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    File file = new File(messageItemBean.getFilePath());
                    // The whole file is read into memory only to take its length.
                    byte[] fileContent = FileUtil.getFileContent(file);
                    int length = fileContent.length;
                    if (messageItemBean.getMsg_type() == 7) {
                        seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, length);
                    } else if (messageItemBean.getMsg_type() == 3) {
                        seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, length);
                    }
                } else {
                    // This load is asynchronous, so the favorite is created, and seq assigned,
                    // after collectionClick has already returned.
                    Glide.with(context).asBitmap().load(messageItemBean.getUrl()).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bitmapSize = getBitmapSize(resource);
                            if (messageItemBean.getMsg_type() == 7) {
                                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, bitmapSize);
                            } else if (messageItemBean.getMsg_type() == 3) {
                                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, bitmapSize);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                }
            } else {
                if (messageItemBean.getMsg_type() == 7) {
                    // The stored size is narrowed to int to fit the length argument.
                    seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, (int) messageItemBean.getSize());
                } else if (messageItemBean.getMsg_type() == 3) {
                    seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, (int) messageItemBean.getSize());
                }
            }

            // Media types stop here so they do not also run through the switch below.
            return;
        }
        switch (messageItemBean.getMsg_type()) {
            case 1:
            case 14:
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.text, messageItemBean, false, null, 0);
                break;
            case 2: //语音
                // Voice and file favorites need the local file. Without it, a toast is shown and
                // nothing is collected.
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.voice, messageItemBean, false, null, 0);
                break;
            case 4:
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, messageItemBean, false, null, 0);
                break;

            case 9:
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                // Handled like type 4, except that true is passed as the third argument.
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, messageItemBean, true, null, 0);
                break;
            case 10: //坐标
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.location, messageItemBean, false, null, 0);
                break;
            case 11://链接
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.html, messageItemBean, false, null, 0);
                break;
        }
    }

}
