/*
 * A centered, wrap-content loading dialog whose content must hold an ImageView loading_iv with an
 * AnimationDrawable. createDialog builds it, showDialog shows it and starts the animation, and
 * dismissDialog stops the animation and closes it.
 */
package com.dalsator.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.dalsator.R;

/**
 * 自定义Dialog
 *
 */
public class LoadingDialog extends Dialog {
	private Activity activity;
    /**
     * Keeps the activity so that showDialog can skip showing over a finishing one.
     */
    public LoadingDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
    }

    public void showDialog(){
    	if(!activity.isFinishing()){
			show();
			// The image comes from the layout set in createDialog, and the cast fails if its
			// drawable is not an AnimationDrawable.
			AnimationDrawable animatable =(AnimationDrawable)((ImageView)findViewById(R.id.loading_iv)).getDrawable();
			animatable.start();
		}
    }
    /**
     * Skipped when the dialog isn't showing; otherwise it stops the animation and dismisses the
     * dialog, even while the activity is finishing.
     */
    public void dismissDialog(){
    	if(isShowing()){
    		AnimationDrawable animatable =(AnimationDrawable)((ImageView)findViewById(R.id.loading_iv)).getDrawable();
			animatable.stop();
			dismiss();
    	}
    }
    public static LoadingDialog createDialog(Activity activity){
    	LoadingDialog mDialog = new LoadingDialog(activity, R.style.LoadingDialogStyle);
        mDialog.setContentView(R.layout.loading_dialog);
    	// The window attributes are edited in place, and because back presses and outside touches
    	// cannot close the dialog, callers must dismiss it themselves.
    	mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mDialog.getWindow().getAttributes().width= LayoutParams.WRAP_CONTENT;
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
