package com.dalsator.ui.adapter.message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dalsator.R;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.ui.view.RoundImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Nested view-holder types for the message list, along with the callback
 * interface for image and edit actions.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    /**
     * Callbacks passed out of message rows to the host of the list. The adapter itself implements
     * MenuAdapter.OnItemClickListener, not this interface.
     */
    public interface OnImageClickListener {

        void onImageClick(String url);

        /**
         * Takes the message's long id, not its list position, so the id still holds if rows shift.
         */
        void onHeadLongClick(long messageId);

        void onToEditClick(String groupId, long clubId);

    }

    /**
     * The layout for this holder needs the BaseVH ids as well as the ids below. The four corner
     * image views are bound apart from image_iv and img_cv, so each needs its own id in the
     * layout.
     */
    public static class TextVH extends BaseVH {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image_iv)
        ImageView imageIV;
        @BindView(R.id.img_cv)
        CardView imgCV;
        @BindView(R.id.img_top_left)
        ImageView imgTopLeft;
        @BindView(R.id.img_top_right)
        ImageView imgTopRight;
        @BindView(R.id.img_lower_left)
        ImageView imgLowerLeft;
        @BindView(R.id.img_lower_right)
        ImageView imgLowerRight;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.translate_layout)
        LinearLayout translateLayout;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;
        @BindView(R.id.translate_tv)
        TextView translateTV;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;

        public TextVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Binds image_iv as imageView. TextVH binds the same id as imageIV, so the two layouts may
     * share that id while the fields differ by name.
     */
    public static class ImageVH extends BaseVH {

        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;

        public ImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * file_progress_view here and in FileVH must be a FileProgressView in each layout, or the
     * typed lookup fails.
     */
    public static class MarkImageVH extends BaseVH {

        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.img_layout)
        RelativeLayout imgLayout;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;
        @BindView(R.id.voice_num)
        TextView voiceNumTv;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;

        public MarkImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Every quote variant view listed here must exist in the quote layout, even those a given
     * message leaves hidden, because all bindings are required.
     */
    public static class QuoteVH extends BaseVH {

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.quote_tv)
        TextView quoteTV;
        @BindView(R.id.quote_iv)
        ImageView quoteIV;
        @BindView(R.id.quote_iv_layout)
        CardView quoteIVLayout;
        @BindView(R.id.quote_video_iv)
        ImageView quoteVideoIv;
        @BindView(R.id.quote_video_layout)
        CardView quoteVideoLayout;
        @BindView(R.id.quote_location_iv)
        ImageView quoteLocationIv;
        @BindView(R.id.quote_location_layout)
        LinearLayout quoteLocationLayout;
        @BindView(R.id.quote_link_iv)
        ImageView quoteLinkIv;
        @BindView(R.id.quote_link_layout)
        LinearLayout quoteLinkLayout;
        @BindView(R.id.quote_file_iv)
        ImageView quoteFileIv;
        @BindView(R.id.quote_file_ext)
        TextView quoteFileExt;
        @BindView(R.id.quote_file_lock)
        ImageView quoteFileLock;
        @BindView(R.id.quote_file_layout)
        LinearLayout quoteFileLayout;
        @BindView(R.id.quote_card_iv)
        ImageView quoteCardIv;
        @BindView(R.id.quote_card_layout)
        LinearLayout quoteCardLayout;
        @BindView(R.id.quote_layout)
        LinearLayout quoteLayout;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.quote_name_tv)
        TextView quoteNameTv;
        @BindView(R.id.quote_time)
        TextView quoteTime;
        @BindView(R.id.translate_layout)
        LinearLayout translateLayout;
        @BindView(R.id.quote_voice_layout)
        CardView quoteVoiceLayout;
        @BindView(R.id.img_top_left)
        ImageView imgTopLeft;
        @BindView(R.id.img_top_right)
        ImageView imgTopRight;
        @BindView(R.id.img_lower_left)
        ImageView imgLowerLeft;
        @BindView(R.id.img_lower_right)
        ImageView imgLowerRight;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;
        @BindView(R.id.translate_tv)
        TextView translateTV;

        public QuoteVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Extends RecyclerView.ViewHolder directly, so its layout needs none of the BaseVH ids. head
     * must be a RoundImageView here, while BaseVH binds the same id as a plain ImageView.
     */
    public static class TimingRemindVH extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rl_remind_list)
        RelativeLayout rlRemindList;
        @BindView(R.id.execute_time)
        TextView executeTime;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;

        /**
         * Declared here because this holder does not inherit BaseVH.rootView.
         */
        View rootView;

        public TimingRemindVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class FileVH extends BaseVH {

        @BindView(R.id.file_iv)
        ImageView fileIV;
        @BindView(R.id.file_name)
        TextView fileName;
        @BindView(R.id.file_size)
        TextView fileSize;
        @BindView(R.id.ll_view_file)
        LinearLayout llFile;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;
        @BindView(R.id.file_pause)
        ImageView filePause;
        @BindView(R.id.lock)
        ImageView lockIcon;
        @BindView(R.id.download_progress_bar)
        ProgressBar downloadProgressBar;
        @BindView(R.id.ext_tv)
        TextView extTv;
        @BindView(R.id.svga_iv)
        SVGAImageView svgaImageView;
        @BindView(R.id.file_layout)
        LinearLayout fileLayout;

        public FileVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class LinkVH extends BaseVH {

        @BindView(R.id.cover)
        ImageView imgCover;
        @BindView(R.id.icon)
        ImageView imgIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.link_layout)
        LinearLayout linkLayout;

        public LinkVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class ProVH extends RecyclerView.ViewHolder {

        View rootView;

        public ProVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Not a BaseVH, so toast and time here are this class's own fields, bound by the same ids
     * BaseVH uses, and its layout needs no avatar, name or check box.
     */
    public static class SystemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.hello_tag)
        TextView helloTag;
        @BindView(R.id.toast)
        TextView sToast;
        @BindView(R.id.hello1_iv)
        ImageView hello1Iv;
        @BindView(R.id.hello2_iv)
        ImageView hello2Iv;
        @BindView(R.id.hello3_iv)
        ImageView hello3Iv;
        @BindView(R.id.hello4_iv)
        ImageView hello4Iv;
        @BindView(R.id.hello_layout)
        LinearLayout helloLayout;
        @BindView(R.id.time)
        TextView time;

        View rootView;

        @BindView(R.id.tv_to_edit)
        TextView tvToEdit;

        @BindView(R.id.ll_toast_edit)
        LinearLayout llToastEdit;

        public SystemVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * locationIv must be a RoundImageView in the layout. The field type, not the id, decides which
     * view class the lookup accepts.
     */
    public static class LocationVH extends BaseVH {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.location_iv)
        RoundImageView locationIv;
        @BindView(R.id.location_layout)
        RelativeLayout locationLayout;

        public LocationVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class IntimateRelationshipApplyVH extends BaseVH {

        @BindView(R.id.back_view)
        RelativeLayout backView;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public IntimateRelationshipApplyVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class CardVH extends BaseVH {

        @BindView(R.id.ll_card)
        LinearLayout llCard;
        @BindView(R.id.card_head)
        RoundImageView cardHead;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.card_pp)
        TextView cardPp;

        public CardVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Four separate digit image views plus x_iv are bound, so the layout must provide all five,
     * whatever number is shown.
     */
    public static class GiftVH extends BaseVH {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.preview_iv)
        ImageView previewIv;
        @BindView(R.id.x_iv)
        ImageView xIv;
        @BindView(R.id.thousands_iv)
        ImageView thousandsIv;
        @BindView(R.id.hundreds_iv)
        ImageView hundredsIv;
        @BindView(R.id.tens_iv)
        ImageView tensIv;
        @BindView(R.id.ones_iv)
        ImageView onesIv;

        public GiftVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class ClientButtonVH extends BaseVH {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;

        public ClientButtonVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class GroupInviteVH extends BaseVH {

        @BindView(R.id.group_invite_layout)
        LinearLayout groupInviteLayout;

        @BindView(R.id.group_head)
        ImageView groupHead;

        @BindView(R.id.desc)
        TextView desc;

        public GroupInviteVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    public static class GroupSolitaireVH extends BaseVH {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.add)
        TextView add;

        public GroupSolitaireVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * call_icon_bg is bound as a LinearLayout, so the view behind that id must be a LinearLayout,
     * not just any view.
     */
    public static class RTCVH extends BaseVH {
        @BindView(R.id.rtc_layout)
        LinearLayout rtcLayout;
        @BindView(R.id.call_icon_bg)
        LinearLayout callIconBg;
        @BindView(R.id.call_icon)
        ImageView callIcon;
        @BindView(R.id.call_title)
        TextView callTitle;
        @BindView(R.id.call_time)
        TextView callTime;

        public RTCVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Shared views of a chat bubble row: avatar, name, time, selection box and content frame.
     */
    public static class BaseVH extends RecyclerView.ViewHolder {

        /**
         * Any layout inflated into a BaseVH subclass must hold every id bound here, each with a
         * view of the declared type. A required id that is missing, or a view of another type,
         * makes ButterKnife throw while the holder is built, not later when binding data.
         */
        @BindView(R.id.check_box_more)
        public CheckBox cbMore;
        @BindView(R.id.content_bg)
        public View contentBg;
        @BindView(R.id.content_layout)
        public FrameLayout contentLayout;
        @BindView(R.id.head)
        public ImageView head;
        @BindView(R.id.load_fail)
        public ImageView loadFail;
        @BindView(R.id.loading_iv)
        public SVGAImageView loadingIv;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.toast)
        public TextView toast;
        @BindView(R.id.name_theater)
        public TextView tvTheater;
        @BindView(R.id.tv_group_status)
        public TextView tv_group_status;

        /**
         * Public, like the bound views above, so code outside this package can reach the shared
         * bubble views. Subclass fields are package-private and readable only within this package.
         */
        public View rootView;

        /**
         * Binding here already runs on the subclass instance, so ButterKnife looks up the binding
         * for the runtime class and fills the subclass fields too. Each subclass constructor then
         * sets rootView and binds again on the same root. The second pass finds the same views by
         * the same ids and assigns them again.
         */
        public BaseVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
