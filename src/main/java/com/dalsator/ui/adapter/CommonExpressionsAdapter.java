/*
 * Shows a list of saved common expressions as one-line text rows, each with an expand toggle shown
 * only when the text needs more than one line. A tap sends the item through the
 * `CommonExpressionsOnClick` callback. A long press opens a bubble popup whose edit and delete
 * buttons report the item through the same callback. The callback must be set with `setOnClick`
 * before any row is tapped, because every listener calls it without a null check.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.CommonExpressionsBean;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.List;

/**
 * 描述: 常用表情
 */
public class CommonExpressionsAdapter extends RecyclerView.Adapter<CommonExpressionsAdapter.ViewHoleder> {
    /**
     * Used to inflate both the row layout and the popup layout, so it must be a context that can
     * inflate views.
     */
    private final Context mContext;
    /**
     * The adapter reads this list directly without copying it, so changes to it appear after the
     * owner notifies the adapter.
     */
    private final List<CommonExpressionsBean> imagurl;
    private CommonExpressionsOnClick onClick;
    private PopupMenu popupMenu;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Callbacks the owner implements; each receives the bean of the row that was acted on.
     */
    public interface CommonExpressionsOnClick {
        void sendOnClick(CommonExpressionsBean commonExpressionsBean);//发送

        void edtOnClick(CommonExpressionsBean commonExpressionsBean);//编辑

        void deleteOnClick(CommonExpressionsBean commonExpressionsBean);//删除
    }

    public void setOnClick(CommonExpressionsOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The `imagurl` list is held by reference, not copied.
     */
    public CommonExpressionsAdapter(Context fragment, List<CommonExpressionsBean> imagurl) {
        this.mContext = fragment;
        this.imagurl = imagurl;
    }

    @NonNull
    @Override
    public ViewHoleder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHoleder(LayoutInflater.from(mContext).inflate(R.layout.item_common_expressions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoleder holder, final int position) {
        // Recycling is turned off so the delayed line-count check and the expand state set below
        // stay with this item's views. Otherwise a reused holder could be collapsed or expanded by
        // a runnable queued for another row.
        holder.setIsRecyclable(false);
        LogUtil.e("imagurl.size()" + imagurl.size());
        LogUtil.e("imagurl.get(position).getContent_title()" + imagurl.get(position).getContent_title());
        holder.tv_content.setText(imagurl.get(position).getContent_title());


        // The line count is known only after the text has been laid out, and `getLineCount`
        // returns 0 before that. The check therefore runs 100 ms later instead of straight after
        // `setText`.
        holder.tv_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                int lineCount = holder.tv_content.getLineCount();
                LogUtil.e("行数显示" + lineCount);
                // Text that wraps, for example 3 lines, is cut to 1 line and the toggle reads
                // "展开". Single-line text hides the toggle and leaves no gap.
                if (lineCount > 1) {
                    holder.tv_content.setMaxLines(1);
                    holder.tv_expand.setVisibility(View.VISIBLE);
                    holder.tv_expand.setText("展开");
                } else {
                    holder.tv_expand.setVisibility(View.GONE);
                }
            }
        }, 100);

        holder.tv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own label holds the state: "收起" means the text is expanded and the
                // tap collapses it to one line. Any other label expands it to unlimited lines.
                if (holder.tv_expand.getText().equals("收起")) {
                    holder.tv_expand.setText("展开");
                    holder.tv_content.setMaxLines(1);

                } else {
                    holder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    holder.tv_expand.setText("收起");
                }
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.sendOnClick(imagurl.get(position));
            }
        });
        // Returning true consumes the long press, so the plain click that sends the item does not
        // also fire.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                set_pop(holder.rootView, imagurl.get(position));
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagurl.size();
    }


    class ViewHoleder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_expand;
        View rootView;

        public ViewHoleder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_content = rootView.findViewById(R.id.tv_content);
            tv_expand = rootView.findViewById(R.id.tv_expand);
        }
    }

    /**
     * Builds a fresh bubble popup on each long press, anchored to the pressed row, with edit and
     * delete buttons bound to `data`.
     */
    private void set_pop(View view, CommonExpressionsBean data) {
        // The layout is inflated with no parent because the bubble dialog becomes its container.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_expression_edt_delete, null);
        TextView tv_edt = (TextView) popView.findViewById(R.id.tv_edt);
        TextView tv_delete = (TextView) popView.findViewById(R.id.tv_delete);
        BubbleLayout bl = new BubbleLayout(mContext);
        bl.setBubbleColor(Color.parseColor("#4c4c4c"));
        bl.setLookWidth(20);

        BubbleDialog mCurrentDialog = new BubbleDialog(mContext)
                .setBubbleContentView(popView)
                .setBubbleLayout(bl) //气泡
                .setClickedView(view) //绑定 View
                .setTransParentBackground();

        tv_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so an edit screen or delete
                // confirmation opened by the owner does not appear under the popup.
                mCurrentDialog.dismiss();
                onClick.edtOnClick(data);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentDialog.dismiss();
                onClick.deleteOnClick(data);
            }
        });

        mCurrentDialog.show();
    }

}
