/*
 * Shows a list of message button styles in a RecyclerView, each row previewing five button images
 * loaded with Glide and highlighting the style that CommonDBHelper reports as current. Only the
 * row at position 0 shows the colour picker: its eight selection cards mark the bean's colour when
 * its style is the saved one, and tapping a card records an analytics event, stores the colour on
 * that row's bean, saves the bean through CommonDBHelper, refreshes all rows and reports the
 * click. Other rows report a tap on the whole row to the listener given to the constructor. The
 * list, activity and listener are read on every bind.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.activity.SwitchMessageButtonStyleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SwitchMsgBtnStyleRecycleViewAdapter extends RecyclerView.Adapter<SwitchMsgBtnStyleRecycleViewAdapter.VH> {
    /**
     * Called for taps on rows after the first and for every colour pick in the first row; it is
     * used without a null check, so it must be non-null before any such tap.
     */
    AdapterOnItemClickListener adapterOnItemClickListener;
    /**
     * The caller's list is kept as is: bind reads it by index, getItemCount uses its size, and a
     * colour pick changes the bean inside it in place.
     */
    private List<ButtonStyleBean> buttonStyleBeanList;
    /**
     * Serves as Glide's lifecycle owner, the source of resources for the highlight colour, and the
     * context for analytics events and colour lookups.
     */
    private Activity activity;

    public SwitchMsgBtnStyleRecycleViewAdapter(Activity activity, List<ButtonStyleBean> buttonStyleBeanList, AdapterOnItemClickListener adapterOnItemClickListener) {
        this.activity = activity;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        this.buttonStyleBeanList = buttonStyleBeanList;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // While this flag is set, RecyclerView will not reuse this holder for another position.
        holder.setIsRecyclable(false);
        final ButtonStyleBean buttonStyleBean = buttonStyleBeanList.get(position);
        // Each ImageView gets the image at the bean's path for that button; Glide loads it
        // asynchronously.
        Glide.with(activity).load(buttonStyleBean.getBtn1ImgPath()).into(holder.iv1);
        Glide.with(activity).load(buttonStyleBean.getBtn2ImgPath()).into(holder.iv2);
        Glide.with(activity).load(buttonStyleBean.getBtn3ImgPath()).into(holder.iv3);
        Glide.with(activity).load(buttonStyleBean.getBtn4ImgPath()).into(holder.iv4);
        Glide.with(activity).load(buttonStyleBean.getBtn5ImgPath()).into(holder.iv5);
        // The row whose style id equals the saved style's id gets the blue frame and every other
        // row gets gray. For example, if the saved id is 3, only the bean with id 3 turns blue.
        if (CommonDBHelper.getButtonStyleBean().getStyleId() == buttonStyleBean.getStyleId()) {
            //要使用的展示的样式
            holder.selectBg.setBackgroundResource(R.color.blue);
        } else {
            //不使用的样式框
            holder.selectBg.setBackgroundResource(R.color.gray);
        }
        // Only position 0 carries the colour picker and has its five icons tinted; the other rows
        // hide the picker, and no tint is set on them here.
        if (position == 0) {
            holder.colorLayout.setVisibility(View.VISIBLE);
            initSelectColorLayout(holder, buttonStyleBean,position);
            //设置按钮颜色
            holder.iv1.setColorFilter(buttonStyleBean.getColorRes());
            // The tint is the colour int from getColorRes, which a pick replaces before the
            // refresh runs this bind again.
            holder.iv2.setColorFilter(buttonStyleBean.getColorRes());
            holder.iv3.setColorFilter(buttonStyleBean.getColorRes());
            holder.iv4.setColorFilter(buttonStyleBean.getColorRes());
            holder.iv5.setColorFilter(buttonStyleBean.getColorRes());
            // A tap on the first row itself does nothing; its changes come only through the colour
            // cards.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // GONE also removes the picker from layout, so the later rows take less height than
            // the first.
            holder.colorLayout.setVisibility(View.GONE);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the root view together with the position captured when this row was
                    // bound.
                    adapterOnItemClickListener.onItemClick(holder.rootView,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per bean; an empty list shows no rows.
        return buttonStyleBeanList.size();
    }

    //初始化颜色背景框
    private void initSelectColorLayout(VH holder, ButtonStyleBean buttonStyleBean, int position) {
        // colorId chooses which selection card starts highlighted: values 1 to 8 map to cards 1 to
        // 8, and any other value highlights none.
        final int colorId = buttonStyleBean.getColorId();
       // Clearing all eight cards first ensures at most one ends up blue, even if this holder
       // already had another card marked.
       resetSelectColorLayout(holder);
        // The colour is marked only when this row's style is the saved style; otherwise all the
        // cards stay transparent. For example, with saved style id 2, bean id 2 and colorId 5,
        // only colorSelectLayout5 turns blue.
        if (CommonDBHelper.getButtonStyleBean().getStyleId() == buttonStyleBean.getStyleId()) {
            if (colorId == 1) {
                // Passing a null theme to getColor resolves the blue resource to an int for the
                // card background.
                holder.colorSelectLayout1.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 2) {
                holder.colorSelectLayout2.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 3) {
                holder.colorSelectLayout3.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 4) {
                holder.colorSelectLayout4.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 5) {
                holder.colorSelectLayout5.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 6) {
                holder.colorSelectLayout6.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 7) {
                holder.colorSelectLayout7.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            } else if (colorId == 8) {
                holder.colorSelectLayout8.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
            }
        }
        // Each card's listener follows the same steps with its own index: mark the card, write
        // colorId and the matching colour onto the bean, save the bean, redraw every row, then
        // notify the listener. Saving must come before notifyDataSetChanged, because the rebind
        // reads the saved style to choose the blue frames and reads the bean's colour for the
        // tints.
        holder.colorSelectLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded before any state changes; each card sends its
                // own event name.
                MobclickAgent.onEvent(activity, "chat.icon.gray");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout1.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                // This bean is the same object held in buttonStyleBeanList, so the list reflects
                // the pick without reloading.
                buttonStyleBean.setColorId(1);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 1));
                // The tapped row's bean is stored as the saved style, so picking a colour also
                // makes this row's style the current one.
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                // notifyDataSetChanged rebinds every row, which updates all blue and gray frames
                // and re-tints the first row's icons.
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                // The listener receives the first row's root view and the position captured at
                // bind time.
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });

        // Cards 2 to 8 repeat the card 1 sequence with indexes 2 to 8.
        holder.colorSelectLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.green");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout2.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(2);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 2));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
        holder.colorSelectLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.orange");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout3.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(3);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 3));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
        holder.colorSelectLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.pink");
                resetSelectColorLayout(holder);

                holder.colorSelectLayout4.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(4);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 4));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
        holder.colorSelectLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.purple");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout5.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(5);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 5));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
        holder.colorSelectLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.blue");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout6.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(6);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 6));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });

        holder.colorSelectLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.black");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout7.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(7);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 7));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });

        holder.colorSelectLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "chat.icon.red");
                resetSelectColorLayout(holder);
                holder.colorSelectLayout8.setCardBackgroundColor(activity.getResources().getColor(R.color.blue, null));
                buttonStyleBean.setColorId(8);
                buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(activity, 8));
                CommonDBHelper.setButtonStyleBean(buttonStyleBean);
                SwitchMsgBtnStyleRecycleViewAdapter.this.notifyDataSetChanged();
                adapterOnItemClickListener.onItemClick(holder.rootView,position);
            }
        });
    }
    /**
     * Sets all eight selection cards transparent; callers then turn at most one of them blue.
     */
    private void resetSelectColorLayout(VH holder){
        holder.colorSelectLayout1.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout2.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout3.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout4.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout5.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout6.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout7.setCardBackgroundColor(Color.TRANSPARENT);
        holder.colorSelectLayout8.setCardBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public SwitchMsgBtnStyleRecycleViewAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.switch_message_button_style_item, parent, false);
        return new SwitchMsgBtnStyleRecycleViewAdapter.VH(itemView);
    }

    /**
     * The fields are package-private, and the binding class in the same package assigns them
     * directly; rootView keeps the whole row for click listeners.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_1) ImageView iv1;
        @BindView(R.id.iv_2) ImageView iv2;
        @BindView(R.id.iv_3) ImageView iv3;
        @BindView(R.id.iv_4) ImageView iv4;
        @BindView(R.id.iv_5) ImageView iv5;
        @BindView(R.id.select_bg) LinearLayout selectBg;
        @BindView(R.id.color_select_layout1) CardView colorSelectLayout1;
        @BindView(R.id.color_select_layout2) CardView colorSelectLayout2;
        @BindView(R.id.color_select_layout3) CardView colorSelectLayout3;
        @BindView(R.id.color_select_layout4) CardView colorSelectLayout4;
        @BindView(R.id.color_select_layout5) CardView colorSelectLayout5;
        @BindView(R.id.color_select_layout6) CardView colorSelectLayout6;
        @BindView(R.id.color_select_layout7) CardView colorSelectLayout7;
        @BindView(R.id.color_select_layout8) CardView colorSelectLayout8;
        @BindView(R.id.color_layout) LinearLayout colorLayout;
        @BindView(R.id.color_layout1) CardView colorLayout1;
        @BindView(R.id.color_layout2) CardView colorLayout2;
        @BindView(R.id.color_layout3) CardView colorLayout3;
        @BindView(R.id.color_layout4) CardView colorLayout4;
        @BindView(R.id.color_layout5) CardView colorLayout5;
        @BindView(R.id.color_layout6) CardView colorLayout6;
        @BindView(R.id.color_layout7) CardView colorLayout7;
        @BindView(R.id.color_layout8) CardView colorLayout8;
        View rootView;

        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // bind fills every @BindView field by id and throws if the layout lacks one, so all
            // view fields are non-null once this constructor returns.
            ButterKnife.bind(this, rootView);
        }
    }
}
