/*
 * Runs the shop screen where goods are previewed, bought, exchanged for points or applied as
 * decorations. On start it asks MallManager for the category list; the reply fills the category
 * list from the local database, shows the point balance and requests goods for the first category.
 * Each server request returns a sequence number kept in a field, and the EventBus handlers act on
 * a reply only when its sequence matches the latest one stored. Buying goes through WeChat Pay or
 * Alipay, exchanging spends points and dressing up applies a decoration. After each success the
 * goods of the current classId are fetched again.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ali.AuthResult;
import com.dalsator.ali.PayResult;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbbean.mall.TypeDataBean;
import com.dalsator.dbbean.mall.TypeDataBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.MallEvent;
import com.dalsator.manager.MallManager;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.MallClassAdapter;
import com.dalsator.ui.adapter.MallGoodsAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.MallBuyDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.ZipUtils;
import com.dalsator.wxapi.WeiXin;
import com.galmevik.proto.GoodsType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to both adapters: category taps arrive through onGetGoodsByClass, and preview, dress-up,
 * buy and exchange taps from goods rows arrive through the other callbacks.
 */
public class MallActivity extends BaseActivity implements MallClassAdapter.OnItemClickListener, MallGoodsAdapter.OnItemClickListener {

    @BindView(R.id.tv_energy_count)
    TextView tvEnergyCount;
    @BindView(R.id.img_preview_icon)
    ImageView imgPreview;
    @BindView(R.id.iv_my_head)
    RoundImageView imgHead;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;

    private MallClassAdapter classAdapter;

    private MallGoodsAdapter goodsAdapter;

    /**
     * Backing lists handed to the adapters in initView. They are only cleared and refilled in
     * place, so the adapters keep the same list objects and notifyDataSetChanged is enough.
     */
    private final List<TypeDataBean> classList = new ArrayList<>();
    private final List<GoodsDetailBean> goodsList = new ArrayList<>();

    /**
     * Sequence numbers of the latest request of each kind, matched against incoming replies. A
     * newer request of the same kind overwrites its field, so only the latest reply is acted on.
     */
    private int goodsTypeSeq;
    private int dressUpSeq;
    private int buySeq;
    private int exchangeSeq;
    private int getGoodsSeq;

    /**
     * Shown point balance. It is set from the category reply and lowered locally by actualPoint
     * after a successful exchange, without asking the server again.
     */
    private long remainPoint;

    private TypeDataBeanDao typeDataBeanDao;

    /**
     * Category whose goods are shown; every refetch after a purchase, exchange or dress-up asks
     * for this id, cast to int.
     */
    private long classId;

    /**
     * Point cost of the exchange in progress, kept from onExchangeClick until the ORDER_BY_POINT
     * reply subtracts it.
     */
    private long actualPoint;

    /**
     * When true, the next goods reply refreshes the list but leaves the preview image and avatar
     * as they are, so a refetch does not replace the preview the user picked.
     */
    private boolean isUpdatePreview;

    private IWXAPI wxAPI;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Goods type number of the last buy or exchange; the WeChat order reply compares it with 2.
     */
    private int orderType;

    /**
     * Sequence of the latest Alipay order request; its reply is matched on sequence alone, not on
     * the event type.
     */
    private int pay_ali_seq;

