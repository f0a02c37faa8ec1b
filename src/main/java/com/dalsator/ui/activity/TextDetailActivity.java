/*
 * Shows one collected text item: the ListBean comes in as the Serializable "message" extra and the
 * heading as the "title" extra. The more button opens a bottom dialog with forward and delete.
 * Forward opens SelectUserActivity with type 4 and the item. Delete asks CollectListManager to
 * remove it and keeps the sequence number; the matching DeleteSuccessEvent returns the item's id
 * with RESULT_OK and closes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.util.BottomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextDetailActivity extends BaseActivity implements BottomDialog.OnItemClickListener {
    @BindView(R.id.tv_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail_desc)
    TextView tvDesc;
    private ListBean listBean;
    /**
     * Sequence number of this screen's delete request; 0 until delete is tapped.
     */
    private int seq;

    /**
     * Overridden with an empty body, so it does not call super.initData().
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_text_detail;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // The caller must supply this extra with its text set, since getText() is called on it
        // right away.
        listBean = (ListBean) getIntent().getSerializableExtra("message");
        title.setText(R.string.public_info);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvDesc.setText(listBean.getText().getContent());
        more.setOnClickListener(v -> showPopup());
    }

    private void showPopup() {
        BottomDialog dialog = new BottomDialog(this, getString(R.string.message_transmit), getString(R.string.public_del), 0);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        // Only the delete started from this screen finishes it.
        if (event.getSequece() == seq) {
            Intent intent = new Intent();
            intent.putExtra("id", listBean.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onForwardingClick() {
        Intent intent = new Intent(this, SelectUserActivity.class);
        // The whole ListBean goes along as a Serializable extra under "collectBean".
        intent.putExtra("type", 4);
        intent.putExtra("collectBean", listBean);
        startActivity(intent);
    }

    /**
     * The dialog's collect action does nothing here.
     */
    @Override
    public void onCollectClick() {

    }

    @Override
    public void onDeleteClick() {
        // The returned sequence number ties the later DeleteSuccessEvent to this request.
        seq = CollectListManager.getInstance().delete_favorite(listBean.getId());
    }
}
