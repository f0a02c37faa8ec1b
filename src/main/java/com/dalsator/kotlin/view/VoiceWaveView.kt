/*
 * Draws a row of vertical rounded bars whose lengths shift at random on every redraw, giving a
 * voice-level animation. onLayout sets up the paint and works out the bar count and starting
 * heights; onDraw nudges each height by one step and then paints. startAnim keeps a coroutine
 * posting redraws until stopAnim runs or the window stops being visible.
 */
package com.dalsator.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.commonlibrary.LogUtil
import com.dalsator.R

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0, defstyeleres: Int = 0) : View(context, attrs, defStyleAttr, defstyeleres) {
    val paint: Paint
    var lineColor = context.getColor(R.color.blue) //颜色默认蓝色
    var lineWidth = 10 //线宽默认10px
    private var lineNumber: Int = 0
    private val rectF = RectF()
    private val stepArray = arrayOf(-1, 0, 1)
    private var randomArray: IntArray? = null
    private var animJob: Job? = null
    private var isActive = false

    init {
        paint = Paint()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        paint.color = lineColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = lineWidth.toFloat()
        paint.isAntiAlias = true

        // Each bar takes a slot twice lineWidth wide, half gap and half bar: a width of 300 with
        // lineWidth 10 gives 15 bars.
        lineNumber = width / lineWidth / 2

        randomArray = getRandomHeightArray(lineNumber)

        LogUtil.e("onLayout")

    }

    private fun getRandomHeightArray(lineNumber: Int): IntArray {
        val nums = IntArray(lineNumber)

        val random = Random()
        for (i in nums.indices) {
            //每条线的高度
            nums[i] = 3 + random.nextInt(6)
        }
        return nums
    }

    /**
     * Changes the array in place by -1, 0 or +1 per entry, keeping values in 3..8: a 3 stepping
     * down becomes 4, and an 8 stepping up becomes 7.
     */
    private fun getRandomHeightStepArray(intArray: IntArray): IntArray {
        val random = Random()
        for (i in intArray.indices) {
            val step = stepArray[random.nextInt(3)]
            if (intArray[i] + step > 2) {
                if (intArray[i] + step < 9) {
                    intArray[i] = intArray[i] + step
                } else {
                    intArray[i] = intArray[i] - 1
                }
            } else {
                intArray[i] = intArray[i] + 1
            }
        }
        return intArray
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (randomArray != null) {

            //随机上下浮动
            getRandomHeightStepArray(randomArray!!)
        }

        for (i in 1 until lineNumber + 1) {
            // With lineWidth 10, bar 1 covers x 10..20 and bar 2 covers x 30..40.
            rectF.left = (i * lineWidth * 2 - lineWidth).toFloat()
            rectF.right = (i * lineWidth * 2).toFloat()
            // Larger values give shorter, vertically centered bars: with height 100, value 4 gives
            // top 20 and bottom 80, and value 8 gives top 40 and bottom 60.
            val top = height * (randomArray!!.get(i - 1) / 10.0f) / 2
            rectF.top = top
            rectF.bottom = height - top
            canvas?.drawRoundRect(rectF, 10f, 10f, paint)
        }
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming visible again does not restart the animation; startAnim must be called anew.
        if (visibility != VISIBLE) {
            stopAnim()
        }
    }

    fun startAnim() {
        // Cancelling any running job first keeps only one redraw loop alive.
        animJob?.cancel()
        isActive = true

        // The loop only sleeps and schedules; postInvalidate is launched through MainScope, and a
        // redraw is requested about every 150 ms.
        animJob = CoroutineScope(Dispatchers.IO).launch {
            repeat(Int.MAX_VALUE) {
                if (!isActive) return@launch
                MainScope().launch {
                    postInvalidate()
                }

                delay(150)
            }
        }

    }

    fun stopAnim() {
        animJob?.cancel()
        isActive = false
    }

}
