/*
 * Lists the languages in a caller-supplied list, one row for each LanguageBean, showing its
 * description, its English description and a check mark when the bean is flagged as checked.
 * Clicking a row reports that bean's id to the listener set through setOnItemClickListener; with
 * no listener set, clicks do nothing. The adapter keeps no selection of its own, so moving the
 * check mark means updating the beans' flags and having the rows bound again.
 */
package com.dalsator.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.LanguageBean;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.VH> {

    public interface OnItemClickListener {
        void onItemClick(long id);
    }

    private final List<LanguageBean> languageList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LanguageAdapter(List<LanguageBean> languageList) {
        this.languageList = languageList;
    }

    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.language)
        TextView language;

        @BindView(R.id.language_en)
        TextView language_en;

        @BindView(R.id.check)
        ImageView imgCheck;

        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final LanguageBean bean = languageList.get(position);
        holder.language.setText(bean.getDescription());
        holder.language_en.setText(bean.getEnglish_description());

        // The visibility is set on every bind, so a reused holder drops a check mark left from its
        // previous row. GONE also gives up the mark's space.
        holder.imgCheck.setVisibility(bean.getIsCheck() ? View.VISIBLE : View.GONE);

        // The lambda captures the bean rather than the position, so the id reported is the one for
        // the language shown in this row.
        holder.rootView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_switch_language, parent, false);
        return new VH(view);
    }
}
