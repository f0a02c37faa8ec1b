/*
 * A loading dialog like LoadingDialog that also shows a progress bar and a "done/total" text line.
 * createDialog builds a full-width dialog, setMaxProgress sets the total that setProgress then
 * reports steps against, and the show and dismiss methods start and stop the loading_iv animation.
 */
package com.dalsator.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;

/**
 * 自定义Dialog
 *
 */
public class LoadingFriend extends Dialog {
	private Activity activity;
	/**
	 * This is the total shown after the slash, and it stays 0 until setMaxProgress runs, so
	 * earlier setProgress calls show "current/0".
	 */
	int maxProgress=0;
	public LoadingFriend(Activity context, int theme) {
		super(context, theme);
		this.activity = context;
	}

	public void showDialog(){
		if(!activity.isFinishing()){
			show();
			AnimationDrawable animatable =(AnimationDrawable)((ImageView)findViewById(R.id.loading_iv)).getDrawable();
			animatable.start();
		}
	}
	public void dismissDialog(){
		if(isShowing()){
			AnimationDrawable animatable =(AnimationDrawable)((ImageView)findViewById(R.id.loading_iv)).getDrawable();
			animatable.stop();
			dismiss();
		}
	}
	/**
	 * 设置进度条最大值和初始化文本
	 * @param max
	 */
	public void setMaxProgress(int max){
		// The call is skipped for a finishing activity, and maxProgress then keeps its old value.
		if(!activity.isFinishing()){
			maxProgress=max;
			ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_get_friend);
			TextView textView = (TextView) findViewById(R.id.tv_friend_progress);
			progressBar.setMax(max);
			// The text is the localized loading string followed by "...0/max", so max 50 gives
			// "...0/50".
			textView.setText(String.format(BaseApplication.getInstance().getString(R.string.loading) + "...%s/%s", 0, maxProgress));
		}
	}
	/**
	 * 更新progerssBar
	 * @param current
	 */
	public void setProgress(int current){
		if(!activity.isFinishing()){
			ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_get_friend);
			TextView textView = (TextView) findViewById(R.id.tv_friend_progress);
			progressBar.setProgress(current);
			// With current 12 and max 50 the text ends in "...12/50". The text is not clamped,
			// while the bar itself is held within its max.
			textView.setText(String.format(BaseApplication.getInstance().getString(R.string.loading) + "...%s/%s", current, maxProgress));
		}
	}
	public static LoadingFriend createDialog(Activity activity){
		LoadingFriend mDialog = new LoadingFriend(activity, R.style.LoadingDialogStyle);
		mDialog.setContentView(R.layout.loading_friend_dialog);
		mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Unlike LoadingDialog, this window spans the full screen width, while its height still
		// wraps the content.
		mDialog.getWindow().getAttributes().width= LayoutParams.MATCH_PARENT;
		mDialog.getWindow().getAttributes().height= LayoutParams.WRAP_CONTENT;
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		return mDialog;
	}
	public boolean isShow(){
		return isShowing();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

}
