/*
 * Shows a list of user cards in a RecyclerView, using one PhotoVH per item inflated from
 * card_recycler_item. The constructor loads the current user's record, the region list and the
 * interest-tag catalog once, and onBindViewHolder reuses them for every card. A first item whose
 * user id is -1 becomes an ad slot. Other items at positions 0 to 4 get photo, name, gender badge,
 * flag, age, verification label and a grid of interest tags. Tapping the info area or the whole
 * card opens WishCardActivity for that user.
 */
package com.dalsator.ui.adapter.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.NationBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.interest.InterestTagsBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.InterestTagHelper;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.util.BirthdayToAgeUtil;
import com.dalsator.util.DateUtils;
import com.dalsator.util.NationUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CardRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    private final List<UserInfoBean> userInfoBeanList;
    private final Activity activity;
    private final UserInfoBeanDao userInfoBeanDao;
    private final long userId;
    /**
     * The signed-in user's own record; its region code decides whether other users' flags are
     * shown.
     */
    private final UserInfoBean selfBean;
    /**
     * Region entries searched by locale to find the flag drawable for a card's region code.
     */
    private final List<NationBean> reverseList;
    /**
     * Full interest-tag catalog; each card's tag strings are matched against it to build the tag
     * grid.
     */
    private final List<InterestTagsBean> allInterestTags;

    public CardRecyclerViewAdapter(Activity activity, List<UserInfoBean> userInfoBeanList) {
        this.activity = activity;
        this.userInfoBeanList = userInfoBeanList;
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // The user id has to be read before the load on the next line, which looks the record up
        // by it.
        userId = SharedPreferenceUtil.getUserId();
        selfBean = userInfoBeanDao.load(userId);
        reverseList = NationUtils.getReverseList();
        allInterestTags = InterestTagHelper.getAllInterestTags();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View view1=LayoutInflater.from(parent.getContext()).inflate(R.layout.card_recycler_item, parent, false);
        holder=new PhotoVH(view1);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the default type for every position, so onCreateViewHolder can always build a
        // PhotoVH.
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders bound here are not returned to the recycling pool, so a bound holder is not
        // reused for another position.
        holder.setIsRecyclable(false);

        //设置名字,头像
        CardRecyclerViewAdapter.PhotoVH collectionHolder = (CardRecyclerViewAdapter.PhotoVH) holder;
        UserInfoBean collectIdBean = userInfoBeanList.get(position);
        // The ad slot needs both conditions: an item with user id -1 at any position other than 0
        // goes through the normal card branch.
        if (collectIdBean.getUser_id() == -1L && position == 0) {
            // 广告位
            collectionHolder.adLayout.removeAllViews();
            collectionHolder.adLayout.setVisibility(View.VISIBLE);
        } else {

            collectionHolder.adLayout.removeAllViews();
            collectionHolder.adLayout.setVisibility(View.GONE);
            // Only positions 0 to 4 get their content filled. For example, an item at position 4
            // is fully bound, while one at position 5 only has its ad layout hidden and keeps the
            // views as inflated.
            if (position < 5) {
                List<String> photos = new ArrayList<>();
                // Uploaded photos are preferred; if there are none, the avatar is used, and if
                // that is empty too the image view is not loaded.
                if (collectIdBean.getPhoto() != null && collectIdBean.getPhoto().size() > 0) {
                    photos.addAll(collectIdBean.getPhoto());
                } else {
                    if (!TextUtils.isEmpty(collectIdBean.getAvatar())) {
                        photos.add(collectIdBean.getAvatar());
                    }
                }
                if (photos.size() > 0) {

                    // Only the first photo is shown; its path is appended to the address prefix
                    // from CipDBHelper to form the URL.
                    Glide.with(activity)
                            .load(CipDBHelper.getCipBean().getRaddr() + photos.get(0))
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(collectionHolder.img);

                }

                // An empty username leaves whatever text the name view already has.
                if (!TextUtils.isEmpty(collectIdBean.getUsername()))
                    collectionHolder.name.setText(collectIdBean.getUsername());

                //性别,flag,年龄
                if (collectIdBean.getGender()==1){
                    ((PhotoVH) holder).llGender.setVisibility(View.VISIBLE);
                    ((PhotoVH) holder).llGender.setBackgroundResource(R.drawable.card_shape_man_bg);
                    ((PhotoVH) holder).imgGender.setImageResource(R.mipmap.icon_man);
                }else  if (collectIdBean.getGender()==2){
                    ((PhotoVH) holder).llGender.setVisibility(View.VISIBLE);
                    ((PhotoVH) holder).llGender.setBackgroundResource(R.drawable.card_shape_woman_bg);
                    ((PhotoVH) holder).imgGender.setImageResource(R.mipmap.icon_woman);
                }else {
                    ((PhotoVH) holder).llGender.setVisibility(View.GONE);
                }
                // The flag is shown only when the region code matches an entry's locale and
                // differs from the current user's region. The loop stops at the first locale match
                // either way, so a card in region A seen by a user in region A gets no flag.
                boolean showFlag = false;
                if (!TextUtils.isEmpty(collectIdBean.getRegion_code())) {
                    for (int i = 0; i < reverseList.size(); i++) {
                        if (collectIdBean.getRegion_code().equals(reverseList.get(i).getLocale())) {
                            if (!collectIdBean.getRegion_code().equals(selfBean.getRegion_code())) {
                                ((PhotoVH) holder).imgFlag.setImageResource(reverseList.get(i).getResId());
                                showFlag = true;
                            }
                            break;
                        }
                    }
                }
                ((PhotoVH) holder).imgFlag.setVisibility(showFlag ? View.VISIBLE : View.GONE);
                // Birthday is stored in seconds, hence the multiplication by 1000. Age is shown
                // only when birthday is nonzero and lies at least 18 × 365 days before now, which
                // is 567,648,000,000 ms (leap days ignored); the 18L keeps this product in long
                // arithmetic.
                if (collectIdBean.getBirthday() != 0L && System.currentTimeMillis() - collectIdBean.getBirthday()*1000L >= 18L * 365 * 24 * 60 * 60 * 1000) {
                    ((PhotoVH) holder).tvAge.setVisibility(View.VISIBLE);
                    // The birthday seconds are passed as a decimal string through DateUtils.timet,
                    // and its result is then turned into the age text.
                    String timet = DateUtils.timet(collectIdBean.getBirthday() + ""); // 原为 long timet：timet() 返回 String，BirthdayToAge 也要 String
                    String age = BirthdayToAgeUtil.BirthdayToAge(timet);
                    ((PhotoVH) holder).tvAge.setText(age);
                }else {
                    ((PhotoVH) holder).tvAge.setVisibility(View.GONE);
                }
                // Hand verification is checked first, so a user with both statuses equal to 1
                // shows the lv3 label.
                if (collectIdBean.getHand_verify_status() == 1) {
                    ((PhotoVH) holder).llVerify.setVisibility(View.VISIBLE);
                    ((PhotoVH) holder).tvVerify.setText("实名lv3");
                } else if (collectIdBean.getVerify_status() == 1) {
                    ((PhotoVH) holder).llVerify.setVisibility(View.VISIBLE);
                    ((PhotoVH) holder).tvVerify.setText("实名lv2");
                }else {
                    ((PhotoVH) holder).llVerify.setVisibility(View.GONE);
                }

                // A new 3-column grid layout manager is set on every bind.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                ((PhotoVH) holder).rvLabel.setLayoutManager(gridLayoutManager);
                // A null or empty tag list hides the grid entirely.
                List<String> tagList = collectIdBean.getTag();
                if (tagList!=null&&tagList.size()>0){
                    ((PhotoVH) holder).rvLabel.setVisibility(View.VISIBLE);
                    List<InterestTagsBean> tags=new ArrayList<>();
                    // Matched tags follow the catalog's order, not the user's. User tags missing
                    // from the catalog are dropped, so the grid can be visible yet empty.
                    if (allInterestTags.size()>0){
                        for (InterestTagsBean interestTagsBean:allInterestTags){
                            if (tagList.contains(interestTagsBean.getTag())){
                                tags.add(interestTagsBean);
                            }
                        }
                    }
                    ((PhotoVH) holder).rvLabel.setAdapter(new CardTagsAdapter(activity,tags));
                }else {
                    ((PhotoVH) holder).rvLabel.setVisibility(View.GONE);
                }
                //点击打开card页
                final long targetId = collectIdBean.getUser_id();
                ((PhotoVH) holder).infoLL.setOnClickListener(view -> {
                    // Both click targets log this same analytics event before opening the card
                    // page.
                    MobclickAgent.onEvent(activity, "picmatch.card.open");
                    Intent intent = new Intent(activity, WishCardActivity.class);
                    // The target user id and mode 2 are passed as extras for WishCardActivity to
                    // read.
                    intent.putExtra("user_id", targetId).putExtra("mode", 2);
                    activity.startActivity(intent);
                });
                ((PhotoVH) holder).rootView.setOnClickListener(view -> {
                    // Same handler as the info area, attached to the whole item view.
                    MobclickAgent.onEvent(activity, "picmatch.card.open");
                    Intent intent = new Intent(activity, WishCardActivity.class);
                    intent.putExtra("user_id", targetId).putExtra("mode", 2);
                    activity.startActivity(intent);
                });

            }

        }
    }

    /**
     * Holds the card item's views; the annotated fields are filled by ButterKnife when the holder
     * is constructed.
     */
    public static class PhotoVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.like_iv)
        public ImageView likeIv;
        @BindView(R.id.unlike_iv)
        public ImageView unlikeIv;
        @BindView(R.id.content_inside)
        public RelativeLayout contentInside;
        @BindView(R.id.ad_layout)
        LinearLayout adLayout;
        //添加性别，国籍，年龄
        @BindView(R.id.ll_card_detail_gender)
        LinearLayout llGender;
        @BindView(R.id.img_country_flag)
        ImageView imgFlag;
        @BindView(R.id.img_card_detail_gender)
        ImageView imgGender;
        @BindView(R.id.tv_card_detail_age)
        TextView tvAge;
        @BindView(R.id.ll_verify)
        LinearLayout llVerify;
        @BindView(R.id.tv_verify)
        TextView tvVerify;
        @BindView(R.id.rv_interest_label)
        RecyclerView rvLabel;
        @BindView(R.id.info_ll)
        LinearLayout infoLL;


        /**
         * The inflated item view, kept so the adapter can attach a click listener to the whole
         * card.
         */
        public View rootView;

        public PhotoVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Has to run after super so the item view is in place; ButterKnife fills the annotated
            // fields through CardRecyclerViewAdapter$PhotoVH_ViewBinding.
            ButterKnife.bind(this, rootView);
        }
    }

}
