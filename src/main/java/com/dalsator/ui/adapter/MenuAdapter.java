/*
 * Shows the actions of a message's popup menu as rows of labelled icons. menuList holds fixed
 * action keys, and each bind maps its key to a label and a top icon. A tap passes the key,
 * together with the message given to the constructor, to OnItemClickListener. Keys are compared as
 * exact strings, so callers must use the same spellings as the switch.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.VH> {


    private final Context mContext;
    private final List<String> menuList;
    /**
     * The one message every menu item acts on. It is handed back unchanged with each tap.
     */
    private final MessageBean messageBean;

    public MenuAdapter(Context context, List<String> menuList,MessageBean messageBean) {
        this.mContext = context;
        this.menuList = menuList;
        this.messageBean = messageBean;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        Drawable drawable;
        // menu is effectively final, so the click lambda below can use it.
        String menu = menuList.get(position);
        // Each case sets the label and picks the icon. For example, the key 复制 shows the
        // public_coply string with the copy icon.
        switch (menu) {
            case "转发":
                holder.tvMenu.setText(mContext.getString(R.string.message_transmit));
                drawable = mContext.getResources().getDrawable(R.mipmap.forwarding_drawable);
                break;
            case "复制":
                holder.tvMenu.setText(mContext.getString(R.string.public_coply));
                drawable = mContext.getResources().getDrawable(R.mipmap.copy_drawable);
                break;
            case "引用":
                holder.tvMenu.setText(mContext.getString(R.string.menu_quote));
                drawable = mContext.getResources().getDrawable(R.mipmap.quote_drawable);
                break;
            case "翻译":
                // The keys 翻译, 提醒, 多选撤回 and 全选 show the key text itself rather than a string
                // resource.
                holder.tvMenu.setText("翻译");
                drawable = mContext.getResources().getDrawable(R.mipmap.text_translate_icon);
                break;
            case "收藏":
                holder.tvMenu.setText(mContext.getString(R.string.my_collections));
                drawable = mContext.getResources().getDrawable(R.mipmap.collect_drawable);
                break;
            case "提醒":
                holder.tvMenu.setText("提醒");
                drawable = mContext.getResources().getDrawable(R.mipmap.add_timing_reminds);
                break;
            case "多选撤回":
                holder.tvMenu.setText("多选撤回");
                drawable = mContext.getResources().getDrawable(R.mipmap.more_back_icon);
                break;
            case "多选":
                holder.tvMenu.setText(mContext.getString(R.string.menu_multiple_choice));
                drawable = mContext.getResources().getDrawable(R.mipmap.more_select_drawable);
                break;
            case "全选":
                holder.tvMenu.setText("全选");
                // 全选 reuses the multi-select icon.
                drawable = mContext.getResources().getDrawable(R.mipmap.more_select_drawable);
                break;
            case "删除":
                holder.tvMenu.setText(mContext.getString(R.string.public_del));
                drawable = mContext.getResources().getDrawable(R.mipmap.delete_drawable);
                break;
            case "撤回":
                holder.tvMenu.setText(mContext.getString(R.string.menu_withdraw));
                drawable = mContext.getResources().getDrawable(R.mipmap.back_drawable);
                break;
            case "加表情":
                holder.tvMenu.setText(mContext.getString(R.string.menu_add_emjo));
                drawable = mContext.getResources().getDrawable(R.mipmap.add_emoji_drawable);
                break;
            case "扬声播放":
                holder.tvMenu.setText(mContext.getString(R.string.menu_play_by_raising_sound));
                drawable = mContext.getResources().getDrawable(R.mipmap.speaker_drawable);
                break;
            case "听筒播放":
                holder.tvMenu.setText(mContext.getString(R.string.menu_play_by_ear));
                drawable = mContext.getResources().getDrawable(R.mipmap.receiver_drawable);
                break;
            case "转文字":
                holder.tvMenu.setText(mContext.getString(R.string.todast_txt_transfer));
                drawable = mContext.getResources().getDrawable(R.mipmap.translate_drawable);
                break;
            // An unknown key sets no label, so the row keeps whatever text its view already had,
            // and it gets the add-emoji icon.
            default:
                drawable = mContext.getResources().getDrawable(R.mipmap.add_emoji_drawable);
                break;
        }

        // The icon goes above the text, sized to its intrinsic bounds, and the other three sides
        // are cleared.
        holder.tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        // The raw key, not the shown label, is reported, so the listener matches on the same key
        // strings as this switch. Taps before a listener is set are ignored.
        holder.rootView.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMenuClick(menu,messageBean);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The item count follows menuList's size at each call.
        return menuList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Each row is the message_popup_menu_item layout, inflated without attaching, and
        // RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_popup_menu_item, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    static class VH extends RecyclerView.ViewHolder {

        /**
         * The whole row view, which takes the click.
         */
        View rootView;

        @BindView(R.id.item_tv)
        TextView tvMenu;

        /**
         * ButterKnife.bind sets tvMenu through MenuAdapter$VH_ViewBinding.
         */
        VH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Gets the tapped action key and the menu's message.
     */
    public interface OnItemClickListener {
        void onMenuClick(String menu,MessageBean messageBean);
    }
}
