/*
 * Lets the user either send general feedback (user_id extra of 0) or file a complaint against a
 * user or group (non-zero user_id), collecting text, up to six images and, for complaints, chat
 * messages chosen as evidence and a complaint type. The urls list starts with a label entry added
 * in initData that the image grid shows as its add slot, and picked image paths are appended after
 * it. On submit, a worker thread compresses the images with Luban and passes each to upload_head.
 * The upload callbacks gather server locations in upload_url and, once their count equals the
 * number of images, post message 0 to handler, which sends the request on the main thread and
 * closes the screen. Failures post message 1, which only shows a toast; server replies and
 * group-join results arrive through the two EventBus onMessageEvent methods.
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
import com.dalsator.adapter.FeedBackTextAdapter;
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
import com.dalsator.util.PermissionUtilForToast;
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

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.bt_commit)
        Button btCommit;
    @BindView(R.id.bt_join_group)
        Button btJoinGroup;
    @BindView(R.id.tv_word_number)
        TextView tv_word_number;
    @BindView(R.id.image_gv)
        CustomGridview fix_view;
    @BindView(R.id.text_gv)
        CustomGridview text_gv;
    @BindView(R.id.ll_text)
        LinearLayout ll_text;
    @BindView(R.id.ed_content)
        EditText ed_content;
    @BindView(R.id.rl_message_list)
        RelativeLayout rlMessageList;
    @BindView(R.id.rl_feed_back_content)
        RelativeLayout rl_feed_back_content;
    @BindView(R.id.tv_message_size)
        TextView tvMessageSize;

    private PermissionUtil mPermissionUtil;
    private FeedBackAdapter feedBackAdapter;

    /**
     * Index 0 holds the label string from initData, which the grid uses as its add slot; entries
     * from index 1 on are local image paths, so the image count is urls.size() - 1.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Read from the intent: 0 selects plain feedback, and any other value is the complaint target,
     * sent as to_user_id when mode is 0 and as groupId otherwise.
     */
    private long user_id;
    private long officialGroupId;
    /**
     * Compared with the event sequence in onMessageEvent(GroupEvent), so that a join reply is
     * handled only when it carries this value.
     */
    private int joinOfficialGroupSeq;
    /**
     * Set when group info is requested after joining, so that only the matching
     * GET_GROUP_INFO_SUCCESS reply opens the chat.
     */
    private int groupinfoSeq;
    /**
     * 0 files the complaint against a user and any other value against a group; 2 also hides the
     * message-list row.
     */
    private int mode;
    /**
     * Chat messages chosen as evidence, replaced by the SelectMessageActivity result; a complaint
     * is refused while this list is empty.
     */
    private List< MessageBean > messageBeanList = new ArrayList<>();


    public static final int SELECT_MESSAGE_LIST_REQUEST = 100;

    private SelectPicPopupWindow menuWindow;

    private FeedBackTextAdapter textAdapter;

    /**
     * 0 means no complaint type chosen yet; set_text_gv stores position + 1, so a chosen type is 1
     * to 8.
     */
    private int type = 0;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray_light);
        title.setTextColor(Color.BLACK);
        back.setImageResource(R.mipmap.black_back);
        mPermissionUtil = new PermissionUtil( this);
        // Without the extra this is 0, so the screen opens in feedback mode.
        user_id = getIntent().getLongExtra("user_id", 0);
        mode = getIntent().getIntExtra("mode", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on every resume; the same view is passed to PermissionUtilForToast as its anchor
        // when camera and storage permission is requested.
        rl_feed_back_content.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // The counter starts at the full 300-character allowance that afterTextChanged enforces.
        tv_word_number.setText("300字");
        // Must be in urls before the adapter is built, so that position 0 of the grid is the add
        // slot.
        urls.add( getString(R.string.banned_list_title_add));

        if (user_id == 0) {
            ll_text.setVisibility(View.GONE);
            title.setText(R.string.set_feed_back_title);
            rlMessageList.setVisibility(View.GONE);
        } else {
            // The order here fixes the type codes: report_junk_marketing becomes type 1 and
            // report_fraud_information type 8.
            String [] reportTypes = {getString(R.string.report_junk_marketing),
                    getString(R.string.report_pornography),
                    getString(R.string.report_false_information),
                    getString(R.string.report_personal_abuse),
                    getString(R.string.report_harmful_information),
                    getString(R.string.report_plagiarism_of_content),
                    getString(R.string.report_illegal_information),
                    getString(R.string.report_fraud_information)};
            title.setText(R.string.complaint_title);
            ll_text.setVisibility(View.VISIBLE);
            rlMessageList.setVisibility(View.VISIBLE);
            btJoinGroup.setVisibility(View.GONE);
            set_text_gv(reportTypes);
        }

        // Applied after the user_id branch, so mode 2 hides the message-list row even in complaint
        // mode.
        if (mode == 2) {
            rlMessageList.setVisibility(View.GONE);
        }

        // The third argument is true only in feedback mode, where user_id is 0.
        feedBackAdapter = new FeedBackAdapter( this, urls, user_id != 0? false : true);

        fix_view.setAdapter(feedBackAdapter);

        // Grid positions match urls indexes, because the adapter shows that same list.
        fix_view.setOnItemClickListener( (AdapterView<?> parent, View view, int position, long id) -> {
            hideInput();
            if (position == 0) {
                // Seven entries means the label plus six images. In that state, tapping position 0
                // does not open the picker.
                if (urls.size() > 6) {
                    feedBackAdapter.notifyDataSetChanged();
                } else {
                    PermissionUtilForToast.checkPermissionAndToast(FeedBackActivity.this, rl_feed_back_content, mPermissionUtil,
                            new PermissionUtilForToast.RequestPermissionForToast() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    // Waits 100 ms off the main thread, then opens the picker on
                                    // the UI thread. 7 - urls.size() keeps the total at six
                                    // images: the label plus two images gives a size of 3, so up
                                    // to 4 more can be picked.
                                    new Thread(() -> {
                                        try {
                                            Thread.sleep(100);
                                            runOnUiThread(() -> selectImgs(7 - urls.size()));
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }).start();
                                }
                            }, "JSPP极速版需要开启相机、存储权限，以正常使用拍摄照片、图片选择功能", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }
            } else {
                // Removes the image at that index, so tapping position 2 drops the second picked
                // image; the label at 0 is never removed here.
                urls.remove(position);
                feedBackAdapter.notifyDataSetChanged();
            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //最多300字，并更新剩余字数
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
                // Pasting 320 characters deletes the last 20. The delete fires this callback again
                // with length 300, which changes nothing further.
                if (s.length() > 300) {
                    s.delete(300, s.length());
                }

                // For example, 260 characters leave 40, which is below 50, so the counter turns
                // red.
                int number = (300 - s.length());
                if (number < 50)
                tv_word_number.setTextColor( Color.RED);
                else
                    tv_word_number.setTextColor( Color.BLACK);
                tv_word_number.setText((number) + "字");
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Only replies whose sequence matches a request recorded here are handled, so group events
        // meant for other screens are ignored. Code 403 means the group is full; other errors do nothing.
        if (event.getType() == GroupEvent.TYPE.JOIN_OFFICIAL_GROUP_SUCCESS
                && joinOfficialGroupSeq == event.getSequece()) {
            LogUtil.e( "===========================JOIN_OFFICIAL_GROUP_SUCCESS===============================");
            // A 403 code shows the group-full toast; any other code except 200 is dropped without
            // a message.
            if (event.getCode() == 403) {
                toast( getString(R.string.toast_join_group_full));
                return;
            }
            if (event.getCode() != 200) {
                return;
            }
            officialGroupId =  event.getGroupId();
            LogUtil.e("officialGroupId" + officialGroupId);
            // If the group is not yet stored locally, a group chat row is inserted and group info
            // is requested, and the chat opens when the matching reply arrives below; otherwise
            // the chat opens at once.
            if (GroupDBHelper.getGroupInfo(event.getGroupId()) == null) {
                ChatBean chatBean = new ChatBean();
                chatBean.setUser_id(0L);
                chatBean.setGroup_id( officialGroupId);
                chatBean.setChat_type(1);
                chatBean.setOpTime(10000000000L);
                BaseApplication.getInstance().getDaoSession().getChatBeanDao().insertOrReplace(chatBean);
                groupinfoSeq = GroupManager.getInstance().getGroupInfoByGroupId(event.getGroupId());
            }  else {
                LogUtil.e("GroupDBHelper.getGroupInfo(event.getGroupId()) == null!=null");
                Intent it1 = new Intent( this, MessageActivity.class);
                it1.putExtra("mChatType", 1);
                it1.putExtra("groupId", event.getGroupId());
                startActivity(it1);
            }
        } else if (event.getType() == GroupEvent.TYPE.GET_GROUP_INFO_SUCCESS
                && groupinfoSeq == event.getSequece()) {
            Intent it1 = new Intent( this, MessageActivity.class);
            it1.putExtra("mChatType", 1);
            it1.putExtra("groupId", officialGroupId);
            startActivity(it1);
        }
    }


    @OnClick({R.id.bt_commit, R.id.rl_message_list, R.id.bt_join_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // With no network the tap does nothing and shows no message.
                if (! BaseApplication.getInstance().isNetworkConnected())
                    return;
                if (user_id == 0) {
                    if (ed_content.getText().toString().isEmpty()) {
                        toast( getString(R.string.toast_report_circle_content_null));
                        return;
                    }
                    loadingDialog.showDialog();
                    // A size of 1 means only the label is present, so clearing urls sends the
                    // feedback with an empty image list and no upload is needed.
                    if (urls.size() - 1 == 0) {
                        urls.clear();
                        FeedbackManager.getInstance().request_feedback(ed_content.getText().toString(), urls);
                        loadingDialog.dismissDialog();
                    } else {
                        // Cleared before a new batch so that the completion count in upload_head
                        // counts only this submission's locations.
                        upload_url.clear();
                        new Thread(() -> {
                        try {
                            // Luban is given every entry of urls, the label included, and get()
                            // compresses on this worker thread. Files under 512 KB are left as
                            // they are. The loop starts at 1 to skip the slot matching the label.
                            List< File> pic = Luban.with(BaseApplication.getInstance())
                                    .load(urls)
                                    .ignoreBy(512)
                                    .setTargetDir(BaseApplication.getInstance().getImageSavePath())
                                    .get();
                            for (int i = 1; i < pic.size(); i ++)
                                upload_head(pic.get(i).getPath());
                        } catch (IOException e) {
                            // A compression failure posts message 1, which dismisses the dialog
                            // and shows the failure toast.
                            e.printStackTrace();
                            handler.sendEmptyMessage(1);
                        }
                        }).start();
                    }
                } else {
                    // The checks run in the order evidence, text, type, and the first one that
                    // fails shows its toast and stops the submit.
                    if(messageBeanList.size() == 0) {
                        toast( getString(R.string.toast_select_chat_evidence));
                        return;
                    }
                    if (ed_content.getText().toString().isEmpty()) {
                        toast( getString(R.string.toast_report_circle_content_null));
                        return;
                    }
                    if (type == 0) {
                        toast(getString( R.string.toast_select_complaint_type));
                        return;
                    }
                    // With no images the complaint is sent with upload_url as its image list and
                    // the screen closes without waiting for a FeedBackEvent.
                    if (urls.size() - 1 == 0) {
                        if (mode == 0) {
                            FeedbackManager.getInstance().request_ComplaintUser(ed_content.getText().toString(), upload_url, messageBeanList, type, user_id);
                        } else {
                            FeedbackManager.getInstance().request_ComplaintGroup(ed_content.getText().toString(), upload_url, messageBeanList, type, user_id);
                        }
                        loadingDialog.dismissDialog();
                        finish();
                    } else {
                        upload_url.clear();
                        new Thread(() -> {
                        try {
                            List< File> pic = Luban.with(BaseApplication.getInstance())
                                    .load(urls)
                                    .ignoreBy(512)
                                    .setTargetDir(BaseApplication.getInstance().getImageSavePath())
                                    .get();
                            for (int i = 1; i < pic.size(); i ++)
                                upload_head(pic.get(i).getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(1);
                        }
                        }).start();
                    }
                }
                break;
            case R.id.rl_message_list:
                // The extras tell the picker whether to list a user chat or a group chat; the
                // result comes back in onActivityResult under SELECT_MESSAGE_LIST_REQUEST.
                Intent intent = new Intent( this, SelectMessageActivity.class);
                if (mode == 0) {
                    intent.putExtra("to_user_id", user_id);
                } else {
                    intent.putExtra("groupId", user_id);
                    intent.putExtra("mChatType", 1);
                }
                startActivityForResult(intent, SELECT_MESSAGE_LIST_REQUEST);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
        // Any code other than 200 counts as failure, and the screen closes in both cases.
        if (event.getCode() == 200) {
            this.toast( getString(R.string.commit_suc));
        } else {
            this.toast( getString(R.string.commit_fall));
        }
        this.finish();
    }


    /**
     * Separates image-picker results from message-list results in onActivityResult.
     */
    private final int REQUEST_CODE = 1004;
    private void selectImgs(int maxCount) {
        // The popup dismisses itself and then starts either a single camera shot without cropping
        // or a multi-select gallery capped at maxCount, which also offers a camera entry.
        menuWindow = new SelectPicPopupWindow( this, v -> {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    ImageSelector.builder()
                            .setCrop(false)
                            .setCropRatio(1)
                            .onlyTakePhoto(true)
                            .start( FeedBackActivity.this, REQUEST_CODE);
                    break;
                case R.id.tv_take_pic:
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)  //设置是否单选
                                            .setMaxSelectCount(maxCount) // 图片的最大选择数量
                            .start( FeedBackActivity.this, REQUEST_CODE); // 打开相册
                    break;
            }
        }, "#FFFFFF", "#4D000000");
        menuWindow.select_visb(false);
        // Shown as a drop-down anchored to the title bar.
        menuWindow.showAsDropDown(findViewById(R.id.ll_title), 0, 0, Gravity.BOTTOM);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is added for a camera shot; gallery picks are all appended after the
        // label, and the grid is refreshed.
        if (requestCode == REQUEST_CODE && null != data) {
            ArrayList< String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
            if (isCameraImage) {
                urls.add(paths.get(0));
            } else {
                for (int i = 0; i < paths.size(); i ++)
                    urls.add(paths.get(i));
            }
            feedBackAdapter.notifyDataSetChanged();
        } else if (requestCode == SELECT_MESSAGE_LIST_REQUEST) {
            if (data != null) {
                // If the result holds no list, the counter text is shown without a number.
                messageBeanList = (List<MessageBean>) data.getSerializableExtra("selectMessageList");
                if (messageBeanList != null) {
                    // For example, three selected messages show as "3" followed by the
                    // chat_number_select text.
                    tvMessageSize.setText(String.format("%s" + getString(R.string.chat_number_select), messageBeanList.size()));
                } else {
                    tvMessageSize.setText(getString(R.string.chat_number_select));
                }
            } else {
                tvMessageSize.setText(getString(R.string.chat_number_select));
            }
        }
    }

    /**
     * Server locations of uploaded images, added from OkHttp callback threads while synchronized
     * on this list.
     */
    private final List< String> upload_url = new ArrayList<>();

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages are handled there. Message 0 sends the request with upload_url and closes the
     * screen; message 1 shows the failure toast. Both dismiss the loading dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismissDialog();
            if (msg.what == 0) {
                if (user_id == 0)
                    FeedbackManager.getInstance().request_feedback(ed_content.getText().toString(), upload_url);
                else  {
                    if (mode == 0) {
                        FeedbackManager.getInstance().request_ComplaintUser(ed_content.getText().toString(), upload_url, messageBeanList, type, user_id);
                    } else {
                        FeedbackManager.getInstance().request_ComplaintGroup(ed_content.getText().toString(), upload_url, messageBeanList, type, user_id);
                    }
                }
                finish();
            } else if (msg.what == 1) {
                toast( getString(R.string.commit_fall));
            }
        }
    };

    /**
     * Uploads one compressed file to the server address taken from CipDBHelper and records the
     * returned location. Completion or failure is reported only through handler.
     */
    private void upload_head(final String file) {
        CipBean cipBean = CipDBHelper.getCipBean();

        //图片命名方式: 文件SHA1值-宽x高
        String addr = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(file)) + "-1080x1080";
        OkHttpService.getInstance().uploadFile(addr, HeaderUtil.getHeaderMap(), new File(file), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts message 1 for this file, while the other uploads keep
                // running.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    UpLoadResponseBean upLoadBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                    synchronized (upload_url) {
                    upload_url.add(upLoadBean.getLocation());
                    // With three images urls has size 4, so message 0 is sent when the third
                    // location arrives. The lock keeps two callbacks from adding at the same time.
                    if (upload_url.size() == urls.size() - 1) {
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    }
                } else {
                    // A non-success response is closed and reported as message 1.
                    response.close();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Builds the complaint-type grid; a tap stores position + 1 in type and highlights that cell.
     */
    public void set_text_gv(String[] text) {
        textAdapter = new FeedBackTextAdapter( this, text);
        text_gv.setAdapter(textAdapter);
        text_gv.setOnItemClickListener( (parent, view, position, id) -> {
            type = position + 1;
            textAdapter.setCurrentItem(position);
            textAdapter.notifyDataSetChanged();
        });
    }
}
