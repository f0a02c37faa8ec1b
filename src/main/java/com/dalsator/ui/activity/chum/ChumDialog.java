/*
 * Bottom sheet that lists local friends who are not blocked and whose ids are not in the excluded
 * list. Typing filters the same set by a substring match on username, remark name, phone, or Pp,
 * and clearing the text restores the full set. Picking a friend closes the sheet and opens
 * ChumInviteDialog with that friend's id and the config id given by the caller. The result list is
 * shared with the adapter and refilled in place on every query.
 */
package com.dalsator.ui.activity.chum;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.adapter.chum.ChumSearchItemAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChumDialog extends Dialog {

    private RecyclerView chum_search_rcyv;
    /**
     * Ids to exclude from the list; this is the caller's list object, not a copy.
     */
    List<Long> ship_beans;
    private UserInfoBeanDao userInfoBeanDao;
    private final List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    private final Context context;
    private EditText ed_search_content;
    private ChumSearchItemAdapter adapter;
    private final long config_id;

    public ChumDialog(Context context, List<Long> ship_beans, long config_id) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // Because the list is stored by reference, the append below also adds the current user's
        // id to the caller's list, once per dialog created.
        this.ship_beans = ship_beans;
        // Exclude the current user from the selectable friends
        this.ship_beans.add(SharedPreferenceUtil.getUserId());
        this.config_id = config_id;
    }

    /**
     * Reads the width in pixels of the default display; used to stretch the dialog across the full
     * screen.
     */
    private static int getScreenWidth(Context paramContext) {
        WindowManager windowManager = (WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_user_chum);
        setCanceledOnTouchOutside(true);
        // Views can be found only after setContentView, so initView must run after it.
        initView();
    }

    private void initView() {
        chum_search_rcyv = findViewById(R.id.chum_search_rcyv);
        ed_search_content = findViewById(R.id.ed_search_content);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width combined with bottom gravity makes the dialog span the bottom edge.
        lp.width = getScreenWidth(getContext());
        window.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

        // Initial contents: friends (is_friend 1), not blocked (is_black 0), and not excluded.
        userInfoBeanList.addAll(userInfoBeanDao.queryBuilder()
                .where(UserInfoBeanDao.Properties.Is_friend.eq(1),
                        UserInfoBeanDao.Properties.Is_black.eq(0),
                        UserInfoBeanDao.Properties.User_id.notIn(ship_beans))
                .list());

        // The adapter holds this same list, so later clear, addAll and notify calls update what it
        // shows.
        adapter = new ChumSearchItemAdapter(context, userInfoBeanList);

        chum_search_rcyv.setLayoutManager(manager);
        chum_search_rcyv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChumSearchItemAdapter.OnItemClickListener() {
            @Override
            public void onInvite(long ship_id) {
                // Dismissed first so the invite dialog replaces this sheet; ship_id is the user id
                // the adapter reports for the tapped row.
                dismiss();
                new ChumInviteDialog(context, ship_id, config_id).show();
            }
        });

        ed_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text reruns the unfiltered query with the same three conditions as the
                // first load.
                if (ed_search_content.getText().toString().isEmpty()) {
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(userInfoBeanDao.queryBuilder()
                            .where(UserInfoBeanDao.Properties.Is_friend.eq(1),
                                    UserInfoBeanDao.Properties.Is_black.eq(0),
                                    UserInfoBeanDao.Properties.User_id.notIn(ship_beans))
                            .list());
                    adapter.notifyDataSetChanged();
                } else {
                    userInfoBeanList.clear();
                    // The trimmed text is wrapped in % for SQL LIKE, so "ab" becomes "%ab%" and
                    // matches "xabc". Any one of the four columns may match, and the friend,
                    // not-blocked and not-excluded conditions must also hold. Text of only spaces
                    // trims to "%%", which matches every non-null value.
                    userInfoBeanList.addAll(userInfoBeanDao.queryBuilder()
                            .where(userInfoBeanDao.queryBuilder().or(UserInfoBeanDao.Properties.Username.like("%" +
                                            ed_search_content.getText().toString().trim() + "%")
                                    , UserInfoBeanDao.Properties.Remark_name.like("%" + ed_search_content.getText().toString().trim() + "%")
                                    , UserInfoBeanDao.Properties.Mobile_phone.like("%" + ed_search_content.getText().toString().trim() + "%")
                                    , UserInfoBeanDao.Properties.Pp.like("%" + ed_search_content.getText().toString().trim() + "%")),

                                    UserInfoBeanDao.Properties.Is_friend.eq(1),
                                    UserInfoBeanDao.Properties.Is_black.eq(0),
                                    UserInfoBeanDao.Properties.User_id.notIn(ship_beans))
                            .list());
                    // The query runs synchronously on every keystroke, and the refreshed list is
                    // shown right after.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
