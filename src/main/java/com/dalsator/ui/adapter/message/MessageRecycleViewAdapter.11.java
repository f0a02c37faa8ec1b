package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dalsator.R;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.ui.view.RoundImageView;
import java.util.List;

/**
 * Maps each integer view type to a holder class and a layout pair. A new type needs its own case
 * in onCreateViewHolder and layouts that hold every id its holder binds.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private final Activity context;

    private final long myUserId;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        FrameLayout content;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                // attachToRoot true puts the body under content_layout inside the wrapper. The
                // holder is built on the wrapper, so its bindings, which search from that root,
                // can reach the body's views.
                LayoutInflater.from(context).inflate(R.layout.left_message_image_item, content, true);
                return new ImageVH(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_image_item, content, true);
                return new ImageVH(view);
            case 3:
            // Type 15 reuses type 3's left text layout and TextVH. Type 16 likewise reuses type
            // 4's right one.
            case 15:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_text_item, content, true);
                return new TextVH(view);
            case 4:
            case 16:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_text_item, content, true);
                return new TextVH(view);
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_voice_item, content, true);
                return new VoiceVH(view);
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_voice_item, content, true);
                return new VoiceVH(view);
            case 7:
                // Cards, files, locations, links, group invites and client buttons use the base
                // layout without the wrap suffix. All other bubble types use the wrap variant.
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_card_item, content, true);
                return new CardVH(view);
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_card_item, content, true);
                return new CardVH(view);
            // Side does not follow one parity rule. Types 1 to 8 put odd on the left. Types 9 to
            // 22 put odd on the right. Type 23 has only a left layout. From 24 on, even is left
            // and odd is right. Check this table before adding a pair.
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_file_item, content, true);
                return new FileVH(view);
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_file_item, content, true);
                return new FileVH(view);
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_location_item, content, true);
                return new LocationVH(view);
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_location_item, content, true);
                return new LocationVH(view);
            case 13:
                // The pro row has no side wrapper and no content_layout. The holder receives the
                // standalone layout directly.
                view = LayoutInflater.from(context).inflate(R.layout.message_pro_item, parent, false);
                return new ProVH(view);
            case 14:
                // The system row also skips the side wrapper. SystemVH is built on
                // message_system_item alone.
                view = LayoutInflater.from(context).inflate(R.layout.message_system_item, parent, false);
                return new SystemVH(view);
            case 17:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_link_item, content, true);
                return new LinkVH(view);
            case 18:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_link_item, content, true);
                return new LinkVH(view);
            case 19:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_quote_item, content, true);
                return new QuoteVH(view);
            case 20:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_quote_item, content, true);
                return new QuoteVH(view);
            case 21:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_group_invite_item, content, true);
                return new GroupInviteVH(view);
            case 22:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_group_invite_item, content, true);
                return new GroupInviteVH(view);
            case 23:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                // Type 23 exists only on the left. There is no right-side client button layout in
                // this switch.
                LayoutInflater.from(context).inflate(R.layout.left_message_client_button_item, content, true);
                return new ClientButtonVH(view);


            case 24:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_rtc_item, content, true);
                return new RTCVH(view);
            case 25:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_rtc_item, content, true);
                return new RTCVH(view);
            case 26:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_mark_image_item, content, true);
                return new MarkImageVH(view);
            case 27:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_mark_image_item, content, true);
                return new MarkImageVH(view);
            case 28:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_video_item, content, true);
                return new VideoVH(view);
            case 29:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_video_item, content, true);
                return new VideoVH(view);


            case 30:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_gift_item, content, true);
                return new GiftVH(view);
            case 31:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_gift_item, content, true);
                return new GiftVH(view);
            case 32:
                // The timing reminder row skips the side wrapper. Its head, name and time views
                // come from its own layout, not from a base layout.
                view = LayoutInflater.from(context).inflate(R.layout.message_timing_remind_item, parent, false);
                return new TimingRemindVH(view);
            case 33:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_intimate_relation_ship_apply_item, content, true);
                return new IntimateRelationshipApplyVH(view);
            case 34:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_intimate_relation_ship_apply_item, content, true);
                return new IntimateRelationshipApplyVH(view);
            case 35:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_group_solitaire_item, content, true);
                return new GroupSolitaireVH(view);
            case 36:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_group_solitaire_item, content, true);
                return new GroupSolitaireVH(view);
        }
        return new BaseVH(null);
    }

    public static class RTCVH extends BaseVH {
        public RTCVH(View rootView) {
            super(rootView);
            // This is assigned after super so the field is set before binding. Each BaseVH
            // subclass below repeats the same two steps.
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.rtc_layout)
        LinearLayout rtcLayout;
        @BindView(R.id.call_icon)
        ImageView callIcon;
        @BindView(R.id.call_title)
        TextView callTitle;
        @BindView(R.id.call_time)
        TextView callTime;
        @BindView(R.id.call_icon_bg)
        LinearLayout callIconBg;
    }

    /**
     * Holder for types 26 and 27. Both mark-image layouts must contain voice_num and the
     * upload-progress views as well as the image.
     */
    public static class MarkImageVH extends BaseVH {
        public MarkImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.voice_num)
        TextView voiceNumTv;
        @BindView(R.id.img_layout)
        RelativeLayout imgLayout;
        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;  //上传进度显示
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;

    }

    /**
     * Holder for type 13. It declares no bound views, so the pro layout needs no particular ids.
     * It extends ViewHolder directly and keeps its own rootView field.
     */
    public static class ProVH extends RecyclerView.ViewHolder {
        public ProVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        View rootView;
    }

    /**
     * Holder for type 32. It extends ViewHolder directly rather than BaseVH and declares its own
     * rootView. message_timing_remind_item must hold all seven bound ids.
     */
    public static class TimingRemindVH extends RecyclerView.ViewHolder {
        public TimingRemindVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        View rootView;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.rl_remind_list)
        RelativeLayout rlRemindList;
        @BindView(R.id.execute_time)
        TextView executeTime;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;
    }

    /**
     * Holder for types 33 and 34. Both intimate relationship layouts must provide back_view and
     * rl_content alongside the text views.
     */
    public static class IntimateRelationshipApplyVH extends BaseVH {
        public IntimateRelationshipApplyVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.back_view)
        RelativeLayout backView;
    }

    /**
     * Exact id comparison. Only a sender id equal to myUserId returns true.
     */
    private boolean isMine(long senderId) {
        return myUserId == senderId;
    }

    /**
     * Holder for types 17 and 18. Both link layouts are placed in the non-wrap base.
     */
    public static class LinkVH extends BaseVH {
        public LinkVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.link_layout)
        LinearLayout linkLayout;
        @BindView(R.id.icon)
        ImageView imgIcon;
        @BindView(R.id.cover)
        ImageView imgCover;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.title)
        TextView title;
    }

    /**
     * Holder for types 11 (right) and 12 (left). Both location layouts must contain every id bound
     * below.
     */
    public static class LocationVH extends BaseVH {
        public LocationVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.location_layout)
        RelativeLayout locationLayout;
        @BindView(R.id.location_iv)
        RoundImageView locationIv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.address)
        TextView address;

    }

    /**
     * Holder for types 1 and 2. Both image layouts must include secret_layout and the
     * upload-progress views, not only image_iv.
     */
    public static class ImageVH extends BaseVH {
        public ImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.image_iv)
        ImageView imageView;

        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;

        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;  //上传进度显示
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
    }

}
