/*
 * Shows the signed-in user's business card on twelve background styles, one ViewPager page per
 * style with a matching thumbnail tab, and shares or saves the page on screen as an image.
 * onCreate binds the views, opens the user DAO and creates the share listener before init builds
 * the tabs and adapter, because every page the adapter builds reads the user record through that
 * DAO. Each click first draws the visible page, found by getCurChild_vp, into a bitmap. It then
 * shares that bitmap through the share SDK, saves it to the gallery, or passes the save result to
 * SelectUserActivity. Share outcomes reach CustomShareListener only because onActivityResult
 * forwards results to UMShareAPI.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SaveimgUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * 分享名片活动.
 */
public class ShapeBusinessCard extends AppCompatActivity {


    /**
     * Unbinder returned by ButterKnife.bind in onCreate; onDestroy releases the bound views
     * through it.
     */
    public Unbinder butterKnife;
    @BindView(R.id.tab_layouts)
    TabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    @BindView(R.id.tv_dismiss)
    TextView tv_dismiss;
    @BindView(R.id.ll_wx_share)
    LinearLayout ll_wx;
    @BindView(R.id.ll_qq_share)
    LinearLayout ll_qq;
    @BindView(R.id.ll_sina_share)
    LinearLayout ll_sina;
    @BindView(R.id.ll_wx_friend_share)
    LinearLayout ll_wx_friend;
    @BindView(R.id.ll_qzone_share)
    LinearLayout ll_qzone;
    @BindView(R.id.ll_jspp_firend_share)
    LinearLayout ll_jspp_firend;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_send_firend)
    LinearLayout llSendFriend;
    @BindView(R.id.ll_shoucang_share)
    LinearLayout ll_shoucang;
    @BindView(R.id.image_left)
    ImageView image_lrft;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;


    /** 等待分享回调. */
    private UMShareListener mShareListener;
    /**
     * Created in init; its page count is taken from image, so pages and tabs always number the
     * same.
     */
    private ViewPagerAdapter mAdapter;

    //标签缩略图
    private final int image[] = {R.mipmap.style_1, R.mipmap.style_2, R.mipmap.style_3, R.mipmap.style_4,
            R.mipmap.style_5, R.mipmap.style_6, R.mipmap.style_7, R.mipmap.style_8, R.mipmap.style_9,
            R.mipmap.style_10, R.mipmap.style_11, R.mipmap.style_12};

    //背景
    private final int image_bg[] = {R.mipmap.stylemax_1, R.mipmap.stylemax_2, R.mipmap.stylemax_3,R.mipmap.stylemax_4,
            R.mipmap.stylemax_5, R.mipmap.stylemax_6, R.mipmap.stylemax_7, R.mipmap.stylemax_8,R.mipmap.stylemax_9,
            R.mipmap.stylemax_10,R.mipmap.stylemax_11,R.mipmap.stylemax_12};

    //名片背景布局
    private RelativeLayout ll_bg;

    /** 本地用户数据库接口. */
    private UserInfoBeanDao beanDao;

    /**
     * 分享结果回调.
     * <p>
     * 以弱引用持有活动
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so the share SDK, which can keep the listener after the activity finishes,
         * does not keep the activity alive. Every callback returns without a toast once the
         * referent has been cleared.
         */
        private final WeakReference<ShapeBusinessCard> mActivity;

        /**
         * 引用副本.
         *
         * @param activity 分享名片活动
         */
        private CustomShareListener(ShapeBusinessCard activity) {
            mActivity = new WeakReference<>(activity);
        }

        /*
        1、WEIXIN_CIRCLE：朋友圈
        2、WEIXIN：微信好友
        3、QZONE：空间
        4、QQ：qq好友
        5、SINA：微博
        6、FACEBOOK：Facebook
        7、TWITTER：推特
        8、LAIWANG：来往
        9、LAIWANG_DYNAMIC：来往动态
        10、YIXIN： 易信
        11、YIXIN_CIRCLE：易信朋友圈
            */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Four platforms are matched by enum name and get their own success text. The last
            // branch gives the generic text to any other platform outside the listed set, and the
            // listed ones (MORE, SMS, EMAIL and the rest) get no toast at all. Each toast puts the
            // platform's string form in front of the resource text.
            if (mActivity.get() == null) {
                return;
            }

            if (platform.name().equals("WEIXIN_CIRCLE")) {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_wx_suc), Toast.LENGTH_SHORT).show();
            } else if (platform.name().equals("WEIXIN")) {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_friend_suc), Toast.LENGTH_SHORT).show();

            } else if (platform.name().equals("QQ")) {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_qq_suc), Toast.LENGTH_SHORT).show();

            } else if (platform.name().equals("QZONE")) {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_qqzone_suc), Toast.LENGTH_SHORT).show();

            } else if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {

                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape__suc), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mActivity.get() == null) {
                return;
            }
            // A missing message, or one that does not start with the not-installed text, gets the
            // plain failure toast. A message that does start with it has the message appended to
            // the failure text.
            if (t.getMessage() == null || t.getMessage().indexOf("未安装应用") != 0) {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_fall), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                        .getString(R.string.toast_shape_fall) + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }

        /**
         * Unlike onResult, a cancel toast is shown for every platform.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mActivity.get() == null) {
                return;
            }
            Toast.makeText(mActivity.get(), platform + BaseApplication.getInstance()
                    .getString(R.string.toast_shape_cancel), Toast.LENGTH_SHORT).show();

        }

        /**
         * Left empty, so nothing is shown while a share is being launched.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; calling it later
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.public_my_business_card);
        // Binding has to follow setContentView so the @BindView fields resolve to views in the
        // inflated layout.
        butterKnife = ButterKnife.bind(this);
        // beanDao must be set before init, since attaching the adapter leads to instantiateItem,
        // which loads the user record through it.
        beanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        mShareListener = new CustomShareListener(this);

        init();

    }


    /**
     * Adds one custom tab per thumbnail in index order, so tab i and page i both show style i.
     */
    private void init() {
        for (int i = 0; i < image.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(getTabView(i));
            tabLayout.addTab(tab);
        }
        mAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(mAdapter);//给ViewPager设置适配器
        // Set before the page-change listener below is attached, so no onPageSelected fires for
        // the first page; instantiateItem sets the first arrows instead.
        viewPager.setCurrentItem(0);//设置当前显示标签
        // ViewPager raises a limit below 1 to 1, so one page on each side of the current one stays
        // attached; getCurChild_vp works from the limit the pager reports.
        viewPager.setOffscreenPageLimit(0);

        // Together with the next line this keeps tabs and pages in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));//将TabLayout和ViewPager关联起来。
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));//选中Tab时切换ViewPager页面

        // Set alongside the listeners added above; on each selection it stores the position as the
        // pager's tag and updates the arrows.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setTag(position);
                updateArrows(position);
            }
        });

    }

    /**
     * 获取自定义Tab的View
     *
     * @param i 标签位置
     * @return 标签视图
     */
    public View getTabView(int i) {
        // Inflated with no parent because setCustomView attaches it to the tab; i must be a valid
        // index into image, 0 to 11.
        View v = LayoutInflater.from(this).inflate(R.layout.table_image, null);
        ImageView tv = (ImageView) v.findViewById(R.id.tv_table_name);
        tv.setImageResource(image[i]);

        return v;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the bound views after the activity is torn down; nothing may use the bound
        // fields afterwards.
        butterKnife.unbind();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the results of the platform apps through this forward and only then
        // can call mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 点击监听器.
     * <p>
     * 分享、保存、发送名片及返回
     */
    @OnClick({R.id.tv_dismiss, R.id.ll_wx_share, R.id.ll_qq_share, R.id.ll_sina_share,
            R.id.ll_shoucang_share, R.id.ll_wx_friend_share, R.id.ll_qzone_share, R.id.ll_jspp_firend_share,
            R.id.ll_download, R.id.ll_send_firend,R.id.ll_back})
    public void onViewClicked(final View view) {

        // Every click, dismiss and back included, first renders the visible page into an ARGB_4444
        // bitmap of its current size. createBitmap throws for zero width or height, so the page
        // must already be laid out. The transparent fill leaves any area the page does not paint
        // see-through.
        View curChildAt_vp = getCurChild_vp(viewPager);
        Bitmap bitmap = Bitmap.createBitmap(curChildAt_vp.getWidth(), curChildAt_vp.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT); // 透明背景
        curChildAt_vp.draw(canvas);

        // The same bitmap is used for sharing and for the download and send branches.
        UMImage image = new UMImage(ShapeBusinessCard.this, bitmap);
        switch (view.getId()) {
            case R.id.ll_qq_share:
                new ShareAction(ShapeBusinessCard.this).withMedia(image).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_wx_share:
                new ShareAction(ShapeBusinessCard.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_sina_share:
                new ShareAction(ShapeBusinessCard.this).withMedia(image).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_wx_friend_share:
                new ShareAction(ShapeBusinessCard.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_qzone_share:
                new ShareAction(ShapeBusinessCard.this).withMedia(image).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(mShareListener).share();
                break;

            // This entry and the shoucang entry only show the not-yet-open toast.
            case R.id.ll_jspp_firend_share:
                Toast.makeText(ShapeBusinessCard.this, getString(R.string.toast_not_yet_open),
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_shoucang_share:
                Toast.makeText(ShapeBusinessCard.this, getString(R.string.toast_not_yet_open),
                        Toast.LENGTH_SHORT).show();
                break;

            case R.id.ll_download:
                // Saving needs both storage permissions already granted. The success toast is
                // shown before the save call, and the value the save returns is not checked.
                // Without the permissions, this tap only requests them and saves nothing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(ShapeBusinessCard.this, getString(R.string.toast_save_suc),
                            Toast.LENGTH_SHORT).show();
                    SaveimgUtils.saveImageToGallery(bitmap);
                } else {
                    requestMyPermissions();
                }

                break;
            case R.id.ll_send_firend:
                // Here the card is saved, and the value saveImageToGallery returns is passed to
                // SelectUserActivity as "card_url", with "type" 1.
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("card_url", SaveimgUtils.saveImageToGallery(bitmap));
                startActivity(intent);
                break;

        }

    }


    /**
     * Child index order does not follow page order, because instantiateItem inserts each new page
     * at index 0. The children are therefore sorted by left edge, which does follow page order,
     * and index j is picked. With limit 1 and 12 pages: on page 0 two children exist and itemPos -
     * 1 < 0, so j = 0; on page 5 three children exist, so j = 1, the middle one; on page 11
     * children 10 and 11 exist, so j = 1.
     */
    public static View getCurChild_vp(ViewPager viewPager) {
        int childTotalCount = viewPager.getChildCount();
        int gotCount = viewPager.getAdapter().getCount();
        int itemPos = viewPager.getCurrentItem();
        int i;
        int j;
        // Fewer children than a full window means the pager sits near an end or every page is
        // attached.
        if (childTotalCount < (viewPager.getOffscreenPageLimit() * 2 + 1)) {
            //getChildCount 未达到极限值
            if (childTotalCount == gotCount || (itemPos - viewPager.getOffscreenPageLimit()) < 0) {
                //全部已加载或位于头部，直接使用当前位置
                j = itemPos;

            } else {
                j = viewPager.getOffscreenPageLimit();
            }
        } else {
            j = viewPager.getOffscreenPageLimit();
        }
        List<View> viewlist = new ArrayList<View>();
        for (i = 0; i < childTotalCount; i++) {
            viewlist.add(viewPager.getChildAt(i));
        }
        //按视图左边界从左到右排序
        Collections.sort(viewlist, new Comparator<View>() {
            @Override
            public int compare(View lhs, View rhs) {
                if (lhs.getLeft() > rhs.getLeft()) {
                    return 1;
                } else if (lhs.getLeft() < rhs.getLeft()) {
                    return -1;
                }
                return 0;
            }
        });
        // Throws if the pager has no children yet or j is past the end of the list.
        return viewlist.get(j);
    }


    /**
     * 创建二维码位图
     *
     * @param url     要转换的地址
     * @param qr_code 显示二维码的控件
     */
    private void createQRcodeImage(String url, ImageView qr_code) {
        try {
            // Returns early for null or empty input, leaving qr_code with whatever it already
            // shows.
            if (url == null || "".equals(url) || url.length() < 1)
                return;
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // Encodes into a 500 by 500 matrix; the character-set hint makes any non-ASCII text in
            // url encode as UTF-8.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, 500, 500, hst);
            int[] pixels = new int[500 * 500];
            // matrix.get takes (x, y), so j is the column and i the row. Pixels are stored row by
            // row at i * 500 + j, so row 2, column 3 lands at index 1003. Set modules get the
            // fixed foreground colour and all other pixels opaque white.
            for (int i = 0; i < 500; ++i) {
                for (int j = 0; j < 500; ++j) {
                    if (matrix.get(j, i)) {
                        pixels[i * 500 + j] = 0xff00469d;
                    } else {
                        pixels[i * 500 + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bmp_qr = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            bmp_qr.setPixels(pixels, 0, 500, 0, 0, 500, 500);
            qr_code.setImageBitmap(bmp_qr);
        } catch (WriterException e) {
            // On an encoding failure the trace is printed and the view keeps its previous image.
            e.printStackTrace();
        }

    }


    /**
     * Builds each card page on demand from the current user's stored record.
     */
    class ViewPagerAdapter extends PagerAdapter {

        public int getCount() {
            return image.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.item_card_viewpage, null);
            //从本地获取二维码资源并显示
            RoundImageView qr_code = view.findViewById(R.id.image_qr_code);
            // Each lookup reloads the record by SharedPreferenceUtil.getUserId(). The record must
            // exist, since its getters are called on the result directly.
            createQRcodeImage(beanDao.load(SharedPreferenceUtil.getUserId()).getQrcode(), qr_code);


            // The field is overwritten by every page built, so it refers to the most recently
            // instantiated page, which can be a neighbour of the visible one.
            ll_bg = view.findViewById(R.id.ll_bg);
            // image_bg is indexed like image, so each page's background matches its tab thumbnail.
            ll_bg.setBackgroundResource(image_bg[position]);


            TextView tv_company = view.findViewById(R.id.tv_company);
            TextView tv_user_name = view.findViewById(R.id.tv_user_name);
            TextView tv_position = (TextView) view.findViewById(R.id.tv_position);
            TextView tv_mob_phone = (TextView) view.findViewById(R.id.tv__mob_phone);
            TextView tv_email = (TextView) view.findViewById(R.id.tv_email);
            TextView tv_address = (TextView) view.findViewById(R.id.tv_address);

            TextView tv_address_title = (TextView) view.findViewById(R.id.tv_address_title);
            TextView tv_email_title = (TextView) view.findViewById(R.id.tv_email_title);
            TextView tv_phone_title = (TextView) view.findViewById(R.id.tv_phone);

            LinearLayout ll_address = (LinearLayout) view.findViewById(R.id.ll_address);
            LinearLayout ll_email = (LinearLayout) view.findViewById(R.id.ll_email);
            tv_company.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getCompany());
            tv_user_name.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getUsername());
            tv_position.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getPosition());
            tv_mob_phone.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getMobile_phone());

            // An empty or null email hides the whole email row rather than showing an empty field;
            // the address row below follows the same rule.
            if (TextUtils.isEmpty(beanDao.load(SharedPreferenceUtil.getUserId()).getEmail())) {
                ll_email.setVisibility(View.GONE);
            } else {
                ll_email.setVisibility(View.VISIBLE);
                tv_email.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getEmail());
            }

            if (TextUtils.isEmpty(beanDao.load(SharedPreferenceUtil.getUserId()).getAddress())) {
                ll_address.setVisibility(View.GONE);
            } else {
                ll_address.setVisibility(View.VISIBLE);
                tv_address.setText(beanDao.load(SharedPreferenceUtil.getUserId()).getAddress());
            }

            // The arrows follow the visible page, not the page being built.
            updateArrows(viewPager.getCurrentItem());

            // Chooses the text colour by background index: one dark colour for 0 to 3 and 11, its
            // own colour for 5, and white for 4 and 6 to 10. The twelve cases cover every page, so
            // default only keeps the layout colours for an index outside 0 to 11.
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 11:
                    tv_company.setTextColor(Color.parseColor("#343434"));
                    tv_user_name.setTextColor(Color.parseColor("#343434"));
                    tv_position.setTextColor(Color.parseColor("#343434"));
                    tv_mob_phone.setTextColor(Color.parseColor("#343434"));
                    tv_email.setTextColor(Color.parseColor("#343434"));
                    tv_address.setTextColor(Color.parseColor("#343434"));

                    tv_address_title.setTextColor(Color.parseColor("#343434"));
                    tv_email_title.setTextColor(Color.parseColor("#343434"));
                    tv_phone_title.setTextColor(Color.parseColor("#343434"));
                    break;
                case 5:
                    tv_company.setTextColor(Color.parseColor("#e7b742"));
                    tv_user_name.setTextColor(Color.parseColor("#e7b742"));
                    tv_position.setTextColor(Color.parseColor("#e7b742"));
                    tv_mob_phone.setTextColor(Color.parseColor("#e7b742"));
                    tv_email.setTextColor(Color.parseColor("#e7b742"));
                    tv_address.setTextColor(Color.parseColor("#e7b742"));

                    tv_address_title.setTextColor(Color.parseColor("#e7b742"));
                    tv_email_title.setTextColor(Color.parseColor("#e7b742"));
                    tv_phone_title.setTextColor(Color.parseColor("#e7b742"));
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    tv_company.setTextColor(Color.parseColor("#ffffff"));
                    tv_user_name.setTextColor(Color.parseColor("#ffffff"));
                    tv_position.setTextColor(Color.parseColor("#ffffff"));
                    tv_mob_phone.setTextColor(Color.parseColor("#ffffff"));
                    tv_email.setTextColor(Color.parseColor("#ffffff"));
                    tv_address.setTextColor(Color.parseColor("#ffffff"));

                    tv_address_title.setTextColor(Color.parseColor("#ffffff"));
                    tv_email_title.setTextColor(Color.parseColor("#ffffff"));
                    tv_phone_title.setTextColor(Color.parseColor("#ffffff"));
                    break;
                default:
                    break;
            }
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page once the pager drops it outside the offscreen limit; it is rebuilt by
            // instantiateItem if needed again.
            container.removeView((View) object);
        }


    }

    /**
     * 11 is the last index of the twelve-entry style arrays. The first page hides the left arrow,
     * the last hides the right, and every other page shows both. If the arrays change length, the
     * last-page case has to match the new last index.
     */
    private void updateArrows(int position) {
        if (position == 0) {
            image_lrft.setVisibility(View.GONE);
            image_right.setVisibility(View.VISIBLE);

        } else if (position == 11) {
            image_lrft.setVisibility(View.VISIBLE);
            image_right.setVisibility(View.GONE);

        } else {
            image_lrft.setVisibility(View.VISIBLE);
            image_right.setVisibility(View.VISIBLE);

        }
    }

    //请求运行时权限
    private void requestMyPermissions() {
        // All missing permissions are requested together, with request code 100. Permissions
        // already granted are not asked for again.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求写入SD卡的运行时权限
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 请求读取到SD卡的运行时权限
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 100);
        }
    }
}