    /**
     * Receives Alipay results on the main thread, because payV2 runs on a worker thread started in
     * the GetGoodsEvent handler. SDK_PAY_FLAG carries a payment result map; SDK_AUTH_FLAG carries
     * an authorization result, which is only logged.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功" + payResult);
                        // Payment succeeded: keep the current preview and refetch the goods of the
                        // current category.
                        isUpdatePreview = true;
                        //刷新数据
                        getGoodsSeq = PayManager.getInstance().get_goods((int) classId);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        new AlertDialog(MallActivity.this).builder().setGone()
                                .setTitle(getString(R.string.dialog_title_payment_fall))
                                .setMsg(getString(R.string.dialog_message_content_search_for))
                                .setPositiveButton(getString(R.string.dialog_button_go_on), v -> {
                                }).show();
                        LogUtil.e("支付失败" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.e("支付成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.e("支付失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        // The WeChat API is created and registered once here; the order reply registers it again
        // with the app id the server returns before sending the pay request.
        wxAPI = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxAPI.registerApp("WX_APP_ID_PLACEHOLDER");
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.white);
        title.setText(R.string.my_mall_title);
        // Kept for loadGoodsType, which reads the categories from the local database.
        typeDataBeanDao = BaseApplication.getInstance().getDaoSession().getTypeDataBeanDao();

        // The avatar is loaded only when a user record exists for the stored user id; its URL is
        // the server address from CipDBHelper joined with the avatar path.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao()
                .load(SharedPreferenceUtil.getUserId());
        if (userInfoBean != null) {
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgHead);
        }

        // Both lists are vertical and backed by the final lists above.
        LinearLayoutManager classLayoutManager = new LinearLayoutManager(this);
        rvClass.setLayoutManager(classLayoutManager);
        classAdapter = new MallClassAdapter(this, classList);
        classAdapter.setOnItemClickListener(this);
        rvClass.setAdapter(classAdapter);

        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new MallGoodsAdapter(this, goodsList);
        goodsAdapter.setOnItemClickListener(this);
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Offline, no request is sent: the no-internet panel is shown and the avatar hidden until
        // a retry succeeds.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            goodsTypeSeq = MallManager.getInstance().requestQueryGoodsTypeList();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
            imgHead.setVisibility(View.GONE);

        }
    }

    /**
     * 加载商品类型列表
     */
    private void loadGoodsType() {
        classList.clear();
        // Categories come back sorted by their Index column, ascending.
        List<TypeDataBean> typeDataBeans = typeDataBeanDao.queryBuilder().orderAsc(TypeDataBeanDao.Properties.Index).list();
        classList.addAll(typeDataBeans);
        classAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_retry, R.id.ll_energy_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry hides the panel and re-requests only when a connection now exists;
                // otherwise the tap does nothing. The avatar stays hidden until a goods reply
                // shows it.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    llNoInternet.setVisibility(View.GONE);
                    goodsTypeSeq = MallManager.getInstance().requestQueryGoodsTypeList();
                }
                break;

