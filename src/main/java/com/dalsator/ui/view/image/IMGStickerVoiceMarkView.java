/*
 * Shows one voice mark as a movable, scalable sticker: an 80dp content view with number, duration
 * and an SVGA play animation, plus a 20dp delete icon in the top-left corner. Selection state
 * lives in an IMGStickerHelper, which every show, dismiss, remove, isShowing and getFrame call
 * forwards to. Dragging goes through an IMGStickerMoveHelper, which is fed each touch event
 * together with the IMGImage. While shown, the view draws a white frame and its children; a first
 * touch only shows it, and a later quick tap reports the voice file path to the listener. setScale
 * resizes the content and lays the view out again around its current centre.
 */
package com.dalsator.ui.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.imaging.core.IMGImage;
import com.dalsator.imaging.core.sticker.IMGSticker;
import com.dalsator.imaging.core.sticker.IMGStickerHelper;
import com.dalsator.imaging.core.sticker.IMGStickerMoveHelper;
import com.dalsator.imaging.core.sticker.IMGStickerPortrait;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class IMGStickerVoiceMarkView extends FrameLayout implements IMGSticker,
        View.OnClickListener {

    /**
     * Width in pixels of the white selection frame drawn in draw().
     */
    private static final float STROKE_WIDTH = 3f;
    /**
     * 内容显示View
     */
    private View mContentView;
    private ImageView mRemoveView;

    private IMGStickerHelper<IMGStickerVoiceMarkView> mStickerHelper;
    private IMGStickerMoveHelper mMoveHelper;
    private TextView numTv;
    private SVGAImageView playAdmin;
    private TextView durationTv;

    /**
     * 当前缩放的大小
     */
    private float mScale = 1;

    /**
     * 点击显示的次数
     */
    private int mDownShowing = 0;

    /**
     * mMatrix and mTempFrame are scratch objects reused by setScale to scale and round the frame
     * without allocating.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Holds the layout bounds in parent coordinates from onLayout, and is overwritten by setScale
     * while it computes new bounds.
     */
    private RectF mFrame = new RectF();

    private Rect mTempFrame = new Rect();

    private IMGImage imgImage;
    private MarkImageBean markImageBean;
    private OnVoiceMarkClickListener onVoiceMarkClickListener;

    public IMGStickerVoiceMarkView(Context context, IMGImage imgImage,
                                   MarkImageBean markImageBean,
                                   OnVoiceMarkClickListener onVoiceMarkClickListener) {
        super(context, null, 0);
        // PAINT is declared further down, but field initializers run before the constructor body,
        // so it already exists here; it becomes a white stroke for the selection frame.
        PAINT.setColor(0xFFFFFFFF);
        PAINT.setStyle(Paint.Style.STROKE);
        PAINT.setStrokeWidth(STROKE_WIDTH);
        this.imgImage = imgImage;
        this.markImageBean = markImageBean;
        this.onVoiceMarkClickListener = onVoiceMarkClickListener;
        // Called only after the three fields are assigned, because onCreateContentView reads
        // markImageBean.getVoice() for the duration label.
        onInitialize(context);
    }

    public void setNumText(String num) {
        numTv.setText(num);
    }

    /**
     * Only toggles visibility of the SVGA view; the animation itself is started when the asset
     * finishes parsing in onCreateContentView.
     */
    public void playAdmin() {
        playAdmin.setVisibility(View.VISIBLE);
    }

    public void stopAdmin() {
        playAdmin.setVisibility(View.GONE);
    }

    public MarkImageBean getMarkImageBean() {
        return markImageBean;
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    public void onInitialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        // Content is added first and the delete icon second, so the icon draws on top; onLayout
        // later centres the content and puts the icon at the origin.
        mContentView = onCreateContentView(context);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(DpAndPx.Dp2Px(getContext(), 80), DpAndPx.Dp2Px(getContext(), 80));
        addView(mContentView, flp);

        mRemoveView = new ImageView(context);
        mRemoveView.setScaleType(ImageView.ScaleType.FIT_XY);
        mRemoveView.setImageResource(R.mipmap.image_ic_delete);
        addView(mRemoveView, new FrameLayout.LayoutParams(DpAndPx.Dp2Px(getContext(), 20), DpAndPx.Dp2Px(getContext(), 20)));
        mRemoveView.setOnClickListener(this);

        mStickerHelper = new IMGStickerHelper<>(this);
        mMoveHelper = new IMGStickerMoveHelper();
    }

    /**
     * 创建内容View
     *
     * @param context Context
     * @return View
     */
    public View onCreateContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_mark_voice, null);
        numTv = (TextView) view.findViewById(R.id.num_tv);
        durationTv = (TextView) view.findViewById(R.id.duration_tv);
        playAdmin = (SVGAImageView) view.findViewById(R.id.play_admin);

        // Shows the duration followed by s', so 12 becomes 12s'.
        durationTv.setText(markImageBean.getVoice().getDuration() + "s'");

        SVGAParser parser = new SVGAParser(getContext());
        // On success the parsed animation is set and started; on error the SVGA view is left
        // without an image.
        parser.parse("voice_play_admin.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                playAdmin.setImageDrawable(drawable);
                playAdmin.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        return view;
    }

    @Override
    public float getScale() {
        return this.mScale;
    }

    @Override
    public void setScale(float scale) {
        mScale = scale;
        mContentView.setScaleX(mScale);
        mContentView.setScaleY(mScale);

        // Since + binds tighter than >>, this is the horizontal centre (getLeft()+getRight())/2
        // and the next line is the vertical centre, whatever the names say; mFrame starts as a
        // zero-size rect there and the inset grows it to the content's measured size.
        int top = getLeft() + getRight() >> 1;
        int bottom = getTop() + getBottom() >> 1;
        mFrame.set(top, bottom, top, bottom);
        mFrame.inset(-(mContentView.getMeasuredWidth() >> 1)
                , -(mContentView.getMeasuredHeight() >> 1));

        // Example: centre 200 and content width 160 give 120..280; scaling by 1.5 about the centre
        // maps this to 80..320, which after rounding becomes the new layout, so the view grows
        // around a fixed centre.
        mMatrix.setScale(mScale, mScale, mFrame.centerX(), mFrame.centerY());
        mMatrix.mapRect(mFrame);
        mFrame.round(mTempFrame);
        layout(mTempFrame.left, mTempFrame.top, mTempFrame.right, mTempFrame.bottom);
    }

    @Override
    public void addScale(float diff) {
        // diff is a factor, not an offset: scale 2 with diff 0.5 becomes 1.
        setScale(getScale() * diff);
    }

    private final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        // Half the delete icon's 20dp size, so the frame runs through the icon's centre; the rect
        // is drawn before super.draw so the children paint over it.
        int padding = DpAndPx.Dp2Px(getContext(), 20) / 2;
        if (isShowing()) {
            // 如果当前View正在显示，则添加边框
            canvas.drawRect(padding, padding, getWidth() - padding, getHeight() - padding, PAINT);
        }
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 确定与每个子类的间距
        mFrame.set(left, top, right, bottom);
        // Guards layout passes that run before onInitialize has added the two children.
        if (getChildCount() == 0) {
            return;
        }

        mRemoveView.layout(0, 0, mRemoveView.getMeasuredWidth()
                , mRemoveView.getMeasuredHeight());

        // Half of this view's own width and height, so the content is centred in local coordinates
        // wherever the view sits in its parent.
        int dx = (right - left) >> 1;
        int dy = (bottom - top) >> 1;
        right = dx + (mContentView.getMeasuredWidth() >> 1);
        left = dx - (mContentView.getMeasuredWidth() >> 1);
        top = dy - (mContentView.getMeasuredHeight() >> 1);
        bottom = dy + (mContentView.getMeasuredHeight() >> 1);
        mContentView.layout(left, top, right, bottom);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 不显示子类
        return isShowing() && super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A DOWN while hidden resets the count, shows the sticker and intercepts, so the gesture
        // goes to onTouchEvent (count becomes 1) instead of to the delete icon; children receive
        // touches only while shown.
        if (!isShowing() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownShowing = 0;
            // 在没有显示的情况下，第一次响应DOWN，如果销毁按钮执行点击操作，第二次点下执行点击操作。
            show();
            return true;
        }
        // 变换的View显示才会变换事件
        return isShowing() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The move helper sees every event first so dragging works in all states; its result is
        // returned when nothing else consumes the event.
        boolean b = mMoveHelper.onTouch(this, event, imgImage);
        // 处理点击
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // 多次点击执行
                mDownShowing++;
                break;

            }
            case MotionEvent.ACTION_UP:
                // Fires only when the gesture began with the sticker already shown (count above 1)
                // and was shorter than the system tap timeout, so the showing tap and longer drags
                // do not trigger the listener.
                if (mDownShowing > 1 && event.getEventTime() - event.getDownTime() < ViewConfiguration.getTapTimeout()) {
                    onVoiceMarkClickListener.onVoiceMarkClick(this, markImageBean.getVoice().getFile_path());
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event) || b;
    }

    @Override
    public void onClick(View v) {
        // Only the delete icon is registered with this listener; removal is handled by the sticker
        // helper.
        if (v == mRemoveView) {
            mStickerHelper.remove();
        }
    }

    @Override
    public boolean show() {
        return mStickerHelper.show();
    }

    @Override
    public boolean remove() {
        return mStickerHelper.remove();
    }

    @Override
    public boolean dismiss() {
        return mStickerHelper.dismiss();
    }

    @Override
    public boolean isShowing() {
        return mStickerHelper.isShowing();
    }

    @Override
    public RectF getFrame() {
        return mStickerHelper.getFrame();
    }

    @Override
    public void onSticker(Canvas canvas) {
        // Offsets by the content's position inside this view, so the content lands at the same
        // spot relative to this view's origin on the given canvas.
        canvas.translate(mContentView.getX(), mContentView.getY());
        mContentView.draw(canvas);
        LogUtil.e("mContentView.getX()" + mContentView.getX());

    }

    @Override
    public void registerCallback(final IMGStickerPortrait.Callback callback) {
        mStickerHelper.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(IMGStickerPortrait.Callback callback) {
        mStickerHelper.unregisterCallback(callback);
    }

    /**
     * Receives this view and the voice file path from its bean on a quick tap.
     */
    public interface OnVoiceMarkClickListener {
        void onVoiceMarkClick(IMGStickerVoiceMarkView view, String path);
    }
}
