/*
 * Shows saved messages in a RecyclerView, one row per ListBean, in six kinds: text, media image,
 * voice, file, link card and location. getItemViewType maps each message's resource_type string to
 * a view type code. onCreateViewHolder inflates a shared row body and puts a kind-specific layout
 * inside it. onBindViewHolder fills that layout, builds a bottom line from the sender's
 * UserInfoBean and the creation time, and wires the tap and long-press handlers. Files are
 * downloaded through DownLoadManager, and each progress step is written back to ListBeanDao before
 * every row is redrawn; voice playback goes through the shared VoicePlayManager, keyed by message
 * id.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.DownLoadManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.FilePassworldActivity;
import com.dalsator.ui.activity.ReadPdfActivity;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ToastUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows hold no state of their own: all download and playback progress lives on the ListBean
 * objects and in the VoicePlayManager singleton, so a full redraw rebuilds each row from those.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched both in onCreateViewHolder and in
     * the tap switch; they only need to be distinct from each other.
     */
    private static final int VIEW_TYPE_NORMAL_ADDRESS = 5;//位置消息
    private static final int VIEW_TYPE_NORMAL_HTML = 6;//超链接消息
    private static final int VIEW_TYPE_NORMAL_FILE = 2;
    private static final int VIEW_TYPE_NORMAL_IMAGE = 3;
    private static final int VIEW_TYPE_NORMAL_VOICE = 4;
    private static final int VIEW_TYPE_NORMAL_TEXT = 1;
    /**
     * Kept as an Activity and not a plain Context because download callbacks use runOnUiThread and
     * file taps call startActivity.
     */
    private Activity mContext;
    /**
     * Swapped wholesale by setData; an entry may be null, and such rows are bound as empty text
     * rows.
     */
    private List<ListBean> mMessages;
    private LayoutInflater mInflater;
    private UserInfoBeanDao userInfoBeanDao;
    private ListBeanDao listBeanDao;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until the asset parse in the constructor completes, and stays null for good if
     * the parse fails; a file row that finishes downloading before then is handed a null drawable.
     */
    private SVGADrawable drawable;
    /**
     * When 1, taps either pass the message to onSendMessage or show a toast, instead of opening,
     * downloading or playing it.
     */
    private int mode;

    /**
     * Set this before any row can be tapped: the tap handler calls the listener without a null
     * check, while the long-press handler does check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches both DAOs from the application's session and starts loading the download-finished
     * animation that file rows play once.
     */
    public CollectionAdapter(Activity context, List<ListBean> messages, int mode) {
        mContext = context;
        this.mode = mode;
        mMessages = messages;
        mInflater = LayoutInflater.from(context);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        // The parsed animation arrives through the callback; onError leaves drawable null.
        SVGAParser parser = new SVGAParser(context);
        parser.parse("文件下载成功.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                drawable = new SVGADrawable(svgaVideoEntity);
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Every type inflates the same collect_item_body; the type layout is inflated against
     * content_fl only to get matching layout params (attachToRoot false) and is attached at the
     * end. Subclass fields are filled here because holder constructors only look up the shared
     * views.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.collect_item_body, parent, false);
        ViewHolder holder = null;
        View view1 = null;
        if (viewType == VIEW_TYPE_NORMAL_TEXT) {
            holder = new NormalTextHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_tv, holder.content_fl, false);
            ((NormalTextHolder) holder).textView = (TextView) view1.findViewById(R.id.collect_item_tv);
        } else if (viewType == VIEW_TYPE_NORMAL_FILE) {
            holder = new NormalFileHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_file, holder.content_fl, false);
            ((NormalFileHolder) holder).fileIV = view1.findViewById(R.id.file_iv);
            ((NormalFileHolder) holder).extTv = view1.findViewById(R.id.ext_tv);
            ((NormalFileHolder) holder).fileProgressView = view1.findViewById(R.id.file_progress_view);
            ((NormalFileHolder) holder).svgaImageView = view1.findViewById(R.id.svga_iv);
            ((NormalFileHolder) holder).lockIcon = view1.findViewById(R.id.lock);
            ((NormalFileHolder) holder).fileName = view1.findViewById(R.id.file_name);
            ((NormalFileHolder) holder).fileDownInfo = view1.findViewById(R.id.collect_item_file_down_info);
            ((NormalFileHolder) holder).llFile = view1.findViewById(R.id.ll_file_view);
        } else if (viewType == VIEW_TYPE_NORMAL_IMAGE) {
            holder = new NormalSingleImageHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_img, holder.content_fl, false);
            ((NormalSingleImageHolder) holder).image_view = view1.findViewById(R.id.image_view);
        } else if (viewType == VIEW_TYPE_NORMAL_VOICE) {
            holder = new NormalVoiceHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_voice, holder.content_fl, false);
            ((NormalVoiceHolder) holder).playIv = view1.findViewById(R.id.play_iv);
            ((NormalVoiceHolder) holder).seekBar = view1.findViewById(R.id.seek_bar);
            ((NormalVoiceHolder) holder).secTv = view1.findViewById(R.id.sec_tv);
            ((NormalVoiceHolder) holder).animImageView1 = view1.findViewById(R.id.anim_im1);
            ((NormalVoiceHolder) holder).animImageView2 = view1.findViewById(R.id.anim_im2);
            ((NormalVoiceHolder) holder).animImageView3 = view1.findViewById(R.id.anim_im3);
            ((NormalVoiceHolder) holder).animImageView4 = view1.findViewById(R.id.anim_im4);
            ((NormalVoiceHolder) holder).seekBarLayout = view1.findViewById(R.id.seek_bar_layout);
        } else if (viewType == VIEW_TYPE_NORMAL_ADDRESS) {
            holder = new NormalAddressHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_address, holder.content_fl, false);
            ((NormalAddressHolder) holder).imgAddress = view1.findViewById(R.id.collect_item_address_img);
            ((NormalAddressHolder) holder).tvAddressName = view1.findViewById(R.id.collect_item_address_name);
            ((NormalAddressHolder) holder).tvSpecific = view1.findViewById(R.id.collect_item_address_specific);
        } else if (viewType == VIEW_TYPE_NORMAL_HTML) {
            holder = new NormalHtmlHolder(view);
            view1 = mInflater.inflate(R.layout.collect_item_body_html, holder.content_fl, false);
            ((NormalHtmlHolder) holder).tvTitle = view1.findViewById(R.id.collect_item_html_title);
            ((NormalHtmlHolder) holder).imgCover = view1.findViewById(R.id.collect_item_html_cover);
            ((NormalHtmlHolder) holder).tvDesc = view1.findViewById(R.id.collect_item_html_desc);
            ((NormalHtmlHolder) holder).imgIcon = view1.findViewById(R.id.collect_item_html_icon);
        } else {
            holder = new ViewHolder(view);
        }
        // Attaches the type-specific layout inside the shared body, so each holder owns exactly
        // one content view.
        holder.content_fl.addView(view1);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are never reused for other positions, so per-row listeners, visibilities and the
        // SVGA animation cannot leak into another message; the cost is a fresh holder for each
        // bind.
        holder.setIsRecyclable(false);
        long id = 0;
        // Computed once and used both for filling the content and, captured in the tap lambda, for
        // choosing the tap action.
        int finalTempType = getItemViewType(position);
        String typeName = "";
        ListBean message = mMessages.get(position);
        // getItemViewType reports a null entry as a text row; here its content and bottom line are
        // simply left unfilled.
        if (message == null) {
            return;
        }
        if (finalTempType == VIEW_TYPE_NORMAL_TEXT) {
            typeName = mContext.getString(R.string.image_text_bt);
            // Each branch takes the sender id from its own sub-object; the id is used after the
            // branches to look up the sender's display name.
            id = message.getText().getUser_id();
            TextView textView = ((NormalTextHolder) holder).textView;
            // Text longer than 35 characters is clamped to two lines ending in an ellipsis;
            // shorter text keeps the layout's own line settings, which is safe only because
            // holders are not reused.
            if (message.getText().getContent().length() > 35) {
                textView.setLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            textView.setText(message.getText().getContent());
        } else if (finalTempType == VIEW_TYPE_NORMAL_IMAGE) {
            typeName = mContext.getString(R.string.public_image);
            id = message.getMedia().getUser_id();
            ImageView image_view = (((NormalSingleImageHolder) holder).image_view);
            String imageUrl;
            // Source priority is the downloaded local file, then the thumbnail URL, then the full
            // URL; for example, an empty filePath plus an empty thumb_url loads media.getUrl().
            if (!TextUtils.isEmpty(message.getFilePath())) {
                imageUrl = message.getFilePath();
            } else {
                if (TextUtils.isEmpty(message.getMedia().getThumb_url())) {
                    imageUrl = message.getMedia().getUrl();
                } else {
                    imageUrl = message.getMedia().getThumb_url();
                }
            }
            Glide.with(mContext).load(imageUrl).error(R.mipmap.empty_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_view);
        } else if (finalTempType == VIEW_TYPE_NORMAL_VOICE) {
            LogUtil.e("pos" + position);
            typeName = mContext.getString(R.string.public_speak);
            id = message.getVoice().getUser_id();
            initVoice(holder, message);
        } else if (finalTempType == VIEW_TYPE_NORMAL_FILE) {
            typeName = mContext.getString(R.string.public_file);
            id = message.getFile().getUser_id();
            initFile(holder, message);
        } else if (finalTempType == VIEW_TYPE_NORMAL_HTML) {
            typeName = mContext.getString(R.string.public_linke);
            id = message.getHtml().getUser_id();
            String img_Url = message.getHtml().getIcon_url();
            String img_cover = message.getHtml().getCover();
            // Icon and cover load independently, each with its own error image, so a broken cover
            // still leaves the icon visible.
            Glide.with(mContext).load(img_Url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(((NormalHtmlHolder) holder).imgIcon);
            Glide.with(mContext).load(img_cover).error(R.mipmap.fail_link_img).placeholder(R.mipmap.fail_link_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(((NormalHtmlHolder) holder).imgCover);
            ((NormalHtmlHolder) holder).tvTitle.setText(message.getHtml().getTitle());
            ((NormalHtmlHolder) holder).tvDesc.setText(message.getHtml().getDesc());
        } else if (finalTempType == VIEW_TYPE_NORMAL_ADDRESS) {
            typeName = mContext.getString(R.string.public_location);
            id = message.getLocation().getUser_id();
            String img_Url = message.getLocation().getUrl();
            Glide.with(mContext).load(img_Url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(((NormalAddressHolder) holder).imgAddress);
            ((NormalAddressHolder) holder).tvAddressName.setText(message.getLocation().getTitle());
            ((NormalAddressHolder) holder).tvSpecific.setText(message.getLocation().getAddress());
        }
        String bottomText = "";
        // The remark name wins over the username. With a user record the line reads type, " | ",
        // the be_from text, the name, five spaces and the date; without one it is just type, " | "
        // and date.
        UserInfoBean userBean = userInfoBeanDao.load(id);
        if (userBean != null) {
            String name;
            if (TextUtils.isEmpty(userBean.getRemark_name())) {
                name = userBean.getUsername();
            } else {
                name = userBean.getRemark_name();
            }
            // be_from is concatenated into the format pattern itself, so a percent sign in that
            // string would be read as a format specifier.
            bottomText = String.format("%s | " + mContext.getString(R.string.be_from) + " %s     %s", typeName, TextUtils.isEmpty(name) ? "" : name, DateUtils.timeToDate(String.valueOf(message.getCreate_time()), ""));
        } else {
            bottomText = String.format("%s | %s", typeName, DateUtils.timeToDate(String.valueOf(message.getCreate_time()), ""));
        }
        holder.tvBottom.setText(bottomText);
        // Copy needed because bottomText is reassigned above, and the tap lambda can only capture
        // an effectively final variable; text taps receive it.
        String finalBottomText = bottomText;
        // A long press always reports the message, its row view and the bound position, whatever
        // the row type, and consumes the event.
        holder.itemView.setOnLongClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(message, holder.itemView, position);
            return true;
        });
        holder.itemView.setOnClickListener(view -> {
            switch (finalTempType) {
                case VIEW_TYPE_NORMAL_TEXT:
                    onItemClickListener.onTextClick(finalBottomText, message);
                    break;
                case VIEW_TYPE_NORMAL_FILE:
                    // When mode is 1, encrypted files are refused with a toast and plain files are
                    // handed to onSendMessage; nothing is downloaded.
                    if (mode == 1) {
                        if (message.getFile().getIs_encrypted()) {
                            ToastUtils.showToastShort(mContext.getString(R.string.favorite_encrypted_files));
                        } else {
                            onItemClickListener.onSendMessage(message);
                        }
                    } else {
                        if (TextUtils.isEmpty(message.getFilePath())) {//判断file是否已经下载  没有下载就去下载
                            ((NormalFileHolder) holder).fileDownInfo.setText(mContext.getString(R.string.start_downloading));//文件开始下载
                            // oldName is the title's extension: a title of "report.pdf" gives
                            // "pdf", while an empty title or one without a dot gives "".
                            String oldName;
                            if (TextUtils.isEmpty(message.getFile().getTitle())) {
                                oldName = ("");
                            } else {
                                if (message.getFile().getTitle().lastIndexOf(".") != -1) {
                                    oldName = message.getFile().getTitle().substring(message.getFile().getTitle().lastIndexOf(".") + 1);
                                } else {
                                    oldName = "";
                                }
                            }
                            // The saved name is the URL's last segment plus the title's extension,
                            // e.g. url ".../abc123" with title "report.pdf" gives "abc123.pdf";
                            // with no slash, index is -1 and the whole URL is used.
                            int index = message.getFile().getUrl().lastIndexOf("/");
                            String fileName;
                            if (TextUtils.isEmpty(oldName)) {
                                fileName = message.getFile().getUrl().substring(index + 1);
                            } else {
                                fileName = message.getFile().getUrl().substring(index + 1) + "." + oldName;
                            }
                            //如果是加密文件，文件名后缀为 .JSPP极速版
                            String encFilePath = null;
                            // Encrypted files drop the extension and take the fixed suffix, e.g.
                            // "abc123.pdf" becomes "abc123.JSPP极速版"; a name without any dot is
                            // replaced by the current time in milliseconds.
                            if (message.getFile().isIs_encrypted()) {
                                String name;
                                if (fileName.lastIndexOf(".") != -1) {
                                    name = fileName.substring(0, fileName.lastIndexOf("."));
                                } else {
                                    name = "" + System.currentTimeMillis();
                                }
                                encFilePath = BaseApplication.getInstance().getFileSavePath() + File.separator + name + ".JSPP极速版";
                            }
                            String fileSavePath;
                            if (encFilePath != null) {
                                fileSavePath = encFilePath;
                            } else {
                                fileSavePath = BaseApplication.getInstance().getFileSavePath() + File.separator + fileName;
                            }
                            // The target must resolve inside the save folder; for example, a URL
                            // ending in "/.." gives fileName "..", which resolves to the folder's
                            // parent and is rejected. On rejection nothing is downloaded and the
                            // break leaves the switch.
                            if (!isInsideFolder(BaseApplication.getInstance().getFileSavePath(), fileSavePath)) {
                                notifyDataSetChanged();
                                break;
                            }
                            // The remote address is the current CipBean's raddr prefix followed by
                            // the file's relative URL.
                            CipBean nowCip = CipDBHelper.getCipBean();
                            String filePath = nowCip.getRaddr() + message.getFile().getUrl();
                            // The download is keyed by message id. Every callback hops to the UI
                            // thread because it mutates the bean, writes it to the database and
                            // redraws the whole list.
                            DownLoadManager.getInstance().download(message.getId(), filePath, fileSavePath, new DownLoadManager.DownloadListener() {
                                @Override
                                public void onDownloadStart() {

                                }

                                @Override
                                public void onDownloadSuccess() {
                                    mContext.runOnUiThread(() -> {
                                        // Setting filePath moves initFile into its downloaded
                                        // branch, and isDownLoadSuccess makes that branch play the
                                        // finish animation once.
                                        message.setFilePath(fileSavePath);
                                        message.setIsDownLoadSuccess(true);
                                        message.getFile().setShowProgress(false);
                                        listBeanDao.insertOrReplace(message);
                                        notifyDataSetChanged();
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    mContext.runOnUiThread(() -> {
                                        // Each progress step is persisted, so initFile can redraw
                                        // the ring and the text from downloadPro alone.
                                        message.setDownloadPro(progress);
                                        listBeanDao.insertOrReplace(message);
                                        notifyDataSetChanged();
                                    });
                                }

                                @Override
                                public void onDownloadFailed() {
                                    mContext.runOnUiThread(() -> {
                                        // Resetting progress to 0 brings the row back to its
                                        // not-started text; filePath stays empty, so the next tap
                                        // starts the download again.
                                        message.setDownloadPro(0);
                                        listBeanDao.insertOrReplace(message);
                                        notifyDataSetChanged();
                                    });
                                }
                            });
                        } else {
                            // Once downloaded, encrypted files open the password screen with
                            // fileType 1998, and plain files open the reader with the whole
                            // message and activityMode 1.
                            if (message.getFile().isIs_encrypted()) {
                                Intent intent = new Intent(mContext, FilePassworldActivity.class);
                                LogUtil.e("message.getFilePath()" + message.getFilePath());
                                intent.putExtra("fileType", 1998);
                                intent.putExtra("file_path", message.getFilePath());
                                intent.putExtra("file_name", message.getFile().getTitle());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, ReadPdfActivity.class);
                                LogUtil.e("message.getFilePath()" + message.getFile().getUrl());
                                intent.putExtra("file_path", message.getFilePath());
                                intent.putExtra("file_name", message.getFile().getTitle());
                                intent.putExtra("message", message);
                                intent.putExtra("activityMode", 1);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                    break;
                case VIEW_TYPE_NORMAL_IMAGE:
                    if (mode == 1) {
                        onItemClickListener.onSendMessage(message);
                    } else {
                        if (message.getResource_type().equals("gif")) return;
                        onItemClickListener.onImageClick(message);
                    }
                    break;
                case VIEW_TYPE_NORMAL_VOICE:
                    // Same play and pause logic as the seek bar area's own listener in initVoice,
                    // so tapping anywhere on a voice row behaves alike.
                    NormalVoiceHolder normalVoiceHolder = (NormalVoiceHolder) holder;
                    if (mode == 1) {
                        ToastUtils.showToastShort(mContext.getString(R.string.favorite_encrypted_files_two));
                    } else {

                        // No local file means the voice was never downloaded, so the tap does
                        // nothing.
                        if (TextUtils.isEmpty(message.getFilePath()))
                            return;

                        // If the manager already holds this message, the tap toggles pause and
                        // resume; otherwise the manager is re-pointed at this row's seek bar and
                        // play icon before playing.
                        if (VoicePlayManager.getInstance().getMsgId() == message.getId()) {
                            if (VoicePlayManager.getInstance().isPlaying()) {
                                VoicePlayManager.getInstance().pause();
                            } else {
                                VoicePlayManager.getInstance().play(() -> {
                                });
                            }
                        } else {
                            List<ImageView> animImgs = new ArrayList<>();
                            animImgs.add(normalVoiceHolder.animImageView1);
                            animImgs.add(normalVoiceHolder.animImageView2);
                            animImgs.add(normalVoiceHolder.animImageView3);
                            animImgs.add(normalVoiceHolder.animImageView4);
                            VoicePlayManager.getInstance().init(message.getId(), message.getFilePath(), normalVoiceHolder.seekBar, normalVoiceHolder.playIv, null);
                            VoicePlayManager.getInstance().play(() -> {
                            });
                        }
                    }
                    break;
                case VIEW_TYPE_NORMAL_ADDRESS:
                    if (mode == 1) {
                        onItemClickListener.onSendMessage(message);
                    } else {
                        onItemClickListener.onLocationClick(message);
                    }
                    break;
                case VIEW_TYPE_NORMAL_HTML:
                    if (mode == 1) {
                        onItemClickListener.onSendMessage(message);
                    } else {
                        onItemClickListener.onHtmlClick(message);
                    }
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Sizes the voice bubble by duration in 15-second steps: 7 s gives 110 dp and one bar, 20 s
     * gives 140 dp and two, 30 s gives 170 dp and three, and 45 s or more gives 200 dp and all
     * four.
     */
    private void initVoice(ViewHolder holder, ListBean message) {
        NormalVoiceHolder normalVoiceHolder = (NormalVoiceHolder) holder;
        TextView secTV = normalVoiceHolder.secTv;
        // Durations under 10 are zero-padded, so 7 shows as "07″" and 12 as "12″".
        if (message.getVoice().getDuration() >= 10) {
            secTV.setText(String.format("%s″", message.getVoice().getDuration()));
        } else {
            secTV.setText(String.format("0%s″", message.getVoice().getDuration()));
        }
        ViewGroup.LayoutParams layoutParams = normalVoiceHolder.seekBarLayout.getLayoutParams();
        if (message.getVoice().getDuration() < 15) {
            layoutParams.width = DpAndPx.Dp2Px(mContext, 110);
            normalVoiceHolder.animImageView1.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView2.setVisibility(View.GONE);
            normalVoiceHolder.animImageView3.setVisibility(View.GONE);
            normalVoiceHolder.animImageView4.setVisibility(View.GONE);
        } else if (message.getVoice().getDuration() >= 15 && message.getVoice().getDuration() < 30) {
            layoutParams.width = DpAndPx.Dp2Px(mContext, 140);
            normalVoiceHolder.animImageView1.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView2.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView3.setVisibility(View.GONE);
            normalVoiceHolder.animImageView4.setVisibility(View.GONE);
        } else if (message.getVoice().getDuration() >= 30 && message.getVoice().getDuration() < 45) {
            layoutParams.width = DpAndPx.Dp2Px(mContext, 170);
            normalVoiceHolder.animImageView1.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView2.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView3.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView4.setVisibility(View.GONE);
        } else if (message.getVoice().getDuration() >= 45) {
            layoutParams.width = DpAndPx.Dp2Px(mContext, 200);
            normalVoiceHolder.animImageView1.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView2.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView3.setVisibility(View.VISIBLE);
            normalVoiceHolder.animImageView4.setVisibility(View.VISIBLE);
        }
        normalVoiceHolder.seekBarLayout.setLayoutParams(layoutParams);
        // The seek bar range is in milliseconds, e.g. a 20 s clip gives a max of 20000.
        normalVoiceHolder.seekBar.setMax(message.getVoice().getDuration() * 1000);

        // Because holders are not reused, the playing row gets new views on every redraw; updateUi
        // hands the manager this row's seek bar and play icon so progress keeps showing. Rows that
        // are not playing get a disabled seek bar.
        if (VoicePlayManager.getInstance().getMsgId() == message.getId()) {
            List<ImageView> animImgs = new ArrayList<>();
            animImgs.add(normalVoiceHolder.animImageView1);
            animImgs.add(normalVoiceHolder.animImageView2);
            animImgs.add(normalVoiceHolder.animImageView3);
            animImgs.add(normalVoiceHolder.animImageView4);
            VoicePlayManager.getInstance().updateUi(normalVoiceHolder.seekBar, normalVoiceHolder.playIv, null);
        } else {
            normalVoiceHolder.seekBar.setEnabled(false);
        }

        normalVoiceHolder.seekBarLayout.setVisibility(View.VISIBLE);
        // Tapping the bubble follows the same rules as tapping the row: mode 1 only shows a toast,
        // and a missing local file is ignored.
        normalVoiceHolder.seekBarLayout.setOnClickListener(view -> {
            if (mode == 1) {
                ToastUtils.showToastShort(mContext.getString(R.string.favorite_encrypted_files_two));
                return;
            }
            if (TextUtils.isEmpty(message.getFilePath()))
                return;//说明没下载成功 点击不进行任何操作

            if (VoicePlayManager.getInstance().getMsgId() == message.getId()) {
                if (VoicePlayManager.getInstance().isPlaying()) {
                    VoicePlayManager.getInstance().pause();
                } else {
                    VoicePlayManager.getInstance().play(() -> {
                    });
                }
            } else {
                VoicePlayManager.getInstance().init(message.getId(), message.getFilePath(), normalVoiceHolder.seekBar, normalVoiceHolder.playIv, null);
                VoicePlayManager.getInstance().play(() -> {
                });
            }
        });
    }

    //文件类型
    private void initFile(ViewHolder holderF, ListBean message) {
        // Sets the lock icon, the name and the extension badge, then draws one of three states:
        // not yet downloaded (progress or size text), just downloaded (a one-time animation), or
        // downloaded (plain size).
        NormalFileHolder holder = (NormalFileHolder) holderF;
        if (message.getFile().isIs_encrypted()) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }
        holder.fileName.setText(message.getFile().getTitle());
        String oldName = "";
        // A title with no dot, or an empty one, gets an empty badge and the generic icon, since
        // switchRes("") matches no extension.
        if (TextUtils.isEmpty(message.getFile().getTitle()) || message.getFile().getTitle().lastIndexOf(".") == -1) {
            holder.extTv.setText(oldName.toUpperCase());
            holder.fileIV.setImageResource(switchRes(oldName.toLowerCase()));
        } else {
            oldName = message.getFile().getTitle().substring(message.getFile().getTitle().lastIndexOf(".") + 1);
            holder.extTv.setText(oldName.toUpperCase());
            holder.fileIV.setImageResource(switchRes(oldName.toLowerCase()));
        }
        if (TextUtils.isEmpty(message.getFilePath())) {//下载未成功
            // The ring's sweep shrinks as progress grows: 25% gives 360 - 25*360/100 = 270
            // degrees.
            holder.fileProgressView.setSweep(360f - message.getDownloadPro() * 360f / 100f);
            holderF.progressBar.setProgress(message.getDownloadPro());
            if (message.getDownloadPro() > 0) {
                // Sizes above 1 MiB are shown in M and others in K; for example, 3145728 bytes at
                // 50% passes 3 and 1.5 to get3Number, followed by the downloading text and "50%".
                if (message.getBytes_size() > 1024 * 1024) {
                    holder.fileDownInfo.setText(String.format("%sM/%sM " + mContext.getString(R.string.start_downloading_ing) + "...%s%%", FileUtils.get3Number(message.getBytes_size() / 1024f / 1024f), FileUtils.get3Number(message.getBytes_size() / 1024f / 1024f * (message.getDownloadPro() / 100f)), message.getDownloadPro()));
                } else {
                    holder.fileDownInfo.setText(String.format("%sK/%sK " + mContext.getString(R.string.start_downloading_ing) + "...%s%%", FileUtils.get3Number(message.getBytes_size() / 1024f), FileUtils.get3Number(message.getBytes_size() / 1024f * (message.getDownloadPro() / 100f)), message.getDownloadPro()));
                }

                // While downloading, the progress bar replaces the bottom text; INVISIBLE keeps
                // the text's space so the row height does not jump.
                holderF.progressBar.setVisibility(View.VISIBLE);
                holderF.tvBottom.setVisibility(View.INVISIBLE);
            } else {
                // Progress 0 shows the size plus the not-started text; this covers both a fresh
                // row and one whose download failed.
                if (message.getBytes_size() > 1024 * 1024) {
                    float size = message.getBytes_size() / 1024f / 1024f;
                    holder.fileDownInfo.setText(String.format("%sM " + mContext.getString(R.string.dont_start_downloading), FileUtils.get3Number(size)));
                } else {
                    float size = message.getBytes_size() / 1024f;
                    holder.fileDownInfo.setText(String.format("%sK " + mContext.getString(R.string.dont_start_downloading), FileUtils.get3Number(size)));

                }
            }
        } else {
            // The flag set by onDownloadSuccess makes the animation play once; onFinished clears
            // it and saves the bean, so later redraws take the plain branch.
            if (message.isDownLoadSuccess()) {//刚下载成功
                if (message.getBytes_size() > 1024 * 1024) {
                    holder.fileDownInfo.setText(String.format("%sM " + mContext.getString(R.string.start_downloading_fish), FileUtils.get3Number(message.getBytes_size() / 1024f / 1024f)));
                } else {
                    holder.fileDownInfo.setText(String.format("%sK " + mContext.getString(R.string.start_downloading_fish), FileUtils.get3Number(message.getBytes_size() / 1024f)));

                }
                // drawable is null if the asset parse has not finished or has failed.
                holder.svgaImageView.setImageDrawable(drawable);
                holder.svgaImageView.startAnimation();
                holder.svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        message.setDownLoadSuccess(false);//用于控制下载成功以后显示svga
                        listBeanDao.insertOrReplace(message);
                        // Once the animation ends, the row is put into its final downloaded look
                        // by hand, since no redraw is triggered here.
                        if (message.getBytes_size() > 1024 * 1024) {
                            holder.fileDownInfo.setText(FileUtils.get3Number(message.getBytes_size() / 1024f / 1024f) + "M");
                        } else {
                            holder.fileDownInfo.setText(FileUtils.get3Number(message.getBytes_size() / 1024f) + "K");
                        }
                        holder.fileProgressView.setVisibility(View.GONE);
                        message.getFile().setShowProgress(false);
                        holderF.progressBar.setVisibility(View.INVISIBLE);
                        holderF.tvBottom.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } else {
                // A finished file shows only its size; the ring and the progress bar are hidden,
                // and the bottom text returns.
                if (message.getBytes_size() > 1024 * 1024) {
                    float size = message.getBytes_size() / 1024f / 1024f;
                    holder.fileDownInfo.setText(String.format("%sM", FileUtils.get3Number(size)));
                } else {
                    float size = message.getBytes_size() / 1024f;
                    holder.fileDownInfo.setText(String.format("%sK", FileUtils.get3Number(size)));
                }
                holder.fileProgressView.setVisibility(View.GONE);
                holderF.progressBar.setVisibility(View.INVISIBLE);
                holderF.tvBottom.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * File row views; all are looked up in onCreateViewHolder from collect_item_body_file.
     */
    static class NormalFileHolder extends ViewHolder {
        ImageView fileIV;
        TextView fileName;
        TextView extTv;
        TextView fileDownInfo;
        FileProgressView fileProgressView;
        SVGAImageView svgaImageView;
        LinearLayout llFile;
        ImageView lockIcon;

        NormalFileHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Voice row views; initVoice shows one to four of the bar images depending on duration.
     */
    static class NormalVoiceHolder extends ViewHolder {
        SeekBar seekBar;
        TextView secTv;
        ImageView playIv;
        ImageView animImageView1;
        ImageView animImageView2;
        ImageView animImageView3;
        ImageView animImageView4;
        LinearLayout seekBarLayout;

        NormalVoiceHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalTextHolder extends ViewHolder {
        TextView textView;

        NormalTextHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalSingleImageHolder extends ViewHolder {

        ImageView image_view;

        NormalSingleImageHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalHtmlHolder extends ViewHolder {
        TextView tvTitle;
        ImageView imgCover;
        TextView tvDesc;
        ImageView imgIcon;

        NormalHtmlHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalAddressHolder extends ViewHolder {

        ImageView imgAddress;
        TextView tvAddressName;
        TextView tvSpecific;

        NormalAddressHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder for the views every row shares: content_fl hosts the type layout, tvBottom shows
     * the type, sender and date line, and progressBar is driven only by file rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout content_fl;

        TextView tvBottom;
        ProgressBar progressBar;


        ViewHolder(View itemView) {
            super(itemView);
            content_fl = itemView.findViewById(R.id.content_fl);
            tvBottom = itemView.findViewById(R.id.collect_item_tv_bottom);
            progressBar = itemView.findViewById(R.id.download_progress_bar);
        }

    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    /**
     * Maps resource_type to a view type, e.g. "voice" gives 4; a null entry or any unlisted type
     * string is shown as a text row.
     */
    @Override
    public int getItemViewType(int position) {
        ListBean message = mMessages.get(position);
        if (message == null) {
            return VIEW_TYPE_NORMAL_TEXT;
        }
        String resource_type = message.getResource_type();
        switch (resource_type) {
            case "file":
                return VIEW_TYPE_NORMAL_FILE;
            case "media":
                return VIEW_TYPE_NORMAL_IMAGE;
            case "voice":
                return VIEW_TYPE_NORMAL_VOICE;
            case "html":
                return VIEW_TYPE_NORMAL_HTML;
            case "location":
                return VIEW_TYPE_NORMAL_ADDRESS;
        }
        return VIEW_TYPE_NORMAL_TEXT;
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before comparing; the
     * trailing separator stops a sibling folder from matching, so a folder "/a/files" does not
     * accept "/a/files2/x". An IOException counts as outside, which skips the download.
     */
    private boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Matches by substring in this order: a suffix containing "xl" (xls, xlsx) gets the
     * spreadsheet icon, "po" or "pp" (ppt, pptx) the slides icon, "pdf" the PDF icon, and "do"
     * (doc, docx) the word icon; anything else, including "", gets the generic icon.
     */
    private int switchRes(String suffix) {
        if (suffix.contains("xl")) {
            return R.mipmap.message_file_execl;
        } else if (suffix.contains("po") || suffix.contains("pp")) {
            return R.mipmap.message_file_ppt;
        } else if (suffix.contains("pdf")) {
            return R.mipmap.message_file_pdf;
        } else if (suffix.contains("do")) {
            return R.mipmap.message_file_word;
        } else {
            return R.mipmap.message_file_icon;
        }
    }

    /**
     * Replaces the list reference and redraws every row; rows that are playing or downloading pick
     * up their state again from the beans and the managers.
     */
    public void setData(List<ListBean> messages){
        mMessages = messages;
        notifyDataSetChanged();
    }

    /**
     * Row callbacks; all but onItemClick come from taps, and onItemClick comes from a long press
     * on any row type.
     */
    public interface OnItemClickListener {
        void onTextClick(String msg, ListBean message);

        void onHtmlClick(ListBean message);

        void onLocationClick(ListBean message);

        void onItemClick(ListBean message, View view, int pos);

        void onImageClick(ListBean message);

        /**
         * Used for taps when mode is 1 on plain files, images, locations and links.
         */
        void onSendMessage(ListBean message);
    }

}