            case R.id.ll_energy_count:
                // Tapping the balance opens the point bill screen.
                Intent intent = new Intent(this, PointBillActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MallEvent event) {
        // Category reply: stores the balance, reloads the categories and takes getFirstGoodId as
        // the current classId before fetching its goods.
        if (event.getSequece() == goodsTypeSeq) {
            remainPoint = event.getTotal_point();
            // The format is the localized label plus " %s", so a total of 120 shows as the label
            // followed by 120.
            tvEnergyCount.setText(String.format(getString(R.string.current_residual_energy) + " %s", event.getTotal_point()));
            loadGoodsType();
            classId = event.getFirstGoodId();
            getGoodsSeq = PayManager.getInstance().get_goods((int) classId);
        } else if (event.getSequece() == dressUpSeq && event.getType() == MallEvent.TYPE.DECORATION) {
            if (event.getCode() == 200) {
                isUpdatePreview = true;
                //刷新数据
                getGoodsSeq = PayManager.getInstance().get_goods((int) classId);
                // For decoration type 7 or 1, ZipUtils fetches and unpacks the item's archive
                // under its goods id. For type 1 the button style for that goods id is then saved,
                // whether the archive was just downloaded or already present; type 7 does nothing
                // more.
                if (event.getBean() != null) {
                    if (event.getBean().getDecoration_type() == 7) {
                        ZipUtils.checkDownloadAndUnPack(event.getBean().getSource_url(), event.getBean().getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                            @Override
                            public void onDownloadSuccess(String path, long goodsId) {

                            }

                            @Override
                            public void onAlreadyDownload(String path, long goodsId) {

                            }
                        });
                    } else if (event.getBean().getDecoration_type() == 1) {
                        ZipUtils.checkDownloadAndUnPack(event.getBean().getSource_url(), event.getBean().getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                            @Override
                            public void onDownloadSuccess(String path, long goodsId) {
                                CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                            }

                            @Override
                            public void onAlreadyDownload(String path, long goodsId) {
                                CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                            }
                        });
                    }
                    // The success toast appears only when the reply carries a bean; a 200 reply
                    // without one refetches silently.
                    ToastUtils.showToastShort(getString(R.string.numberpwd_set_sec));
                }
            } else {
                ToastUtils.showToastShort(getString(R.string.public_fall));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        // Goods reply for the latest get_goods request: the list always refreshes, and the preview
        // changes only when isUpdatePreview is false.
        if (event.getSequece() == getGoodsSeq && event.getType() == GetGoodsEvent.TYPE.GOODS) {
            goodsList.clear();
            goodsList.addAll(event.getBeans());
            goodsAdapter.notifyDataSetChanged();
            // isUpdatePreview is not reset here; it stays set until the next category tap, so
            // later goods replies also keep the preview.
            if (isUpdatePreview) return;
            if (goodsList != null && goodsList.size() > 0) {
                imgPreview.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(CipDBHelper.getCipBean().getRaddr() + goodsList.get(0).getPreview_image())
                        .into(imgPreview);
                // The first item's preview is shown, and the avatar overlay only when its goods
                // type number is 8; an empty list hides both.
                if (goodsList.get(0).getGoods_type().getNumber() == 8) {
                    imgHead.setVisibility(View.VISIBLE);
                } else {
                    imgHead.setVisibility(View.GONE);
                }
            } else {
                imgPreview.setVisibility(View.GONE);
                imgHead.setVisibility(View.GONE);
            }
        } else if (event.getSequece() == buySeq && event.getType() == GetGoodsEvent.TYPE.PLAYINFO) {
            if (event.getCode() == 200) {
                // For order type 2 the wish pay status is also queried before the pay request is
                // sent.
                if (orderType == 2) {
                    PayManager.getInstance().QueryWishPayStatus();
                }
                OrderByWXBean wxBean = event.getOrderByWXBean();
                PayReq req = new PayReq();
                req.appId = wxBean.getAppid();
                req.nonceStr = wxBean.getNoncestr();
                req.packageValue = wxBean.getPackage_value();
                req.sign = wxBean.getSign();
                req.partnerId = wxBean.getPartnerid();
                req.prepayId = wxBean.getPrepay_id();
                req.timeStamp = wxBean.getTimestamp();
                wxAPI.registerApp(wxBean.getAppid());
                wxAPI.sendReq(req);
            }

        } else if (pay_ali_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                final String orderInfo = event.getOrderStr();   // 订单信息
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MallActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (event.getSequece() == exchangeSeq && event.getType() == GetGoodsEvent.TYPE.ORDER_BY_POINT) {
            if (event.getCode() == 200) {
                isUpdatePreview = true;
                remainPoint = remainPoint - actualPoint;
                tvEnergyCount.setText(String.format(getString(R.string.current_residual_energy) + " %s", remainPoint));

                //刷新数据
                getGoodsSeq = PayManager.getInstance().get_goods((int) classId);
                ToastUtils.showToastShort(getString(R.string.exchange_suc));
            } else if (event.getCode() == 402) {
                ToastUtils.showToastShort(getString(R.string.energy_balance_fall));
            } else {
                ToastUtils.showToastShort(getString(R.string.exchange_fall));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin weiXin) {
        // Only WeChat responses of type 3 are handled. Error code 0 triggers the same refetch as
        // the Alipay path; any other code shows the failure dialog.
        if (weiXin.getType() == 3) {
            if (weiXin.getErrCode() == 0) {
                isUpdatePreview = true;
                //刷新数据
                getGoodsSeq = PayManager.getInstance().get_goods((int) classId);
            } else {
                new AlertDialog(this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_payment_fall))
                        .setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), v -> {
                        }).show();
            }
        }
    }

    @Override
    public void onGetGoodsByClass(int position, long classId) {
        // Tapping the category already shown keeps the preview; switching to another category lets
        // the next goods reply reset it to that category's first item.
        isUpdatePreview = (this.classId == classId) ? true : false;
        // Exactly one category ends up checked: all are cleared, then the tapped position is set.
        // position must be within classList.
        for (int i = 0; i < classList.size(); i++) {
            classList.get(i).setIsCheck(false);
        }
        classList.get(position).setIsCheck(true);
        classAdapter.notifyDataSetChanged();
        this.classId = classId;
        getGoodsSeq = PayManager.getInstance().get_goods((int) this.classId);

    }

    @Override
    public void onSelectClick(GoodsType goodsType, String previewImage) {
        imgPreview.setVisibility(View.VISIBLE);
        imgHead.setVisibility(goodsType.getNumber() != 8 ? View.GONE : View.VISIBLE);
        Glide.with(this)
                .load(CipDBHelper.getCipBean().getRaddr() + previewImage)
                .centerCrop()
                .into(imgPreview);
    }

