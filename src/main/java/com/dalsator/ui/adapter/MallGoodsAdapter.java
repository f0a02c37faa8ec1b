/*
 * Lists mall goods, one row for each GoodsDetailBean: a thumbnail, name, description, an optional
 * expiry line, a corner tag and up to two action views. tvBtn offers a cash purchase or dressing
 * up, and tvPointPay offers a points exchange or the default option. onBindViewHolder uses the
 * bean's ownership, goods type and use status to decide which views show. It stores that choice as
 * two small codes, and the click lambdas later switch on those codes to call the matching
 * OnItemClickListener method. A tap elsewhere on the row reports the goods type and preview image
 * through onSelectClick.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.commonlibrary.DpAndPx;
import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.util.DateUtils;
import com.galmevik.proto.GoodsType;

import java.util.List;

public class MallGoodsAdapter extends RecyclerView.Adapter<MallGoodsAdapter.VH> {
    /**
     * Callbacks for row actions. Prices and points arrive as the bean's raw actual values, not the
     * divided amounts shown on the buttons.
     */
    public interface OnItemClickListener {
        void onExchangeClick(GoodsType goods_type,long goods_id,long point);
        void onBuyClick(GoodsType goods_type,long goods_id, long price,String goods_name);
        void onDressUpClick(long goods_id, GoodsType goods_type);
        void onSelectClick(GoodsType goods_type, String previewImage);
    }

    private final List<GoodsDetailBean> goodsList;

    private final Context context;

    /**
     * Stays null until setOnItemClickListener is called. Every click handler checks it, so taps
     * before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MallGoodsAdapter(Context context, List<GoodsDetailBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_goods_icon)
        ImageView imgIcon;

        @BindView(R.id.tv_goods_name)
        TextView tvName;

        @BindView(R.id.tv_goods_name_right)
        TextView tvNameRight;

        @BindView(R.id.tv_goods_desc)
        TextView tvDesc;

        @BindView(R.id.tv_goods_time)
        TextView tvTime;

        @BindView(R.id.tv_goods_button)
        TextView tvBtn;

        @BindView(R.id.tv_point_pay)
        TextView tvPointPay;

        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GoodsDetailBean bean = goodsList.get(position);
        // The thumbnail URL is the stored server address with the thumb path appended directly; a
        // failed load shows the fail image.
        Glide.with(context).
                load(CipDBHelper.getCipBean().getRaddr() + bean.getThumb_url())
                .error(R.mipmap.fail_img)
                .into(holder.imgIcon);

        holder.tvName.setText(bean.getGoods_name());
        holder.tvDesc.setText(bean.getIntroduction());

        // An expiry time of zero hides the line; any other value shows the valid-until text
        // followed by the time as formatted by DateUtils.
        if (bean.getExpire_time() == 0) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(String.format(context.getString(R.string.valid_until) + "%s", DateUtils.timeToDateAllStr(bean.getExpire_time())));
        }

        // The corner tag is hidden first and shown again only for the two tag values tested below,
        // so a reused holder never keeps a stale tag.
        holder.tvNameRight.setVisibility(View.GONE);

        // equals is called on the tag itself, so the bean must carry a non-null tag.
        if (bean.getTag().equals("限免") || bean.getTag().equals("特惠")) {
            //显示角标
            holder.tvNameRight.setVisibility(View.VISIBLE);
            holder.tvNameRight.setText(bean.getTag());
            holder.tvNameRight.setBackgroundResource(R.drawable.mall_good_status_bg4);
        }

        //点击动作：0-无 1-购买/兑换 2-穿戴/默认
        int ownStatus =0;
        // ownStatus chooses what tvBtn does and pointStatus what tvPointPay does. Both start at 0,
        // and the branches below set them.
        int pointStatus =0;

        //未拥有
        if (bean.getOwn_status() == 0) {
            // For goods not owned, both actions start as purchase actions, and each is turned off
            // again below when its amount is zero. For example, a price of 0 with 500 points hides
            // tvBtn and leaves ownStatus 0 and pointStatus 1.
            ownStatus = 1;
            pointStatus = 1;
            if (bean.getActual_price() == 0) {
                ownStatus = 0;
                holder.tvBtn.setVisibility(View.GONE);
            } else {
                holder.tvBtn.setVisibility(View.VISIBLE);
                // Prices are stored in hundredths: 1999 becomes 19.99 and is shown after the
                // currency sign, followed by the purchase text.
                double price = bean.getActual_price() / 100.0;
                holder.tvBtn.setText(String.format("￥%s " + context.getString(R.string.purchase), price));
            }

            if (bean.getActual_point() == 0) {
                pointStatus = 0;
                holder.tvPointPay.setVisibility(View.GONE);
            } else {
                holder.tvPointPay.setVisibility(View.VISIBLE);
                // Points are shown as the whole number from the bean followed by the exchange
                // text, with the points icon drawn at the left.
                holder.tvPointPay.setText(String.format("%s" + context.getString(R.string.conversion), bean.getActual_point()));
                //设置左侧图片
                Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.task_integral_icon, null);
                holder.tvPointPay.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }

            // Backgrounds and colors are set even on hidden views, so a holder reused from another
            // row never keeps its old look.
            holder.tvBtn.setBackgroundResource(R.drawable.mall_good_status_bg1);
            holder.tvBtn.setTextColor(context.getResources().getColor(R.color.mall_tv_color, null));
            holder.tvPointPay.setBackgroundResource(R.drawable.mall_good_status_bg1);
            holder.tvPointPay.setTextColor(context.getResources().getColor(R.color.mall_tv_color, null));
        } else {
            //已拥有
            if (bean.getGoods_type().getNumber() == 1 || bean.getGoods_type().getNumber() == 7 || bean.getGoods_type().getNumber() == 8) {
                // Owned goods whose type number is 1, 7 or 8 show dress-up style actions instead
                // of prices, and tvPointPay starts hidden.
                ownStatus = 0;
                pointStatus = 2;

                holder.tvPointPay.setVisibility(View.GONE);
                holder.tvBtn.setVisibility(View.VISIBLE);
                // With use status 0, tvBtn dresses up (code 2) and tvPointPay stays hidden with
                // code 0. Any other status turns tvBtn into an in-use label with code 0 and shows
                // tvPointPay as the default option with code 2.
                if (bean.getUse_status() == 0) {
                    //一键穿戴
                    ownStatus = 2;
                    pointStatus = 0;

                    holder.tvBtn.setText(context.getString(R.string.dress_up));
                    holder.tvBtn.setBackgroundResource(R.drawable.mall_good_status_bg5);
                    holder.tvBtn.setTextColor(context.getResources().getColor(R.color.mall_zhuangban, null));
                } else {
                    //使用中
                    holder.tvBtn.setText(context.getString(R.string.in_use));
                    holder.tvBtn.setBackgroundResource(R.drawable.mall_good_status_bg6);
                    holder.tvBtn.setTextColor(context.getResources().getColor(R.color.white, null));

                    holder.tvPointPay.setVisibility(View.VISIBLE);
                    holder.tvPointPay.setText(context.getString(R.string.default_bg_title));
                    // The points icon is removed here because the same view may have shown it
                    // while bound to a purchasable row.
                    holder.tvPointPay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.tvPointPay.setBackgroundResource(R.drawable.mall_good_status_bg5);
                    holder.tvPointPay.setTextColor(context.getResources().getColor(R.color.mall_zhuangban, null));
                }
            } else {
                // Other owned goods types show purchase and points actions exactly as goods that
                // are not owned do.
                ownStatus = 1;
                pointStatus = 1;

                if (bean.getActual_price() == 0) {
                    ownStatus = 0;
                    holder.tvBtn.setVisibility(View.GONE);
                } else {
                    holder.tvBtn.setVisibility(View.VISIBLE);
                    double price = bean.getActual_price() / 100.0;
                    holder.tvBtn.setText(String.format("￥%s " + context.getString(R.string.purchase), price));
                }

                if (bean.getActual_point() == 0) {
                    pointStatus = 0;
                    holder.tvPointPay.setVisibility(View.GONE);
                } else {
                    holder.tvPointPay.setVisibility(View.VISIBLE);
                    holder.tvPointPay.setText(String.format("%s" + context.getString(R.string.conversion), bean.getActual_point()));
                    //设置左侧图片
                    Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.task_integral_icon, null);
                    holder.tvPointPay.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                }

                holder.tvBtn.setBackgroundResource(R.drawable.mall_good_status_bg1);
                holder.tvBtn.setTextColor(context.getResources().getColor(R.color.mall_tv_color, null));
                holder.tvPointPay.setBackgroundResource(R.drawable.mall_good_status_bg1);
                holder.tvPointPay.setTextColor(context.getResources().getColor(R.color.mall_tv_color, null));
            }
        }

        // Padding follows the text now on tvBtn: exactly two characters get 10 dp on each side,
        // and any other length gets 5 dp. DpAndPx converts these to pixels.
        if (holder.tvBtn.getText().length() == 2) {
            holder.tvBtn.setPadding(DpAndPx.Dp2Px(context, 10), 0, DpAndPx.Dp2Px(context, 10), 0);
        } else {
            holder.tvBtn.setPadding(DpAndPx.Dp2Px(context, 5), 0, DpAndPx.Dp2Px(context, 5), 0);
        }

        // A tap on the row outside the two action views goes to onSelectClick with the goods type
        // and preview image, whatever the ownership.
        holder.rootView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSelectClick(bean.getGoods_type(), bean.getPreview_image());
            }
        });

        // The codes are copied into effectively final locals because a lambda cannot capture a
        // variable that is reassigned.
        int finalOwnStatus = ownStatus;
        // Code 1 buys with the raw price in hundredths, code 2 dresses up this goods id, and code
        // 0 makes the tap do nothing.
        holder.tvBtn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                switch (finalOwnStatus){
                    case 1:
                        //购买
                        onItemClickListener.onBuyClick(bean.getGoods_type(),bean.getGoods_id(),bean.getActual_price(),bean.getGoods_name());
                        break;
                    case 2:
                        //穿戴
                        onItemClickListener.onDressUpClick(bean.getGoods_id(),bean.getGoods_type());
                        break;
                }
            }
        });

        int finalPointStatus = pointStatus;
        // Code 1 exchanges for the raw point amount. Code 2 calls onDressUpClick with goods id 0
        // for this goods type, and code 0 does nothing.
        holder.tvPointPay.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                switch (finalPointStatus){
                    case 1:
                        //兑换
                        onItemClickListener.onExchangeClick(bean.getGoods_type(),bean.getGoods_id(),bean.getActual_point());
                        break;
                    case 2:
                        //默认
                        onItemClickListener.onDressUpClick(0,bean.getGoods_type());
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.mall_goods_item, parent, false);
        return new VH(view);
    }
}
