/*
 * Edits one bitmap in place and shows it fitted and centered through mMatrix, while mInvert maps
 * touches back to image pixels. Doodle and mosaic strokes stay as paths in image coordinates,
 * drawn over the image until text, rotation or entering clip mode bakes them into mImage. Mosaic
 * strokes paint with a shader over a pixelated copy that is rebuilt after the pixels change. Voice
 * marks are child views positioned in view coordinates; rotation and clip cancel move them, and
 * getMarkImageBeanList converts their centers to image pixels.
 */
package com.dalsator.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.imaging.core.IMGImage;
import com.dalsator.imaging.core.IMGMode;
import com.dalsator.imaging.core.IMGText;
import com.dalsator.imaging.core.sticker.IMGSticker;
import com.dalsator.imaging.core.sticker.IMGStickerPortrait;
import com.dalsator.ui.view.image.IMGStickerVoiceMarkView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑画布：涂鸦、马赛克、文字、裁剪与旋转直接画在图片上；语音标记是可拖动的子 View，
 * 位置按图片像素坐标记在 MarkImageBean 里。
 */
public class IMGView extends FrameLayout implements IMGStickerPortrait.Callback,
        IMGStickerVoiceMarkView.OnVoiceMarkClickListener {

    /** 马赛克格子边长（图片像素） */
    private static final int MOSAIC_BLOCK = 16;

    /**
     * Kept mutable at every assignment, because baking, text and cropping draw straight into it.
     */
    private Bitmap mImage;
    /**
     * Pixelated full-size copy of mImage; the mosaic brush's shader samples it, so it must be
     * rebuilt whenever mImage's pixels change.
     */
    private Bitmap mMosaicImage;
    /**
     * Snapshot of mImage taken on entering clip mode, with strokes already baked; cancelClip and
     * resetClip restore from it, and null means there is no clip session to undo.
     */
    private Bitmap mClipBackup;
    /**
     * View-space x and y of each voice mark on entering clip mode, in the same order as
     * mVoiceMarkViews.
     */
    private final List<float[]> mClipMarkBackup = new ArrayList<>();
    private IMGMode mMode = IMGMode.NONE;
    private int mPenColor = Color.RED;

    private final List<DrawPath> mDoodlePaths = new ArrayList<>();
    private final List<DrawPath> mMosaicPaths = new ArrayList<>();
    /**
     * Stroke being drawn between ACTION_DOWN and ACTION_UP; it is already in its list, so each new
     * point is drawn at once.
     */
    private DrawPath mCurrentPath;

    /** 图片坐标 -> 视图坐标 */
    private final Matrix mMatrix = new Matrix();
    /**
     * Inverse of mMatrix, mapping view coordinates to image pixels; updateMatrix recomputes both
     * together.
     */
    private final Matrix mInvert = new Matrix();
    /**
     * Carries the image's displayed rectangle in view coordinates; it is handed to each voice mark
     * and read for stroke scaling and mark centering.
     */
    private final IMGImage mImgImage = new IMGImage();
    /** 裁剪框（图片坐标） */
    private final RectF mClipRect = new RectF();
    /**
     * Bits of the clip edges grabbed at ACTION_DOWN, as listed on onClipTouch; 0 means a move
     * changes nothing.
     */
    private int mClipDragEdge = 0;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mClipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();

    /**
     * List order is the numbering: the mark at index i shows number i + 1.
     */
    private final List<IMGStickerVoiceMarkView> mVoiceMarkViews = new ArrayList<>();
    private OnClearVoiceMarkListener mOnClearVoiceMarkListener;
    private MediaPlayer mPlayer;
    /**
     * Mark whose audio is playing, so stopVoice can call stopAdmin on it when playback ends or is
     * replaced.
     */
    private IMGStickerVoiceMarkView mPlayingView;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; clearing the flag lets the image and strokes be
        // drawn.
        setWillNotDraw(false);
        mClipPaint.setStyle(Paint.Style.STROKE);
        mClipPaint.setColor(Color.WHITE);
        mClipPaint.setStrokeWidth(4f);
        mShadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // An immutable bitmap is copied because the editor draws into mImage; a mutable one is
        // used as is, so the caller's own bitmap is the one edited.
        mImage = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Existing strokes belong to the previous image's coordinates, so they are dropped.
        mDoodlePaths.clear();
        mMosaicPaths.clear();
        onImageChanged();
    }

    private void onImageChanged() {
        // Runs after mImage is replaced: the mosaic source is rebuilt, the clip box reset to the
        // whole image and the matrix refitted.
        mMosaicImage = makeMosaic(mImage);
        mClipRect.set(0, 0, mImage.getWidth(), mImage.getHeight());
        updateMatrix();
        invalidate();
    }

    private static Bitmap makeMosaic(Bitmap src) {
        // Shrinking by MOSAIC_BLOCK and scaling back without filtering turns each block of about
        // 16 px into one flat color; e.g. 1000x700 shrinks to 62x43 first. The max with 1 keeps
        // images under 16 px from a zero size.
        int w = Math.max(1, src.getWidth() / MOSAIC_BLOCK);
        int h = Math.max(1, src.getHeight() / MOSAIC_BLOCK);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, false);
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), false);
    }

    private void updateMatrix() {
        mMatrix.reset();
        // Before layout the size is 0 and the matrix stays identity; onSizeChanged runs this again
        // once a size exists.
        if (mImage == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit-center: the smaller ratio fits the whole image and the leftover space is split into
        // equal margins; e.g. 1000x500 in a 500x500 view gives scale 0.5, dx 0 and dy 125.
        float scale = Math.min(getWidth() * 1f / mImage.getWidth(), getHeight() * 1f / mImage.getHeight());
        float dx = (getWidth() - mImage.getWidth() * scale) / 2f;
        float dy = (getHeight() - mImage.getHeight() * scale) / 2f;
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(dx, dy);
        mMatrix.invert(mInvert);
        // The image rectangle mapped into view space becomes the frame that marks and stroke
        // widths rely on.
        RectF frame = new RectF(0, 0, mImage.getWidth(), mImage.getHeight());
        mMatrix.mapRect(frame);
        mImgImage.setFrame(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        // Only the move into CLIP from another mode takes the snapshot, so calling setMode(CLIP)
        // again keeps the first backup.
        if (mode == IMGMode.CLIP && mMode != IMGMode.CLIP && mImage != null) {
            // 进入裁剪：先把涂鸦、马赛克画进图片，留一份以便取消
            bakePaths();
            mClipBackup = mImage.copy(Bitmap.Config.ARGB_8888, true);
            mClipRect.set(0, 0, mImage.getWidth(), mImage.getHeight());
            mClipMarkBackup.clear();
            // Positions are saved in view coordinates and list order for restoreClipMarks.
            for (IMGStickerVoiceMarkView v : mVoiceMarkViews) {
                mClipMarkBackup.add(new float[]{v.getX(), v.getY()});
            }
        }
        mMode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void undoDoodle() {
        if (!mDoodlePaths.isEmpty()) {
            // Removes only the latest stroke; strokes already baked into mImage are beyond undo.
            mDoodlePaths.remove(mDoodlePaths.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mMosaicPaths.isEmpty()) {
            mMosaicPaths.remove(mMosaicPaths.size() - 1);
            invalidate();
        }
    }

    /**
     * 文字画在图片中央，字号为图片宽度的十分之一
     */
    public void addStickerText(IMGText text) {
        if (mImage == null || text == null || text.isEmpty()) {
            return;
        }
        // Pending strokes are baked first so the text lands above them, the same order they had on
        // screen.
        bakePaths();
        Canvas canvas = new Canvas(mImage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getColor());
        // Text size follows the image width with a 12 px floor; e.g. 800 px wide gives 80, and 90
        // px wide gives 12 instead of 9.
        paint.setTextSize(Math.max(12f, mImage.getWidth() / 10f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text.getText(), mImage.getWidth() / 2f, mImage.getHeight() / 2f, paint);
        // The text is now part of the pixels, so the mosaic source is rebuilt to include it.
        mMosaicImage = makeMosaic(mImage);
        invalidate();
    }

    // ------------------------------ 裁剪与旋转 ------------------------------

    public void cancelClip() {
        // Without a backup only the mode is reset; with one, the image, clip box and mark
        // positions return to how they were on entering clip.
        if (mClipBackup != null) {
            mImage = mClipBackup;
            mClipBackup = null;
            onImageChanged();
            // Marks are restored after onImageChanged, undoing any moves made by rotating during
            // the clip session.
            restoreClipMarks();
        }
        mMode = IMGMode.NONE;
        invalidate();
    }

    public void doClip() {
        if (mImage != null) {
            // The image-space box is rounded to whole pixels, with width and height at least 1.
            int l = Math.round(mClipRect.left), t = Math.round(mClipRect.top);
            int w = Math.max(1, Math.round(mClipRect.width())), h = Math.max(1, Math.round(mClipRect.height()));
            // A box equal to the whole image skips cropping; otherwise the size is capped at the
            // bitmap edge, e.g. left 10 with a width rounding to 991 on a 1000 px image crops 990.
            if (l != 0 || t != 0 || w != mImage.getWidth() || h != mImage.getHeight()) {
                // createBitmap can return the source or an immutable bitmap, so the crop is copied
                // to keep mImage mutable.
                mImage = Bitmap.createBitmap(mImage, l, t, Math.min(w, mImage.getWidth() - l), Math.min(h, mImage.getHeight() - t))
                        .copy(Bitmap.Config.ARGB_8888, true);
            }
            onImageChanged();
        }
        mClipBackup = null;
        mMode = IMGMode.NONE;
        invalidate();
    }

    public void resetClip() {
        if (mClipBackup != null) {
            // A copy is restored so the backup stays intact for a later cancel or another reset.
            mImage = mClipBackup.copy(Bitmap.Config.ARGB_8888, true);
            onImageChanged();
            restoreClipMarks();
        } else if (mImage != null) {
            // Outside a clip session, reset only widens the box back to the whole image.
            mClipRect.set(0, 0, mImage.getWidth(), mImage.getHeight());
            invalidate();
        }
    }

    /**
     * 顺时针旋转 90 度
     */
    public void doRotate() {
        if (mImage == null) {
            return;
        }
        // Strokes are baked first because their paths are in unrotated image coordinates.
        bakePaths();
        int oldH = mImage.getHeight();
        List<float[]> centers = new ArrayList<>();
        for (IMGStickerVoiceMarkView v : mVoiceMarkViews) {
            // Centers are taken with the old mInvert before onImageChanged refits the matrix; (x,
            // y) becomes (oldH - y, x), a clockwise quarter turn, e.g. center (100, 50) in a
            // 400x300 image becomes (250, 100).
            float[] pt = {v.getX() + v.getWidth() / 2f, v.getY() + v.getHeight() / 2f};
            mInvert.mapPoints(pt);
            centers.add(new float[]{oldH - pt[1], pt[0]});
        }
        Matrix m = new Matrix();
        // With this matrix, createBitmap yields a bitmap whose width and height are swapped.
        m.postRotate(90);
        mImage = Bitmap.createBitmap(mImage, 0, 0, mImage.getWidth(), mImage.getHeight(), m, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        onImageChanged();
        for (int i = 0; i < mVoiceMarkViews.size(); i++) {
            IMGStickerVoiceMarkView v = mVoiceMarkViews.get(i);
            float[] pt = centers.get(i);
            // The refitted mMatrix maps each rotated center back into view space before the mark
            // is re-centered on it.
            mMatrix.mapPoints(pt);
            v.setX(pt[0] - v.getWidth() / 2f);
            v.setY(pt[1] - v.getHeight() / 2f);
        }
    }

    // 取消或还原裁剪时，标记回到进入裁剪时的位置（旋转移动过它们）
    private void restoreClipMarks() {
        // Pairs marks and saved positions by index up to the shorter list, so marks added after
        // entering clip keep their places.
        for (int i = 0; i < mVoiceMarkViews.size() && i < mClipMarkBackup.size(); i++) {
            mVoiceMarkViews.get(i).setX(mClipMarkBackup.get(i)[0]);
            mVoiceMarkViews.get(i).setY(mClipMarkBackup.get(i)[1]);
        }
    }

    // ------------------------------ 保存 ------------------------------

    /**
     * 图片连同涂鸦、马赛克一起输出（原尺寸）
     */
    public Bitmap saveBitmap() {
        if (mImage == null) {
            return null;
        }
        // Works on a copy, so pending strokes stay in the view, still undoable; the output is in
        // image pixels whatever the on-screen scale.
        Bitmap out = mImage.copy(Bitmap.Config.ARGB_8888, true);
        drawPaths(new Canvas(out));
        return out;
    }

    private void bakePaths() {
        // With nothing to bake, mImage and the mosaic source are left untouched.
        if (mImage == null || (mDoodlePaths.isEmpty() && mMosaicPaths.isEmpty())) {
            return;
        }
        drawPaths(new Canvas(mImage));
        mDoodlePaths.clear();
        mMosaicPaths.clear();
        // Baked strokes changed the pixels the mosaic is made from, so it is rebuilt.
        mMosaicImage = makeMosaic(mImage);
    }

    private void drawPaths(Canvas canvas) {
        // Mosaic strokes go first and doodle strokes second, so within one pass doodles sit on top
        // however they were interleaved.
        for (DrawPath p : mMosaicPaths) {
            canvas.drawPath(p.path, p.paint);
        }
        for (DrawPath p : mDoodlePaths) {
            canvas.drawPath(p.path, p.paint);
        }
    }

    // ------------------------------ 语音标记 ------------------------------

    public List<IMGStickerVoiceMarkView> getImgStickerVoiceMarkViewList() {
        // Returns the live list, not a copy, so changes to it reach the view's mark bookkeeping.
        return mVoiceMarkViews;
    }

    public void setOnClearVoiceMarkListener(OnClearVoiceMarkListener listener) {
        mOnClearVoiceMarkListener = listener;
    }

    /**
     * 新标记放在图片中央，编号按添加顺序
     */
    public void addVoiceMark(MarkImageBean markImageBean) {
        // Registering this view as callback sends the mark's showing, dismissing and removal here.
        IMGStickerVoiceMarkView view = new IMGStickerVoiceMarkView(getContext(), mImgImage, markImageBean, this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(view, lp);
        view.registerCallback(this);
        mVoiceMarkViews.add(view);
        // Numbers are 1-based list positions; onRemove renumbers after a deletion.
        view.setNumText(String.valueOf(mVoiceMarkViews.size()));
        // The mark has no size until laid out, so centering on the image frame is posted to run
        // later.
        view.post(() -> {
            RectF f = mImgImage.getFrame();
            view.setX(f.centerX() - view.getWidth() / 2f);
            view.setY(f.centerY() - view.getHeight() / 2f);
        });
        view.show();
    }

    /**
     * 各标记中心映射回图片像素坐标，写进 x、y
     */
    public List<MarkImageBean> getMarkImageBeanList() {
        List<MarkImageBean> list = new ArrayList<>();
        for (IMGStickerVoiceMarkView view : mVoiceMarkViews) {
            // A mark's center maps through mInvert and is clamped to the image; e.g. scale 0.5
            // with top margin 125 turns view point (250, 250) into pixel (500, 250).
            float[] pt = {view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f};
            mInvert.mapPoints(pt);
            MarkImageBean bean = view.getMarkImageBean();
            // Without an image, the bean's x and y are left as they were.
            if (mImage != null) {
                bean.setX(Math.max(0, Math.min(mImage.getWidth(), Math.round(pt[0]))));
                bean.setY(Math.max(0, Math.min(mImage.getHeight(), Math.round(pt[1]))));
            }
            list.add(bean);
        }
        return list;
    }

    @Override
    public <V extends View & IMGSticker> void onDismiss(V stickerView) {
        invalidate();
    }

    @Override
    public <V extends View & IMGSticker> void onShowing(V stickerView) {
        // 只让一个标记处于选中状态
        for (IMGStickerVoiceMarkView v : mVoiceMarkViews) {
            if (v != stickerView) {
                v.dismiss();
            }
        }
    }

    @Override
    public <V extends View & IMGSticker> boolean onRemove(V stickerView) {
        // Unregisters first, so the removed view no longer reports here, then detaches it;
        // returning true reports that the removal happened.
        stickerView.unregisterCallback(this);
        removeView(stickerView);
        mVoiceMarkViews.remove(stickerView);
        // Remaining marks are renumbered 1 to n, so numbers have no gaps.
        for (int i = 0; i < mVoiceMarkViews.size(); i++) {
            mVoiceMarkViews.get(i).setNumText(String.valueOf(i + 1));
        }
        // The listener hears only when the last mark is gone.
        if (mVoiceMarkViews.isEmpty() && mOnClearVoiceMarkListener != null) {
            mOnClearVoiceMarkListener.onClear();
        }
        return true;
    }

    @Override
    public void onVoiceMarkClick(IMGStickerVoiceMarkView view, String path) {
        // Any earlier playback is stopped first, so only one clip plays at a time; a null path
        // just stops.
        stopVoice();
        if (path == null) {
            return;
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(mp -> {
                view.stopAdmin();
                stopVoice();
            });
            // prepare runs synchronously here; a failure in any step is caught and the half-built
            // player released through stopVoice.
            mPlayer.prepare();
            mPlayer.start();
            view.playAdmin();
            mPlayingView = view;
        } catch (IOException | RuntimeException e) {
            stopVoice();
        }
    }

    private void stopVoice() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayingView != null) {
            mPlayingView.stopAdmin();
            mPlayingView = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player when the view leaves the window, so audio does not outlive the
        // screen.
        stopVoice();
        super.onDetachedFromWindow();
    }

    // ------------------------------ 绘制与触摸 ------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage == null) {
            return;
        }
        canvas.save();
        // Everything drawn after concat is in image pixels, and the matrix scales it onto the
        // screen.
        canvas.concat(mMatrix);
        canvas.drawBitmap(mImage, 0, 0, mBitmapPaint);
        drawPaths(canvas);
        // Four rectangles shade the image outside the clip box, then the box outline is drawn over
        // them.
        if (mMode == IMGMode.CLIP) {
            float w = mImage.getWidth(), h = mImage.getHeight();
            canvas.drawRect(0, 0, w, mClipRect.top, mShadePaint);
            canvas.drawRect(0, mClipRect.bottom, w, h, mShadePaint);
            canvas.drawRect(0, mClipRect.top, mClipRect.left, mClipRect.bottom, mShadePaint);
            canvas.drawRect(mClipRect.right, mClipRect.top, w, mClipRect.bottom, mShadePaint);
            canvas.drawRect(mClipRect, mClipPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 涂鸦、马赛克、裁剪时由画布处理触摸
        return mMode != IMGMode.NONE || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image or no editing mode, touches go to FrameLayout, and a down that reaches the
        // canvas dismisses every mark.
        if (mImage == null || mMode == IMGMode.NONE) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                for (IMGStickerVoiceMarkView v : mVoiceMarkViews) {
                    v.dismiss();
                }
            }
            return super.onTouchEvent(event);
        }
        // Points are mapped to image pixels, so strokes and the clip box stay in image
        // coordinates.
        float[] pt = {event.getX(), event.getY()};
        mInvert.mapPoints(pt);
        switch (mMode) {
            case DOODLE:
            case MOSAIC:
                return onPathTouch(event, pt[0], pt[1]);
            case CLIP:
                return onClipTouch(event, pt[0], pt[1]);
            default:
                return false;
        }
    }

    private boolean onPathTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke joins its list on ACTION_DOWN, so it shows while being drawn and undo
                // removes it whole.
                mCurrentPath = new DrawPath(mMode == IMGMode.MOSAIC ? mosaicPaint() : doodlePaint());
                mCurrentPath.path.moveTo(x, y);
                (mMode == IMGMode.MOSAIC ? mMosaicPaths : mDoodlePaths).add(mCurrentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    mCurrentPath.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentPath != null) {
                    mCurrentPath.path.lineTo(x, y);
                    mCurrentPath = null;
                }
                break;
        }
        // Always true, so the rest of the gesture keeps coming here.
        invalidate();
        return true;
    }

    private float strokeWidth(float dp) {
        // Converts dp to image pixels: dp times density times image pixels per view pixel, so
        // widths look the same on screen at any fit; e.g. 6dp at density 2 on a 1000 px image
        // shown 500 px wide gives 24. Before the frame is known the factor is 1.
        float scale = mImgImage.getFrame().width() > 0 && mImage != null ? mImage.getWidth() / mImgImage.getFrame().width() : 1f;
        return dp * getResources().getDisplayMetrics().density * scale;
    }

    private Paint doodlePaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(mPenColor);
        p.setStrokeWidth(strokeWidth(6));
        return p;
    }

    private Paint mosaicPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(strokeWidth(24));
        // The mosaic bitmap has the image's size and the canvas is in image pixels, so the stroke
        // uncovers the pixelated image exactly beneath it.
        p.setShader(new BitmapShader(mMosaicImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return p;
    }

    /** 拖动裁剪框最近的边：1 左 2 上 4 右 8 下 */
    private boolean onClipTouch(MotionEvent event, float x, float y) {
        // The grab distance is 32dp in image pixels; near a corner two bits are set, e.g. left and
        // top give 1 | 2 = 3.
        float slop = strokeWidth(32);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mClipDragEdge = 0;
            if (Math.abs(x - mClipRect.left) < slop) mClipDragEdge |= 1;
            if (Math.abs(y - mClipRect.top) < slop) mClipDragEdge |= 2;
            if (Math.abs(x - mClipRect.right) < slop) mClipDragEdge |= 4;
            if (Math.abs(y - mClipRect.bottom) < slop) mClipDragEdge |= 8;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Each moved edge stays inside the image and at least min away from its opposite edge.
            float min = Math.max(1f, slop);
            if ((mClipDragEdge & 1) != 0) mClipRect.left = Math.max(0, Math.min(x, mClipRect.right - min));
            if ((mClipDragEdge & 2) != 0) mClipRect.top = Math.max(0, Math.min(y, mClipRect.bottom - min));
            if ((mClipDragEdge & 4) != 0) mClipRect.right = Math.min(mImage.getWidth(), Math.max(x, mClipRect.left + min));
            if ((mClipDragEdge & 8) != 0) mClipRect.bottom = Math.min(mImage.getHeight(), Math.max(y, mClipRect.top + min));
            invalidate();
        }
        return true;
    }

    /**
     * The paint is fixed when the stroke starts, so later color changes do not recolor earlier
     * strokes.
     */
    private static class DrawPath {
        final Path path = new Path();
        final Paint paint;

        DrawPath(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Called once the last voice mark has been removed.
     */
    public interface OnClearVoiceMarkListener {
        void onClear();
    }
}
