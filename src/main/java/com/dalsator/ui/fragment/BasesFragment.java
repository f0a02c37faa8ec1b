/*
 * Offers the same view lifecycle as BaseFragment, without the loading dialog, plus lazy loading
 * driven by the user-visible hint. onCreateView binds views, registers on EventBus and calls
 * initView then initData; onDestroyView reverses the binding and the registration. Each
 * setUserVisibleHint call records visibility in isVisible and then calls either onVisible, which
 * calls the abstract lazyLoad, or onInvisible.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasesFragment extends Fragment {
    protected View view;
    public Unbinder unbinder;
    protected boolean isViewCreate = false;
    protected boolean isVisible;
    /**
     * Static, so one value is shared across every instance of every subclass.
     */
    public static Boolean update_name=false;

    protected PermissionUtil mPermissionUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isViewCreate = true;
        view = setContentView();
        unbinder= ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        mPermissionUtil = new PermissionUtil(getActivity());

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
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super rather than using the parameter; every call, even one
        // repeating the same value, triggers onVisible or onInvisible again.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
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
