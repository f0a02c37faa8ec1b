/*
 * Adapts a list of UserInfoBean contacts into a RecyclerView whose adapter position 0 is a fixed
 * header with links and an unread-request badge, and whose later positions each show the contact
 * at data index position minus one. The constructor and updateData rebuild userIdIndexList, which
 * marks the first contact of each run of equal first letters. onBindViewHolder reads that list to
 * decide where a letter header appears. Row clicks go to the MailListOnItemClickListener with the
 * data index, while header clicks open activities directly. Avatar URLs are built from a server
 * address read through CipDBHelper.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.UnReadDBHelper;
import com.dalsator.ui.activity.GroupIngActivity;
import com.dalsator.ui.activity.MyGroupActivity;
import com.dalsator.ui.activity.NewFriendActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MailListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<UserInfoBean> data;
    private final MailListOnItemClickListener adapterOnItemClickListener;
    /**
     * User ids of contacts that start a new letter group; derived from data and only correct after
     * initIndexList has run on its current contents.
     */
    private final List<Long> userIdIndexList = new ArrayList<>();

    private final long userId;
    private final UserInfoBeanDao userInfoBeanDao;
    private final UserInfoBean selfBean;

    public MailListAdapterNew(Context context, List<UserInfoBean> data, MailListOnItemClickListener adapterOnItemClickListener) {
        this.context = context;
        // The list is stored as given, so callers that change it must call updateData afterwards
        // to keep the letter headers in step.
        this.data = data;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        userId = SharedPreferenceUtil.getUserId();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        selfBean = userInfoBeanDao.load(userId);
        initIndexList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The parameter carries the view type, and getItemViewType returns the position itself, so
        // type 0 is exactly the header row.
        if (position == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mail_list_top, viewGroup, false);
            return new TopViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mail_list_new, viewGroup, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            TopViewHolder topViewHolder = (TopViewHolder) viewHolder;
            // The badge shows the unread apply count as text only when it is above zero; otherwise
            // the view is removed from layout.
            if (UnReadDBHelper.getApplyUnReadCount() > 0) {
                topViewHolder.ivFriendCount.setVisibility(View.VISIBLE);
                topViewHolder.ivFriendCount.setText("" + UnReadDBHelper.getApplyUnReadCount());
            } else {
                topViewHolder.ivFriendCount.setVisibility(View.GONE);
            }
            topViewHolder.llGroupChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isSelect false is passed so the group screen opens in browse mode rather
                    // than selection mode, as the extra name suggests.
                    context.startActivity(new Intent(context, MyGroupActivity.class).putExtra("isSelect", false));
                }
            });
            topViewHolder.llGroupUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, GroupIngActivity.class));
                }
            });
            topViewHolder.llNewFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewFriendActivity.class));
                }
            });
            return;
        }

        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        // Position 0 is the header, so contact k sits at adapter position k+1; for example,
        // position 3 reads data index 2.
        UserInfoBean userInfoBean = data.get(position - 1);
        // The catalog header text uses the jspp_font.ttf asset font; the two symbol cases below
        // rely on glyphs from that font.
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "jspp_font.ttf");
        contentViewHolder.catalog.setTypeface(typeface);
        // Only the first contact of each letter run shows the header; the & and * groups get fixed
        // replacement text instead of the raw character.
        if (userIdIndexList.contains(userInfoBean.getUser_id())) {
            contentViewHolder.catalog.setVisibility(View.VISIBLE);
            if (userInfoBean.getUsername_first_char_upper().equals("&")) {
                contentViewHolder.catalog.setText(" ¬");
            } else if (userInfoBean.getUsername_first_char_upper().equals("*")) {
                contentViewHolder.catalog.setText("  ¡");
            } else {
                contentViewHolder.catalog.setText(userInfoBean.getUsername_first_char_upper());
            }
        } else {
            contentViewHolder.catalog.setVisibility(View.GONE);
        }

        // A non-empty remark name takes precedence over the user name.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name()))
            contentViewHolder.name.setText(userInfoBean.getUsername());
        else
            contentViewHolder.name.setText(userInfoBean.getRemark_name());

        contentViewHolder.ll_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index and id are captured at bind time, so a click reports the row as it was
                // last bound.
                adapterOnItemClickListener.onItemClick(v, position - 1, userInfoBean.getUser_id());
            }
        });

        // The phone number is passed even when empty, although the icon is only made visible below
        // when a number exists.
        contentViewHolder.iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterOnItemClickListener.onIconClick(v, position - 1, userInfoBean.getMobile_phone());
            }
        });

        String icon_url = userInfoBean.getAvatar();
        // Avatars are stored as relative paths and get the server address prefixed; an empty value
        // stays unprefixed, and empty_head is used as both the placeholder and the error image.
        if (!TextUtils.isEmpty(icon_url)) {
            icon_url = CipDBHelper.getCipBean().getRaddr() + icon_url;
        }
        Glide.with(context).
                load(icon_url)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentViewHolder.rim_head);
        // Any non-zero new_status shows the "new" gif.
        if (userInfoBean.getNew_status() == 0) {
            contentViewHolder.gif_new.setVisibility(View.GONE);
        } else {
            contentViewHolder.gif_new.setVisibility(View.VISIBLE);
        }

        // The signed-in user's own row never shows the call icon and shows either the birthday gif
        // or the "myself" label, never both.
        if (userInfoBean.getUser_id() == userId) {
            contentViewHolder.iv_call_phone.setVisibility(View.GONE);
            // A birthday of 0 means none is set; otherwise the gif shows when the formatted
            // birthday equals the string from DateUtils.sys_data.
            if (userInfoBean.getBirthday() != 0 && DateUtils.sys_data().equals(DateUtils.
                    user_brithday_time(userInfoBean.getBirthday() + ""))) {
                contentViewHolder.image_gif.setVisibility(View.VISIBLE);
                contentViewHolder.tv_myself.setVisibility(View.GONE);
            } else {
                contentViewHolder.image_gif.setVisibility(View.GONE);
                contentViewHolder.tv_myself.setVisibility(View.VISIBLE);
            }
        } else {
            // For other contacts the call icon needs both the call-phone preference switched on
            // and a non-empty mobile number.
            if (SharedPreferenceUtil.get_call_phone() && !TextUtils.isEmpty(userInfoBean.getMobile_phone())) {
                contentViewHolder.iv_call_phone.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.iv_call_phone.setVisibility(View.GONE);
            }
            contentViewHolder.tv_myself.setVisibility(View.GONE);
            if (userInfoBean.getBirthday() != 0 && DateUtils.sys_data().equals(DateUtils.
                    user_brithday_time(userInfoBean.getBirthday() + ""))) {
                contentViewHolder.image_gif.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.image_gif.setVisibility(View.GONE);
            }
        }


        //获取职务
        if (TextUtils.isEmpty(userInfoBean.getPosition())) {
            // Position and company rows are hidden when empty and filled otherwise, so a recycled
            // row never keeps old text visible.
            contentViewHolder.tv_position.setVisibility(View.GONE);
        } else {
            contentViewHolder.tv_position.setVisibility(View.VISIBLE);
            contentViewHolder.tv_position.setText(userInfoBean.getPosition());
        }

        //获取公司
        if (TextUtils.isEmpty(userInfoBean.getCompany())) {
            contentViewHolder.tv_company.setVisibility(View.GONE);
        } else {
            contentViewHolder.tv_company.setVisibility(View.VISIBLE);
            contentViewHolder.tv_company.setText(userInfoBean.getCompany());
        }
    }

    @Override
    public int getItemCount() {
        // One extra item accounts for the header row at position 0.
        return data.size() + 1;
    }

    /**
     * 设置索引
     */
    public void updateData() {
        // Rebuilds the letter-run ids before notifying, so headers match the list as it is now.
        initIndexList();
        notifyDataSetChanged();
    }

    /**
     * Walks data in order and records a contact's id whenever its first letter differs from the
     * previous one; for letters A, A, B, C, C the ids at indices 0, 2 and 3 are kept. The data
     * must be grouped by letter, or a letter appearing again later gets a second header.
     */
    private void initIndexList() {
        userIdIndexList.clear();
        String tempStr = "";
        for (int i = 0; i < data.size(); i++) {
            if (!tempStr.equals(data.get(i).getUsername_first_char_upper())) {
                userIdIndexList.add(data.get(i).getUser_id());
                tempStr = data.get(i).getUsername_first_char_upper();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so only position 0 maps to the
        // header in onCreateViewHolder.
        return position;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView catalog;
        private final LinearLayout ll_content_view;
        private final TextView tv_myself;
        private final GifImageView image_gif;
        private final RoundImageView rim_head;
        private final TextView tv_position;
        private final TextView tv_company;
        private final View bg_view;
        private final GifImageView gif_new;
        private final ImageView iv_call_phone;

        public ContentViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_firend_name);
            catalog = itemView.findViewById(R.id.tv_friend_title);
            ll_content_view = itemView.findViewById(R.id.ll_content_view);
            tv_myself = itemView.findViewById(R.id.tv_myself);
            image_gif = itemView.findViewById(R.id.image_gif);
            rim_head = itemView.findViewById(R.id.rim_head);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_company = itemView.findViewById(R.id.tv_company);
            bg_view = itemView.findViewById(R.id.bg_view);
            gif_new = itemView.findViewById(R.id.gif_new);
            iv_call_phone = itemView.findViewById(R.id.iv_call_phone);
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_new_friend)
        LinearLayout llNewFriend;
        @BindView(R.id.ll_group_user)
        LinearLayout llGroupUser;
        @BindView(R.id.ll_group_chat)
        LinearLayout llGroupChat;
        @BindView(R.id.iv_friend_count)
        TextView ivFriendCount;

        public TopViewHolder(View itemView) {
            super(itemView);
            // Binding goes through the generated TopViewHolder binding class, which fills the four
            // annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
