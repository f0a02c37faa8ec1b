/*
 * A RadioGroup that sizes itself to the size its parent offers and lays its buttons out in one row
 * with equal gaps. onMeasure runs the width pass before the height pass, because the height pass
 * re-measures each child with its width fixed to the value from the first pass. Layout then places
 * the children left to right from the left padding, using the first child's width to work out the
 * gap between them.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * 横向排布的RadioGroup
 */
public class HorizontalRadioGroup extends RadioGroup {

    public HorizontalRadioGroup(Context context) {
        super(context);
    }

    public HorizontalRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width must come first, because measureAllChildHeight reads each child's measured width
        // from this pass.
        int viewWidth = measureWidth(widthMeasureSpec);
        int viewHeigth = measureHeight(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeigth);
    }

    /**
     * Measures every child's height within the height spec minus vertical padding, and returns the
     * spec size as this group's height.
     */
    private int measureHeight(int measureSpec) {
        //获得测量方式
        int heightMeasureMode = MeasureSpec.getMode(measureSpec);
        //获得建议高度
        int heightSpecSize = MeasureSpec.getSize(measureSpec);
        //测量所有的孩子高度
        measureAllChildHeight(heightMeasureMode,heightSpecSize-getPaddingBottom()-getPaddingTop());
        //测量本身：始终使用建议高度
        if (heightMeasureMode != MeasureSpec.EXACTLY){
            int firstChildHeight=this.getChildAt(0).getMeasuredHeight();
            if (heightMeasureMode == MeasureSpec.AT_MOST){
                Math.min(firstChildHeight,heightSpecSize);
            }
        }
        return heightSpecSize;
    }

    /**
     * Builds a height spec for each child from the parent mode and the child's layout height. A
     * fixed height becomes EXACTLY that value, MATCH_PARENT under EXACTLY becomes EXACTLY the
     * suggested height, and every other case becomes AT_MOST the suggested height.
     */
    private void measureAllChildHeight(int heightMeasureMode, int suggestHeight) {
        int childCount=this.getChildCount();
        for (int i=0;i<childCount;i++){
            View child=this.getChildAt(i);
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)child.getLayoutParams();
            int childHeightMeasureSpec=0;
            switch (heightMeasureMode){
                // In UNSPECIFIED mode, children keep whatever size an earlier measure gave them.
                case MeasureSpec.UNSPECIFIED:
                    //不测量孩子
                    continue;
                case MeasureSpec.AT_MOST:
                    //如果本身宽高是精确值，则使用精确值
                    if(lp.height>=0){
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(lp.height,MeasureSpec.EXACTLY);
                    }else if (lp.height==LayoutParams.MATCH_PARENT){
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(suggestHeight,MeasureSpec.AT_MOST);
                    }else{
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(suggestHeight,MeasureSpec.AT_MOST);
                    }
                    break;
                case MeasureSpec.EXACTLY:
                    //如果本身宽高是精确值，则使用精确值
                    if(lp.height>=0){
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(lp.height,MeasureSpec.EXACTLY);
                    }else if (lp.height==LayoutParams.MATCH_PARENT){
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(suggestHeight,MeasureSpec.EXACTLY);
                    }else{
                        //如果父为精确值则按最大值
                        childHeightMeasureSpec=MeasureSpec.makeMeasureSpec(suggestHeight,MeasureSpec.AT_MOST);
                    }

                    break;
            }
            //使用设定好的测量规格去测量孩子
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(),MeasureSpec.EXACTLY),childHeightMeasureSpec);
        }
    }

    /**
     * Does for the horizontal axis what measureHeight does for the vertical one, measuring
     * children within the width minus horizontal padding.
     */
    private int measureWidth(int widthMeasureSpec) {
        //获得测量方式
        int widthMeasureMode=MeasureSpec.getMode(widthMeasureSpec);
        //获得测量建议宽度
        int widthSpecSize=MeasureSpec.getSize(widthMeasureSpec);
        //测量所有孩子的宽度
        measureAllChildWidth(widthMeasureMode, widthSpecSize-getPaddingRight()-getPaddingLeft());
        //测量本身：始终使用建议宽度
        if (widthMeasureMode != MeasureSpec.EXACTLY){
            int allChildWidth=allChildWidth();
            if (widthMeasureMode == MeasureSpec.AT_MOST){
                Math.min(allChildWidth,widthSpecSize);
            }
        }
        return widthSpecSize;
    }

    /**
     * Applies the same rules as measureAllChildHeight to lp.width. For example, under EXACTLY with
     * suggestWidth 300, a WRAP_CONTENT child gets AT_MOST 300 and a child with width 0 gets
     * EXACTLY 0.
     */
    private void measureAllChildWidth(int widthMeasureMode, int suggestWidth) {
        int childCount=this.getChildCount();
        for (int i=0;i<childCount;i++){
            View child=this.getChildAt(i);
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)child.getLayoutParams();
            int childWidthMeasureSpec=0;
            switch (widthMeasureMode){
                case MeasureSpec.UNSPECIFIED:
                    //不测量孩子
                    continue;
                case MeasureSpec.AT_MOST:
                    //如果本身宽高是精确值，则使用精确值
                    if(lp.width>=0){
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(lp.width,MeasureSpec.EXACTLY);
                    }else if (lp.width==LayoutParams.MATCH_PARENT){
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(suggestWidth,MeasureSpec.AT_MOST);
                    }else{
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(suggestWidth,MeasureSpec.AT_MOST);
                    }
                    break;
                case MeasureSpec.EXACTLY:
                    //如果本身宽高是精确值，则使用精确值
                    if(lp.width>=0){
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(lp.width,MeasureSpec.EXACTLY);
                    }else if (lp.width==LayoutParams.MATCH_PARENT){
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(suggestWidth,MeasureSpec.EXACTLY);
                    }else{
                        //如果父为精确值则按最大值
                        childWidthMeasureSpec=MeasureSpec.makeMeasureSpec(suggestWidth,MeasureSpec.AT_MOST);
                    }

                    break;
            }
            //使用设定好的测量规格去测量孩子
            child.measure(childWidthMeasureSpec,0);
        }
    }

    /**
     * Sums the measured widths of all children, without padding or gaps.
     */
    private int allChildWidth() {
        int width=0;
        for (int i=0;i<this.getChildCount();i++){
            width+=this.getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount=this.getChildCount();
        if (childCount==0){
            return;
        }
        int left=getPaddingLeft();
        int top=getPaddingTop();
        int w=getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
        // This is the free width left after the children, assuming every child is as wide as the
        // first.
        int emptyW=w-getChildAt(0).getMeasuredWidth()*childCount;
        // The free width is split evenly into the gaps between children. For example, a content
        // width of 300 with three 60-pixel children gives emptyW 120, space 60, and left edges 0,
        // 120 and 240 plus padding.
        int space=emptyW/(childCount-1);
        for (int i=0;i<childCount;i++){
            View child=this.getChildAt(i);
            child.layout(left,top,left+child.getMeasuredWidth(),top+child.getMeasuredHeight());
            // Each next child starts one gap after the right edge just assigned, and integer
            // division can leave a few pixels unused at the right.
            left=child.getRight()+space;
        }
    }
}
