/*
 * Lets the user pick one of six preset icon sets for the chat message buttons and previews the
 * chosen set in five image views. initView builds the preset list and hands it to a RecyclerView
 * adapter. It wires the default-colour card and each row so that a pick stores a ButtonStyleBean
 * through CommonDBHelper, sends a decoration request to MallManager, refreshes the preview and
 * redraws the list. setShowButtonStyle reads the stored bean back instead of using the clicked
 * one, so the preview always shows what was persisted. It runs after each pick and on every
 * onResume. getColorRes turns a colour id into a resolved colour value.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.manager.MallManager;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.ui.adapter.SwitchMsgBtnStyleRecycleViewAdapter;
import com.galmevik.proto.GoodsType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SwitchMessageButtonStyleActivity extends BaseActivity {
    /**
     * camera, emoji, pressedViewSpeak, picture and sendMore preview slots 1 to 5 of the stored
     * style, in that order.
     */
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.pressed_view_speak)
    ImageView pressedViewSpeak;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.send_more)
    ImageView sendMore;
    @BindView(R.id.top_cb)
    CheckBox topCb;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Tapping this card stores style 1 with colour id 1, the same values as entry 0 of
     * buttonStyleBeanList.
     */
    @BindView(R.id.normal_color)
    CardView normalColor;
    /**
     * Built once by initButtonStyleBeanList before the adapter exists. Positions 0 to 5 hold style
     * ids 1 to 6, so a click at position p stores style p+1.
     */
    List<ButtonStyleBean> buttonStyleBeanList;
    /**
     * Created in initView and notified after every selection so that all rows are redrawn.
     */
    SwitchMsgBtnStyleRecycleViewAdapter switchMsgBtnStyleRecycleViewAdapter;
    /**
     * Starts from gray and overwrites it only for ids 1 to 8, so id 1 and any unmapped id (0, 9,
     * negative) all give gray. For example, colorId 3 returns the resolved yellow ARGB int, not a
     * resource id. getColor with a null theme needs API level 23 or higher.
     */
    public static int getColorRes(Context context, int colorId) {
        // This default also covers ids outside 1 to 8, because the switch has no default branch.
        int mColorRes = context.getResources().getColor(R.color.color_gray, null);
        switch (colorId) {
            case 1:
                mColorRes = context.getResources().getColor(R.color.color_gray, null);
                break;
            case 2:
                mColorRes = context.getResources().getColor(R.color.color_green, null);
                break;
            case 3:
                mColorRes = context.getResources().getColor(R.color.color_yellow, null);
                break;
            case 4:
                mColorRes = context.getResources().getColor(R.color.color_pink, null);
                break;
            case 5:
                mColorRes = context.getResources().getColor(R.color.color_purple, null);
                break;
            case 6:
                mColorRes = context.getResources().getColor(R.color.color_blue, null);
                break;
            case 7:
                mColorRes = context.getResources().getColor(R.color.color_black, null);
                break;
            case 8:
                mColorRes = context.getResources().getColor(R.color.color_red, null);
                break;
        }
        return mColorRes;

    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.chat_icon_title);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("更多图标");
        rightText.setTextColor(Color.BLACK);
        // Opens MallActivity. When the user comes back, onResume re-reads the stored style.
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwitchMessageButtonStyleActivity.this, MallActivity.class);
                startActivity(intent);
            }
        });
        more.setVisibility(View.GONE);
        // Builds a new style-1 bean instead of reusing buttonStyleBeanList.get(0), so its paths
        // and colour repeat those in initButtonStyleBeanList. A change to style 1 must be made in
        // both places.
        normalColor.setOnClickListener(view -> {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(1);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1.png");
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_6.png");

            // A non-zero colour id makes setShowButtonStyle tint all five previews with the gray
            // from getColorRes.
            buttonStyleBean.setColorId(1);
            buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(BaseApplication.getInstance(), 1));
            // Must be stored before setShowButtonStyle, because the preview reads the bean back
            // from CommonDBHelper rather than using this local one.
            CommonDBHelper.setButtonStyleBean(buttonStyleBean);
            setShowButtonStyle();
            // Protobuf forNumber returns the enum constant whose number is 1, or null if none has
            // it. The row clicks send the same request with id 0.
            GoodsType goodsType = GoodsType.forNumber(1);
            MallManager.getInstance().requestSetUserDecoration(0L, goodsType);
            // Redraws every row after the stored style has changed.
            switchMsgBtnStyleRecycleViewAdapter.notifyDataSetChanged();
        });
        // The list must exist before the adapter constructor below, which receives it.
        initButtonStyleBeanList();
        switchMsgBtnStyleRecycleViewAdapter = new SwitchMsgBtnStyleRecycleViewAdapter(this, buttonStyleBeanList, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only positions 1 to 5 log an analytics event. Position 0 (style 1) logs nothing.
                // For example, position 2 logs "chat.icon.default2" and then stores the bean with
                // style id 3.
                switch (position){
                    case 1:
                        MobclickAgent.onEvent(SwitchMessageButtonStyleActivity.this,"chat.icon.default1");
                        break;
                    case 2:
                        MobclickAgent.onEvent(SwitchMessageButtonStyleActivity.this,"chat.icon.default2");
                        break;
                    case 3:
                        MobclickAgent.onEvent(SwitchMessageButtonStyleActivity.this,"chat.icon.default3");
                        break;
                    case 4:
                        MobclickAgent.onEvent(SwitchMessageButtonStyleActivity.this,"chat.icon.default4");
                        break;
                    case 5:
                        MobclickAgent.onEvent(SwitchMessageButtonStyleActivity.this,"chat.icon.default5");
                        break;
                }
                // This is the same decoration request that the default-colour card sends.
                GoodsType goodsType = GoodsType.forNumber(1);
                MallManager.getInstance().requestSetUserDecoration(0L, goodsType);
                // Stores the list's own bean instance. The position must be in 0 to 5, or get
                // throws IndexOutOfBoundsException.
                CommonDBHelper.setButtonStyleBean(buttonStyleBeanList.get(position));
                setShowButtonStyle();
                switchMsgBtnStyleRecycleViewAdapter.notifyDataSetChanged();
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        // A vertical, non-reversed list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(switchMsgBtnStyleRecycleViewAdapter);
    }

    /**
     * Loads image paths btn1 to btn5 of the stored bean into the five preview views with Glide. A
     * non-zero colour id tints all five with colorRes. A zero colour id clears the filters. The
     * clearing is needed because the same views are reused: after style 1 (gray tint), switching
     * to style 2 would otherwise keep the gray tint on the new images.
     */
    private void setShowButtonStyle(){
        ButtonStyleBean buttonStyleBean = CommonDBHelper.getButtonStyleBean();
        // Paths point to files under the app's image save path. The built-in styles' files are
        // copied there from assets/msg_btn by BaseApplication at start.
        Glide.with(this).load(buttonStyleBean.getBtn1ImgPath()).into(camera);
        Glide.with(this).load(buttonStyleBean.getBtn2ImgPath()).into(emoji);
        Glide.with(this).load(buttonStyleBean.getBtn3ImgPath()).into(pressedViewSpeak);
        Glide.with(this).load(buttonStyleBean.getBtn4ImgPath()).into(picture);
        Glide.with(this).load(buttonStyleBean.getBtn5ImgPath()).into(sendMore);
        // Only style 1 in the preset list has a non-zero colour id. Styles 2 to 6 never set
        // colorRes, so the tint branch depends on colorId alone.
        if (buttonStyleBean.getColorId()!=0) {
            camera.setColorFilter(buttonStyleBean.getColorRes());
            emoji.setColorFilter(buttonStyleBean.getColorRes());
            pressedViewSpeak.setColorFilter(buttonStyleBean.getColorRes());
            picture.setColorFilter(buttonStyleBean.getColorRes());
            sendMore.setColorFilter(buttonStyleBean.getColorRes());
        }else {
            // Clears any tint left by an earlier tinted style.
            camera.clearColorFilter();
            emoji.clearColorFilter();
            pressedViewSpeak.clearColorFilter();
            picture.clearColorFilter();
            sendMore.clearColorFilter();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        // Re-reads the stored style each time the screen returns to the foreground, so any change
        // stored while the user was away shows up in the preview.
        super.onResume();
        setShowButtonStyle();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_switch_message_button_style;
    }
    /**
     * Replaces the list with six beans, style ids 1 to 6 in order. Each normal path is
     * msg_btn_<style>_<slot>.png under the image save path, for slots 1 to 6. Styles 1 to 4 share
     * style 1's _on images, while styles 5 and 6 use their own. Only style 1 carries colour id 1
     * and a resolved colorRes.
     */
    private void initButtonStyleBeanList(){
        // Each call starts a new list. The adapter keeps the list it was given in initView, so
        // rebuilding after that would not reach it.
        buttonStyleBeanList = new ArrayList<>();
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(1);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1.png");
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_6.png");

            // The gray resolved from id 1 is stored with the bean, so later previews do not
            // resolve it again.
            buttonStyleBean.setColorId(1);
            buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(BaseApplication.getInstance(), 1));
            buttonStyleBeanList.add(buttonStyleBean);
        }
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(2);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_1.png");
            // Style 2 has its own normal images but reuses style 1's _on images. Styles 3 and 4 do
            // the same.
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_2_6.png");

            // Colour id 0 makes the preview clear any tint. colorRes is left unset.
            buttonStyleBean.setColorId(0);
            buttonStyleBeanList.add(buttonStyleBean);
        }
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(3);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_1.png");
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_3_6.png");
            buttonStyleBean.setColorId(0);
            buttonStyleBeanList.add(buttonStyleBean);
        }
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(4);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_1.png");
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_1_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_4_6.png");
            buttonStyleBean.setColorId(0);
            buttonStyleBeanList.add(buttonStyleBean);
        }
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(5);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_1.png");
            // Style 5 is the first preset with its own _on images for slots 1 to 5.
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_5_6.png");
            buttonStyleBean.setColorId(0);
            buttonStyleBeanList.add(buttonStyleBean);
        }
        {
            ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
            buttonStyleBean.setStyleId(6);
            buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_1.png");
            buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_1_on.png");
            buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_2.png");
            buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_2_on.png");
            buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_3.png");
            buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_3_on.png");
            buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_4.png");
            buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_4_on.png");
            buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_5.png");
            buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_5_on.png");
            buttonStyleBean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath()+ File.separator+"msg_btn_6_6.png");

            // Style 6, the last preset, ends up at position 5, the highest valid click position.
            buttonStyleBean.setColorId(0);
            buttonStyleBeanList.add(buttonStyleBean);
        }
    }

}
