/*
 * A TextureView that measures itself to a width:height ratio, 720:1280 unless setRatioSize changes
 * it, so that it fills or overflows the space its parent offers. It also keeps the first transform
 * matrix set on it.
 */
package com.dalsator.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    TextureView(context, attrs, defStyle) {
    private var ratioWidth = 720
    private var ratioHeight = 1280
    /**
     * Only stores the values, which take effect on the next measure pass. Both must be nonzero,
     * because onMeasure divides by them.
     */
    fun setRatioSize(ratioWidth: Int, ratioHeight: Int) {
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
    }

    /**
     * Holds the first matrix passed to setTransform. Later calls change the view's transform but
     * not this.
     */
    private var defTransform: Matrix? = null

    override fun setTransform(transform: Matrix?) {
        //把TextureView默认的变换矩阵保存起来
        if (defTransform == null) {
            defTransform = transform
        }
        super.setTransform(transform)
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Example at 720:1280 with 1080x1800 offered: 1800*720/1280 = 1012 (integer division).
        // Since 1080 > 1012, the view is measured as 1080x1920, which is taller than the space
        // offered.
        if (width > height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
