/*
 * Inflates a grid of chat extra-action entries into this RelativeLayout and reports taps as action
 * ids. Every constructor inflates the layout and binds moreGV; initData then builds the entry list
 * from MessageMoreBean.getData and installs a new adapter and click listener. setColorRes uses
 * that adapter, so initData has to run first.
 */
package com.dalsator.ui.view.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.ui.adapter.message.MessageMoreAdapter;

import java.util.List;

public class MessageMoreView extends RelativeLayout {

    Context context;
    List<MessageMoreBean> data;
    MessageMoreAdapter messageMoreAdapter;

    @BindView(R.id.more_gv)
    GridView moreGV;

    public MessageMoreView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MessageMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MessageMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated views become children of this layout and the
        // returned view is this layout itself, so binding searches this view tree.
        View view = layoutInflater.inflate(R.layout.message_more_layout, this, true);
        ButterKnife.bind(this, view);
        // A transparent selector removes the grid's default press and selection highlight.
        moreGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each call replaces the list, adapter and listener; the listener reads the data field at tap
     * time, so positions map onto the most recent list. For example, in a type 1 one-to-one chat
     * with friendFlage true, position 0 reports BORN (10).
     */
    public void initData(int type,boolean isGroup,boolean friendFlage,final OnMessageMoreItemClickListener onMessageMoreItemClickListener) {
        data = MessageMoreBean.getData(type, isGroup, friendFlage);
        messageMoreAdapter = new MessageMoreAdapter(context, data);
        moreGV.setAdapter(messageMoreAdapter);
        messageMoreAdapter.notifyDataSetChanged();
        moreGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMessageMoreItemClickListener.onMessageMoreItemClick(data.get(position).getId());
            }
        });
    }

    /**
     * messageMoreAdapter is null until initData has run, so this must be called after it.
     */
    public void setColorRes(int color){
        messageMoreAdapter.setColorRes(color);
        messageMoreAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the MessageMoreBean id of the tapped entry, not its position in the grid.
     */
    public interface OnMessageMoreItemClickListener {
        void onMessageMoreItemClick(int id);
    }
}
