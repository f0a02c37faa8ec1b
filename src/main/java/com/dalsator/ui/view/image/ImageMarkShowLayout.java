/*
 * Displays an image in a zoomable PhotoView loaded by Glide and lays one voice-mark view over it
 * for each MarkImageBean, keeping each mark pinned to its point on the image. setImage records the
 * image's pixel size and setData builds the marks. Whenever PhotoView's display matrix changes,
 * each mark is moved and scaled from its bean's coordinates into the displayed rectangle. Mark
 * views and beans are matched by list index, which is also what clicks report and what playAdmin
 * and stopAdmin take. A tap on or outside the photo finishes the hosting Activity.
 */
package com.dalsator.ui.view.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.commonlibrary.DpAndPx;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalsator.R;
import com.dalsator.dbbean.message.MarkImageBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageMarkShowLayout extends FrameLayout {

    private PhotoView photoView;
    /**
     * Mark views in the same order as data, so index i here belongs to data index i.
     */
    private List<View> markViewList = new ArrayList<>();
    /**
     * Pixel size of the source image from setImage, the space the beans' x and y use; both must be
     * non-zero before the first matrix change.
     */
    int width, height;
    private Matrix photoViewMatrix;
    private RectF tempRectF;
    private List<MarkImageBean> data;

    private OnMarkClickListener onMarkClickListener;

    public List<MarkImageBean> getData() {
        return data;
    }

    public void setData(List<MarkImageBean> data) {
        this.data = data;
        // Marks are built only while none exist; a later call only replaces data, which the matrix
        // listener still reads by the existing indices, so that list must be at least as long as
        // markViewList.
        if (data.size() > 0 && markViewList.size() == 0) {
            for (int i = 0; i < data.size(); i++) {
                addMark(i, data.get(i));
            }
        }
    }

    public ImageMarkShowLayout(Context context) {
        this(context, null);
    }

    public ImageMarkShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageMarkShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        photoView = new PhotoView(context);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(photoView, flp);
        // Both tap listeners cast context to Activity, so this layout must be created with an
        // Activity context.
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                ((Activity) context).finish();
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                ((Activity) context).finish();
            }
        });
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                tempRectF = rect;
                for (int i = 0; i < markViewList.size(); i++) {
                    View view = markViewList.get(i);
                    MarkImageBean markBean = data.get(i);
                    // Example: x 500 on a 1000 px wide image shown from 40 to 1120 gives 540, and
                    // setX then places the mark's centre at 40 + 540 = 580.
                    float tempScaleX = markBean.getX() * 1f / width * (rect.right - rect.left);
                    float tempScaleY = markBean.getY() * 1f / height * (rect.bottom - rect.top);
                    view.setX(rect.left + tempScaleX - (view.getRight() - view.getLeft()) / 2f);
                    view.setY(rect.top + tempScaleY - (view.getBottom() - view.getTop()) / 2f);

                    // Pivot at the view centre so scaling by the photo's zoom keeps the mark
                    // centred on its point.
                    view.setPivotX((view.getRight() - view.getLeft()) / 2f);
                    view.setPivotY((view.getBottom() - view.getTop()) / 2f);
                    view.setScaleX(photoView.getScale());
                    view.setScaleY(photoView.getScale());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void playAdmin(int index) {
        // Hides the animation on every mark, then shows it only on index, which must be within
        // markViewList.
        for (View view : markViewList) {
            SVGAImageView view1 = view.findViewById(R.id.play_admin);
            view1.setVisibility(GONE);
        }
        SVGAImageView view = markViewList.get(index).findViewById(R.id.play_admin);
        view.setVisibility(VISIBLE);
    }

    public void stopAdmin(int index) {
        SVGAImageView view = markViewList.get(index).findViewById(R.id.play_admin);
        view.setVisibility(GONE);
    }

    public void setOnMarkClickListener(OnMarkClickListener onMarkClickListener) {
        this.onMarkClickListener = onMarkClickListener;
    }

    public void setImage(String url, int width, int height) {

        this.width = width;
        this.height = height;

        Glide.with(getContext()).
                load(url)
                .into(photoView);
    }

    private void addMark(int index, MarkImageBean markImageBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.image_mark_voice, null);
        TextView numTv = view.findViewById(R.id.num_tv);
        TextView durationTv = view.findViewById(R.id.duration_tv);
        SVGAImageView playAdmin = view.findViewById(R.id.play_admin);

        // The displayed number counts from 1, while clicks report the 0-based index.
        numTv.setText((index + 1) + "");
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

        // Marks are added after the PhotoView so they draw above it; they sit at the layout's
        // origin until the first matrix change positions them.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(DpAndPx.Dp2Px(getContext(), 80), DpAndPx.Dp2Px(getContext(), 80));
        addView(view, flp);
        markViewList.add(view);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onMarkClickListener must be set before a mark is clicked, as it is called
                // without a null check.
                onMarkClickListener.onMarkClick(v, index);
            }
        });
    }

    public interface OnMarkClickListener {
        void onMarkClick(View view, int index);
    }

}
