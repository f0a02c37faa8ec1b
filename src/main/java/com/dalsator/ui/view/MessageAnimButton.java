/*
 * Compound button with an image over a text label that keeps a checked state and plays a scale
 * animation on touch. The layout is inflated into this frame and bound with ButterKnife, and
 * initAnim builds the four scale steps once. pathArray and textColorResArray each hold two
 * entries, index 0 for unchecked and index 1 for checked. setCheck and touch release pick the
 * entry by check and reload the image through Glide. A press chains steps 1 and 2, and a release
 * chains steps 3 and 4.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;

public class MessageAnimButton extends FrameLayout {

    private Context context;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    private ScaleAnimation imageScaleAnimation1;
    private ScaleAnimation imageScaleAnimation2;
    private ScaleAnimation imageScaleAnimation3;
    private ScaleAnimation imageScaleAnimation4;

    public MessageAnimButton(Context context) {
        super(context);
        initView(context);
    }

    public MessageAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, so binding against it fills image and text
        // before the animations are built.
        View view = inflater.inflate(R.layout.message_anim_button, this, true);
        ButterKnife.bind(this, view);
        initAnim();
    }

    /**
     * Two-element arrays indexed by check state. They are null until the setters run, and until
     * then a state change leaves the image and text color alone.
     */
    String[] pathArray;
    int[] textColorResArray;

    public void clearImageColorFilter() {
        image.clearColorFilter();
    }

    public void setImageColorFilter(int color) {
        image.setColorFilter(color);
    }

    /**
     * Loads the entry for the current state at once and keeps the array for later state changes;
     * path needs at least two entries. This load skips the memory cache, while the later loads in
     * setCheck and on touch release use it.
     */
    public void setImagePath(String[] path) {
        this.pathArray = path;
        if (check) {
            Glide.with(context).load(path[1]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        } else {
            Glide.with(context).load(path[0]).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        }
    }

    public void setImagePath(int imageResId) {
        Glide.with(context).load(imageResId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
    }

    public void setImageSize(int size) {
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        image.setLayoutParams(layoutParams);
    }

    /**
     * The values are applied directly as color ints by setTextColor, picked by the current check
     * state.
     */
    public void setTextColorRes(int[] textColorRes) {
        this.textColorResArray = textColorRes;
        if (check) {
            text.setTextColor(textColorRes[1]);
        } else {
            text.setTextColor(textColorRes[0]);
        }
    }

    public void setText(String t) {
        text.setText(t);
    }

    public void setTextSize(float size) {
        text.setTextSize(size);
    }

    /**
     * Defaults to false, so images and colors set before any setCheck call use index 0.
     */
    boolean check;

    public boolean isCheck() {
        return check;
    }

    /**
     * Refreshes the image and color at once for the new state; an array that has not been set is
     * skipped.
     */
    public void setCheck(boolean check) {
        this.check = check;
        if (check) {
            if (pathArray != null) {
                Glide.with(context).load(pathArray[1]).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
            }
            if (textColorResArray != null) {
                text.setTextColor(textColorResArray[1]);
            }
        } else {
            if (pathArray != null) {
                Glide.with(context).load(pathArray[0]).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
            }
            if (textColorResArray != null) {
                text.setTextColor(textColorResArray[0]);
            }
        }
    }

    private final long downTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The listener is set again on every press, so step 2 (scale 0.7 to 1.2) starts
                // when step 1 (1 to 0.7) ends; a new press restarts the chain.
                imageScaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        image.startAnimation(imageScaleAnimation2);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                image.startAnimation(imageScaleAnimation1);
                break;
            }

            // On release the visuals are applied again for the current check state, which this
            // method never changes itself. Only ACTION_UP runs this branch, not ACTION_CANCEL.
            case MotionEvent.ACTION_UP: {
                if (check) {
                    if (pathArray != null) {
                        Glide.with(context).load(pathArray[1]).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
                    }
                    if (textColorResArray != null) {
                        text.setTextColor(textColorResArray[1]);
                    }
                } else {
                    if (pathArray != null) {
                        Glide.with(context).load(pathArray[0]).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
                    }
                    if (textColorResArray != null) {
                        text.setTextColor(textColorResArray[0]);
                    }
                }

                // Step 3 scales from 1.2 down to 0.9 and step 4 back to 1, so press and release
                // together end at the normal size.
                imageScaleAnimation3.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        image.startAnimation(imageScaleAnimation4);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                image.startAnimation(imageScaleAnimation3);
                break;
            }
        }
        // The result comes from the base View handling, which keeps the gesture only when the view
        // is clickable; otherwise the release branch above gets no ACTION_UP.
        return super.onTouchEvent(event);
    }

    /**
     * Each step lasts 250 ms and scales about the view's center (0.5, 0.5 of its own size),
     * starting at the scale where the previous step ended.
     */
    private void initAnim() {
        imageScaleAnimation1 = new ScaleAnimation(1F, 0.7F, 1F, 0.7F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        imageScaleAnimation1.setDuration(250);
        imageScaleAnimation2 = new ScaleAnimation(0.7F, 1.2F, 0.7F, 1.2F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        imageScaleAnimation2.setDuration(250);
        imageScaleAnimation3 = new ScaleAnimation(1.2F, 0.9F, 1.2F, 0.9F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        imageScaleAnimation3.setDuration(250);
        imageScaleAnimation4 = new ScaleAnimation(0.9F, 1F, 0.9F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        imageScaleAnimation4.setDuration(250);
    }


}
