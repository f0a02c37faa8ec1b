/*
 * Supplies a common view lifecycle for fragments: onCreateView inflates the subclass layout, binds
 * its fields with ButterKnife, registers on the default EventBus, creates a permission helper and
 * a loading dialog, then calls initView and initData in that order. onDestroyView undoes the
 * binding and the EventBus registration. Permission results are passed on to the helper.
 */
package com.dalsator.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.commonlibrary.PermissionUtil;
import com.dalsator.ui.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;
    protected View view;
    /**
     * True between onCreateView and onDestroyView.
     */
    protected boolean isViewCreate = false;
    protected LoadingDialog loadingDialog;
    protected PermissionUtil mPermissionUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isViewCreate = true;
        view = setContentView();
        // Binding happens before initView so subclasses can use their bound fields there; the
        // Unbinder is kept for onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        mPermissionUtil = new PermissionUtil(getActivity());
        loadingDialog= LoadingDialog.createDialog(getActivity());
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        isViewCreate = false;
    }

    protected abstract View setContentView();

    protected void initView(){}

    protected void initData(){}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o){
    }

    protected void showToast(String text) {
        // Empty or null text shows nothing, unlike toast below.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void onNetConnected() {
    }

    public void onNetDisConnected() {
    }

    public void onSocketConnected(){}

    public void onSocketDisConnected(){}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
