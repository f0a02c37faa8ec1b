/*
 * Shows the saved phrases from CommonExpressionsDBHelper in a vertical RecyclerView and lets the
 * user add, edit, delete, drag to reorder and pick one. The beans list is shared by the adapter
 * and the ItemTouchHelper callback. After each database change it is cleared and reloaded from the
 * database, then the adapter is told the data changed. Adding and editing share one dialog that
 * caps input at 50 characters. Picking a phrase returns its text to the caller and closes the
 * screen.
 */
package com.dalsator.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsator.R;
import com.dalsator.dbbean.CommonExpressionsBean;
import com.dalsator.dbhelper.CommonExpressionsDBHelper;
import com.dalsator.ui.adapter.CommonExpressionsAdapter;
import com.dalsator.util.CommonExpressionsTouchHelper;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语
 */
public class CommonExpressionsActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate; null again after the unbind in onDestroy.
     */
    @BindView(R.id.common_list)
    RecyclerView common_list;

    Unbinder butterKnife;
    /**
     * Final because the adapter and touch helper keep this same list instance; reloads therefore
     * clear and refill it instead of assigning a new list.
     */
    private final List<CommonExpressionsBean> beans = new ArrayList<>();
    CommonExpressionsAdapter adapter;
    ItemTouchHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_common_expressions);
        butterKnife = ButterKnife.bind(this);
        // On first use the helper's initcreat runs before anything is read, so the first load
        // below sees its rows.
        if (SharedPreferenceUtil.isFirstcommon_Expressions()) {
            CommonExpressionsDBHelper.initcreat();
        }
        beans.addAll(CommonExpressionsDBHelper.get_all_common());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        common_list.setLayoutManager(layoutManager);
        adapter = new CommonExpressionsAdapter(this, beans);
        common_list.setAdapter(adapter);
        // The third argument is a two-argument lambda that returns the first argument's int value
        // and ignores the second.
        helper = new ItemTouchHelper(new CommonExpressionsTouchHelper(beans, adapter, (first, second) -> first.intValue()));
        helper.attachToRecyclerView(common_list);
        adapter.setOnClick(new CommonExpressionsAdapter.CommonExpressionsOnClick() {
            @Override
            public void edtOnClick(CommonExpressionsBean bean) {
                ed_remake(CommonExpressionsActivity.this, bean);
            }

            @Override
            public void deleteOnClick(CommonExpressionsBean bean) {
                // Refuses to delete the last remaining phrase, so deleting can never empty the
                // list; with 2 phrases one delete is allowed, then the next is blocked.
                if (beans.size() <= 1) {
                    ToastUtils.toast("至少保留一条常用语！");
                    return;
                }
                CommonExpressionsDBHelper.delete_common_expressionBean(bean);
                // Reloads from the database instead of removing the item locally, so list order
                // and contents always match what is stored.
                beans.clear();
                beans.addAll(CommonExpressionsDBHelper.get_all_common());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void sendOnClick(CommonExpressionsBean bean) {
                Intent intent = new Intent();
                intent.putExtra("text_content", bean.getContent_title());
                // The caller gets the chosen phrase under the extra key "text_content" with result
                // code 2005.
                setResult(2005, intent);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls common_list, so no code may touch it after this.
        butterKnife.unbind();
    }


    @OnClick({R.id.ll_back, R.id.ll_add_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add_common:
                // Caps adds at 20 entries: with 19 phrases the dialog opens and initcommon
                // receives 20 as its second argument; with 20 only the toast is shown.
                if (beans.size() >= 20) {
                    ToastUtils.toast("常用语已达上限，请长按删除或修改！");
                } else ed_remake(this, null);
                break;
        }
    }

    //修改或增加
    private void ed_remake(Context context, CommonExpressionsBean bean) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common_add, null);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        Button btn_neg = inflate.findViewById(R.id.btn_neg);
        Button btn_pos = inflate.findViewById(R.id.btn_pos);
        ImageView ll_back = inflate.findViewById(R.id.ll_back);
        TextView tv_word_number = inflate.findViewById(R.id.tv_word_number);
        // A new dialog is built on every call; a null bean means add, a non-null one means edit
        // that bean.
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setView(inflate);

        // Set before the text watcher is attached, so the counter and the 50-character cap apply
        // only from the first edit on.
        if (bean != null) ed_content.setText(bean.getContent_title());

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the check trims whitespace; the text is saved as typed, so "  hi " is
                // stored with its spaces.
                if (TextUtils.isEmpty(ed_content.getText().toString().trim())) {
                    ToastUtils.toast("常用语不可为空！");
                    return;
                }
                if (bean != null)
                    CommonExpressionsDBHelper.edt_common_expressionBean(bean, ed_content.getText().toString());
                else
                    CommonExpressionsDBHelper.initcommon(ed_content.getText().toString(), beans.size() + 1);
                beans.clear();
                beans.addAll(CommonExpressionsDBHelper.get_all_common());
                adapter.notifyDataSetChanged();
                builder.dismiss();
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
                // Deleting here fires afterTextChanged again, but the length is then 50, so the
                // loop stops; pasting 60 characters leaves 50 and shows "50/50".
                if (s.length() > 50) s.delete(50, s.length());
                tv_word_number.setText(s.length() + "/50");
            }
        });
        builder.show();
        // Sized after show(), and getWindow can return null, hence the check.
        Window window = builder.getWindow();
        if (window != null) {
            // 居中显示，宽度铺满
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
