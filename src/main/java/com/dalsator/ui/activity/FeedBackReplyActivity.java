/*
 * Lets the user report a reply in a square, with up to 300 characters of text and up to six
 * images, and also handles the joining of an official group. The urls list feeds the image grid:
 * index 0 is always the "add" item and the picked local paths follow it. On commit with no images,
 * the report is sent at once through FeedbackManager. Otherwise the images are compressed on a
 * worker thread and each is uploaded with OkHttp; when every server location is in upload_url, a
 * handler message sends the report. A FeedBackEvent carrying the stored sequence number shows the
 * result and closes the screen.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.FeedBackAdapter;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.FeedBackEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.FeedbackManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.ui.view.SelectPicPopupWindow;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class FeedBackReplyActivity extends BaseActivity {
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.bt_join_group)
    Button btJoinGroup;
    @BindView(R.id.tv_word_number)
    TextView tv_word_number;
    @BindView(R.id.image_gv)
    CustomGridview fix_view;
    private SelectPicPopupWindow menuWindow;
    /**
     * Grid data shared with the adapter: the "add" label string at index 0, then the local image
     * paths in the order they were picked.
     */
    private final List<String> urls = new ArrayList<>();
    @BindView(R.id.text_gv)
    CustomGridview text_gv;
    private FeedBackAdapter feedBackAdapter;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ed_content)
    EditText ed_content;
    /**
     * Sequence number returned by the last report request; onMessageEvent(FeedBackEvent) ignores
     * events whose sequence differs.
     */
    private int feedbackSeq;
    private PermissionUtil mPermissionUtil;
    private final int REQUEST_CODE = 1004;
    /**
     * Server locations of uploaded images, appended from OkHttp callback threads under its own
     * lock; cleared at the start of each commit.
     */
    private final List<String> upload_url = new ArrayList<>();
    /**
     * Report type passed unchanged to requestReportSquareReply on both send paths.
     */
    private final int type = 0;
    private String squareId;
    private String replyId;
    private long officialGroupId;
    private int groupinfoSeq;
    /**
     * Compared with the sequence of JOIN_OFFICIAL_GROUP_SUCCESS events, so only the join this
     * screen asked for is handled.
     */
    private int joinOfficialGroupSeq;
    private List<MessageBean> messageBeanList = new ArrayList<>();
    public static final int SELECT_MESSAGE_LIST_REQUEST = 100;
    @BindView(R.id.rl_message_list)
    RelativeLayout rlMessageList;
    @BindView(R.id.tv_message_size)
    TextView tvMessageSize;

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray_light);
        title.setTextColor(Color.BLACK);
        back.setImageResource(R.mipmap.black_back);
        mPermissionUtil = new PermissionUtil(this);
        squareId = getIntent().getStringExtra("squareId");
        replyId = getIntent().getStringExtra("replyId");

    }

    @Override
    protected void initData() {
        tv_word_number.setText("300" + "字");
        urls.add(getString(R.string.banned_list_title_add));
        ll_text.setVisibility(View.GONE);
        title.setText(R.string.set_feed_back_title);
        rlMessageList.setVisibility(View.GONE);
        feedBackAdapter = new FeedBackAdapter(this, urls, true);
        fix_view.setAdapter(feedBackAdapter);
        // A tap on position 0 opens the picker; a tap on any other position removes that image
        // from urls.
        fix_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInput();
                if (position == 0) {
                    // urls holds the add item plus the images, so a size of 7 means six images are
                    // already picked and no picker opens.
                    if (urls.size() > 6) {
                        feedBackAdapter.notifyDataSetChanged();
                    } else {
                        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // After the camera permission is granted, waits 100 ms off the
                                // main thread, then opens the picker on the UI thread.
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(100);
                                        runOnUiThread(() -> {
                                            // The picker's limit is what is left of six images;
                                            // for example, with two images urls has size 3, so 7 -
                                            // 3 = 4 more can be picked.
                                            selectImgs(7 - urls.size());
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }).start();

                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                toast(getString(R.string.toast_check_permission));
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                toast(getString(R.string.toast_camera_permission_off));
                            }
                        }, Manifest.permission.CAMERA);
                    }
                } else {
                    // The grid position is used directly as the index into urls, which works
                    // because the grid shows urls in order.
                    urls.remove(position);
                    feedBackAdapter.notifyDataSetChanged();
                }
            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
                // Cuts the text to 300 characters. Changing the Editable here runs this watcher
                // again, and on that pass the length is 300, so nothing more is deleted.
                if (s.length() > 300) {
                    s.delete(300, s.length());
                }
                int num = 300 - s.length();
                // With 260 characters, num is 40, so the counter turns red; from 50 remaining
                // upward it stays black.
                if (num < 50) {
                    tv_word_number.setTextColor(Color.RED);
                } else {
                    tv_word_number.setTextColor(Color.BLACK);
                }
                tv_word_number.setText(num + "字");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        if (event.getType() == GroupEvent.TYPE.JOIN_OFFICIAL_GROUP_SUCCESS && joinOfficialGroupSeq == event.getSequece()) {
            LogUtil.e("===========================JOIN_OFFICIAL_GROUP_SUCCESS===============================");
            // Code 403 means the group is full; on it or any other error nothing further happens.
            if (event.getCode() == 403) {
                toast(getString(R.string.toast_join_group_full));
            } else if (event.getCode() == 200) {
                officialGroupId = event.getGroupId();
                LogUtil.e("officialGroupId" + officialGroupId);
                if (GroupDBHelper.getGroupInfo(event.getGroupId()) == null) {
                    ChatBean bean = new ChatBean();
                    bean.setUser_id(0L);
                    bean.setGroup_id(officialGroupId);
                    bean.setChat_type(1);
                    bean.setOpTime(10000000000L);
                    BaseApplication.getInstance().getDaoSession().getChatBeanDao().insertOrReplace(bean);
                    // Keeps the request sequence so that the GET_GROUP_INFO_SUCCESS branch below
                    // opens the chat only for this lookup.
                    groupinfoSeq = GroupManager.getInstance().getGroupInfoByGroupId(officialGroupId);
                } else {
                    LogUtil.e("GroupDBHelper.getGroupInfo(event.getGroupId()) == null!=null");
                    Intent intent = new Intent(this, MessageActivity.class);
                    intent.putExtra("mChatType", 1);
                    intent.putExtra("groupId", event.getGroupId());
                    startActivity(intent);
                }
            }
        } else if (event.getType() == GroupEvent.TYPE.GET_GROUP_INFO_SUCCESS && groupinfoSeq == event.getSequece()) {
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", officialGroupId);
            startActivity(intent);
        }
    }


    @OnClick({R.id.bt_commit, R.id.bt_join_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // When there is no network the click does nothing, and no message is shown.
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    return;
                }
                if (ed_content.getText().toString().isEmpty()) {
                    toast(getString(R.string.toast_report_circle_content_null));
                    return;
                }
                // Only the add item is present. Clearing the list makes the report carry no
                // images.
                if (urls.size() - 1 == 0) {
                    urls.clear();
                    feedbackSeq = FeedbackManager.getInstance().requestReportSquareReply(ed_content.getText().toString(), urls, type, squareId, replyId);
                } else {
                    // Emptied before uploading, because the completion check in upload_head counts
                    // its entries against the number of images.
                    upload_url.clear();
                    new Thread(() -> {
                        try {
                            // Compression runs on a worker thread. With ignoreBy(512),
                            // files below 512 KB are not compressed.
                            List<File> files = Luban.with(BaseApplication.getInstance()).load(urls)
                                    .ignoreBy(512)
                                    .setTargetDir(BaseApplication.getInstance().getImageSavePath())
                                    .get();
                            // index 0 is the "add" item, not an image
                            for (int i = 1; i < files.size(); i++) {
                                // Each call starts an asynchronous upload and returns at once, so
                                // all uploads can be in flight together.
                                upload_head(files.get(i).getPath());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // What 1 makes the handler dismiss the loading dialog and show the
                            // failure toast.
                            handler.sendEmptyMessage(1);
                        }
                    }).start();

                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // Success and failure both end the screen once the toast has been shown.
        if (event.getSequece() == feedbackSeq) {
            if (event.getCode() == 200) {
                toast(getString(R.string.commit_suc));
            } else {
                toast(getString(R.string.commit_fall));
            }
            finish();
        }
    }

    /**
     * 选择图片
     *
     * @param maxCount
     */
    private void selectImgs(int maxCount) {
        // Both popup options, camera only or multi-select gallery, return through onActivityResult
        // with REQUEST_CODE.
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        ImageSelector.builder().setCrop(false).setCropRatio(1).onlyTakePhoto(true).start(FeedBackReplyActivity.this, REQUEST_CODE); // 打开相机
                        break;
                    case R.id.tv_take_pic:
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setSingle(false)  //设置是否单选
                                .setMaxSelectCount(maxCount) // 图片的最大选择数量
                                .start(FeedBackReplyActivity.this, REQUEST_CODE); // 打开相册
                        break;
                    default:
                        break;

                }
            }
        }, "#FFFFFF", "#4D000000");
        menuWindow.select_visb(false);
        // Shows the popup anchored below the title bar.
        menuWindow.showAsDropDown(findViewById(R.id.ll_title), 0, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新图片
        if (requestCode == REQUEST_CODE && data != null) {
            // Results are appended after the add item. A camera result adds only its first path.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            Log.e("有返回值", "222+" + images.size());
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            if (isCameraImage) {
                urls.add(images.get(0));
            } else {
                for (int i = 0; i < images.size(); i++) {
                    urls.add(images.get(i));
                }
            }

            feedBackAdapter.notifyDataSetChanged();
        } else if (requestCode == SELECT_MESSAGE_LIST_REQUEST) {
            if (data != null) {
                messageBeanList = (List<MessageBean>) data.getSerializableExtra("selectMessageList");
                if (messageBeanList != null) {
                    tvMessageSize.setText(String.format("%s" + getString(R.string.chat_number_select), messageBeanList.size()));
                } else {
                    tvMessageSize.setText("0" + getString(R.string.chat_number_select));
                }
            } else {
                tvMessageSize.setText("0" + getString(R.string.chat_number_select));
            }
        }

    }

    private void upload_head(String path) {
        // The upload URL joins the server address from the stored CipBean, the SHA-1 of the file's
        // bytes, and a "-1080x1080" suffix.
        CipBean cipBean = CipDBHelper.getCipBean();
        OkHttpService.getInstance().uploadFile(cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(path)) + "-1080x1080", HeaderUtil.getHeaderMap(), new File(path), new Callback() {
            // A failure is reported to the user. upload_url then never reaches the image count
            // and no report is sent.
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                    // OkHttp runs these callbacks on background threads, so the add and the count
                    // check must not interleave between uploads.
                    synchronized (upload_url) {
                        upload_url.add(upLoadResponseBean.getLocation());
                        // Completion check. For example, with three images urls has size 4, so the
                        // third successful upload, whichever it is, posts what 0.
                        if (upload_url.size() == urls.size() - 1) {
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    // A non-successful response only releases its body; it adds no location and
                    // posts no message.
                    response.close();
                }
            }
        });
    }


    /**
     * Created on the main thread, so its messages are handled there and can touch views and send
     * the report.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismissDialog();
            // 成功
            if (msg.what == 0) {

                // Sends the report with the uploaded server locations in place of local paths, and
                // keeps the sequence for the FeedBackEvent match.
                feedbackSeq = FeedbackManager.getInstance().requestReportSquareReply(ed_content.getText().toString(), upload_url, type, squareId, replyId);

            } else {
                toast(getString(R.string.commit_fall));
            }
        }
    };

}