    @Override
    public void onDressUpClick(long goodsId, GoodsType goodsType) {
        // Goods types 7 and 1 need storage permission first, since their dress-up reply downloads
        // and unpacks archives. Other types are requested straight away.
        if (goodsType.getNumber() == 7 || goodsType.getNumber() == 1) {
            //请求SD卡权限
            mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                                  @Override
                                                  public void onRequestPermissionSuccess() {
                                                      // A goods id of 0 resets the stored button style to
                                                      // style 1: each of the five buttons gets normal and
                                                      // pressed image paths under the image save folder,
                                                      // with colour id 1. The dress-up request is still
                                                      // sent afterwards.
                                                      if (goodsId == 0) {
                                                          ButtonStyleBean buttonStyleBean = new ButtonStyleBean();
                                                          buttonStyleBean.setStyleId(1);
                                                          buttonStyleBean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_1.png");
                                                          buttonStyleBean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_1_on.png");
                                                          buttonStyleBean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_2.png");
                                                          buttonStyleBean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_2_on.png");
                                                          buttonStyleBean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_3.png");
                                                          buttonStyleBean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_3_on.png");
                                                          buttonStyleBean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_4.png");
                                                          buttonStyleBean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_4_on.png");
                                                          buttonStyleBean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_5.png");
                                                          buttonStyleBean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator +
                                                                  "msg_btn_1_5_on.png");
                                                          buttonStyleBean.setColorId(1);
                                                          buttonStyleBean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(BaseApplication.getInstance(), 1));
                                                          CommonDBHelper.setButtonStyleBean(buttonStyleBean);

                                                      }
                                                      // Sent only after permission is granted; a plain
                                                      // denial sends nothing.
                                                      dressUpSeq = MallManager.getInstance().requestSetUserDecoration(goodsId, goodsType);
                                                  }

                                                  @Override
                                                  public void onRequestPermissionFailure(List<String> deniedPermissions) {
                                                      // 拒绝就拒绝了
                                                  }

                                                  @Override
                                                  public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                                                      // When the user chose never to be asked again, the
                                                      // dialog offers this app's system settings page so
                                                      // storage can be allowed there.
                                                      new AlertDialog(MallActivity.this).builder().setGone()
                                                              .setTitle(getResources().getString(R.string.dialog_title_apply_for_permission))
                                                              .setMsg(getString(R.string.toast_permission_storage))
                                                              .setPositiveButton(getResources().getString(R.string.dialog_bt_setting), v -> {
                                                                  Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                  Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                                                  intent.setData(uri);
                                                                  startActivity(intent);
                                                              }).setNegativeButton(getString(R.string.cancel), v -> {
                                                      }).show();
                                                  }
                                              }
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE);


        } else {
            dressUpSeq = MallManager.getInstance().requestSetUserDecoration(goodsId, goodsType);
        }
    }

    @Override
    public void onBuyClick(GoodsType goodsType, long goodsId, long price, String content) {
        // Purchases are refused while teen mode is on; nothing is stored before this return.
        if (CommonDBHelper.isTeenOpen()) {
            toast("青少年模式下无法使用");
            return;
        }
        // Remembered so the WeChat order reply can decide whether to query the wish pay status.
        orderType = goodsType.getNumber();
        MallBuyDialog mallBuyDialog = new MallBuyDialog(this);
        // The price is in hundredths and shown in yuan: 1999 is shown as "19.99". The undivided
        // price is what gets sent with the order.
        mallBuyDialog.setcontent(content, StringUtil.formatYuan(price));
        // The dialog only records the chosen payment: each choice stores the sequence of its order
        // request, and the matching reply in the GetGoodsEvent handler starts the actual payment.
        mallBuyDialog.setOnItemClickListener(new MallBuyDialog.OnPayClickListener() {
            @Override
            public void onwechatClick() {
                buySeq = PayManager.getInstance().OrderByWX(goodsId, price);
            }

            @Override
            public void onaliClick() {
                pay_ali_seq = PayManager.getInstance().AliPayRequest(goodsId, price);
            }

        });
        mallBuyDialog.show();

    }

    @Override
    public void onExchangeClick(GoodsType goodsType, long goodsId, long actualPoint) {
        // Stored before the dialog opens, because the exchange reply uses it to lower the shown
        // balance.
        this.actualPoint = actualPoint;
        orderType = goodsType.getNumber();
        new AlertDialog(this).setGone().builder()
                .setTitle(getString(R.string.dialog_public_hint_title))
                .setMsg(String.format(getString(R.string.whether_energy_is_expended) + "%s" + getString(R.string.whether_energy_is_expended_two), actualPoint))
                .setNegativeButton(getString(R.string.cancel), v -> {
                })
                .setPositiveButton(getString(R.string.confirm), v -> {
                    // The connection is checked when the user confirms, not when the dialog opens;
                    // offline, a toast is shown and no order is sent.
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        exchangeSeq = PayManager.getInstance().OrderByPoint(goodsId, actualPoint);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                }).show();
    }
}
