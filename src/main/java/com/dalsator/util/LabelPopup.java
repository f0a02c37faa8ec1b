/*
 * Popup for editing which labels the user keeps and in what order. The constructor dims the
 * activity window and builds the drag view. initDate splits allGroup into labels not yet chosen,
 * for the add area, and myLabelList, for the drag area, both as SimpleTitleTip items. Each edit
 * result from the drag view replaces tipList. Dismissing the popup restores the window, rewrites
 * the local LableBean table from tipList in its current order and passes the resulting ids to
 * request_sortUserLabel.
 */
package com.dalsator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.channel.EasyTipDragView;
import com.dalsator.channel.bean.SimpleTitleTip;
import com.dalsator.channel.bean.Tip;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.LableBeanDao;
import com.dalsator.manager.GetFriendUpdateStatusListManager;

import java.util.ArrayList;
import java.util.List;

public class LabelPopup extends PopupWindow {
    private ImageView imgDismiss;
    private EasyTipDragView easyTipDragView;
    private List<LableBean> myLabelList;
    private List<LableBean> allGroup;
    private LableBeanDao lableBeanDao; //用于保存list数据
    /**
     * Latest result from the drag view's data callback; it stays empty if that callback never
     * fires, in which case dismissing clears the table and sends no ids.
     */
    private ArrayList<Tip> tipList = new ArrayList<>();

    /**
     * Filled on dismiss in the same order as tipList.
     */
    private List<Long> labelIds = new ArrayList<>();

    public LabelPopup(Activity activity, List<LableBean> myLabelList, List<LableBean> allGroup) {
        super(activity);
        this.myLabelList = myLabelList;
        this.allGroup = allGroup;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_label_edit, null);
        easyTipDragView = view.findViewById(R.id.easy_tip_drag_view);
        imgDismiss = view.findViewById(R.id.img_dismiss);

        // Lowers the whole activity window's alpha to 0.7 while the popup is up; the dismiss
        // listener sets it back to 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        setBackgroundDrawable(new ColorDrawable(0));
        // initDate runs before setContentView but only touches views already found in the inflated
        // layout, so it can fill them before they are attached.
        initDate();
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setOnDismissListener(() -> {
            lableBeanDao = BaseApplication.getInstance().getDaoSession().getLableBeanDao();
            WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
            lp1.alpha = 1.0f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp1);

            // Deletes every stored label and reinserts them with orderId equal to the position in
            // tipList, e.g. the third tip gets orderId 2, so the table mirrors the popup's final
            // order.
            lableBeanDao.deleteAll();
            for (int i = 0; i < tipList.size(); i++) {
                labelIds.add(Long.valueOf(tipList.get(i).getId()));
                LableBean lableBean = new LableBean();
                lableBean.setName(((SimpleTitleTip) tipList.get(i)).getTip());
                lableBean.setId(tipList.get(i).getId());
                lableBean.setOrderId(i);
                lableBeanDao.insert(lableBean);
            }
            GetFriendUpdateStatusListManager.getInstance().request_sortUserLabel(labelIds);
        });
    }

    private void initDate() {
        List<LableBean> addData = new ArrayList<>();
        for (int i = 0; i < allGroup.size(); i++) {
            boolean hasSave = true;
            // hasSave turns false only when a matching id is found in myLabelList. When
            // myLabelList is empty, everything from allGroup is offered.
            for (int j = 0; j < myLabelList.size(); j++) {
                if (myLabelList.get(j).getId() == allGroup.get(i).getId()) {
                    hasSave = false;
                    break;
                } else {
                    hasSave = true;
                }
            }
            if (hasSave) {
                addData.add(allGroup.get(i));
            }
        }

        // The add list holds only labels absent from myLabelList; the drag list is myLabelList
        // itself, in its given order.
        easyTipDragView.setAddData(getAddTips(addData));
        easyTipDragView.setDragData(getDragTips(myLabelList));
        easyTipDragView.setSelectedListener((tip, position, view) -> ToastUtils.showToastShort(((SimpleTitleTip) tip).getTip()));
        easyTipDragView.setDataResultCallback(tipList1 -> {
            //数据最终结果回调
            tipList = tipList1;
        });
        easyTipDragView.setOnCompleteCallback(tips -> {
            ToastUtils.showToastShort("最终数据：" + tips.toString());

        });

        imgDismiss.setOnClickListener(view -> dismiss());
        easyTipDragView.open();
    }

    private List<Tip> getAddTips(List<LableBean> MyAt) {
        List<Tip> list = new ArrayList<>();
        for (int i = 0; i < MyAt.size(); i++) {
            Tip tip;
            String msg = MyAt.get(i).getName();
            long digStatus = MyAt.get(i).getId();
            tip = new SimpleTitleTip();
            ((SimpleTitleTip) tip).setTip(msg);
            // Ids are narrowed to int for Tip, so only the low 32 bits of a long id survive; the
            // dismiss path widens them back to long.
            tip.setId((int) digStatus);
            list.add(tip);
        }
        return list;
    }

    private List<Tip> getDragTips(List<LableBean> myLabelList) {
        List<Tip> list = new ArrayList<>();
        for (int i = 0; i < myLabelList.size(); i++) {
            Tip tip;
            String msg = myLabelList.get(i).getName();
            long digStatus = myLabelList.get(i).getId();
            tip = new SimpleTitleTip();
            ((SimpleTitleTip) tip).setTip(msg);
            tip.setId((int) digStatus);
            list.add(tip);
        }
        return list;
    }
}
