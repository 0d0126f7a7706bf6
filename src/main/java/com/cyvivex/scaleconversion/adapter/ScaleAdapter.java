/*
 * Binds each HistoryTable row of a converter's history to one list item, built from the layout
 * passed in.
 */
package com.cyvivex.scaleconversion.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvivex.scaleconversion.R;
import com.cyvivex.scaleconversion.db.HistoryTable;

import java.util.List;

/**
 * The history list of a converter screen. It shows the list it is given, not a copy.
 */
public class ScaleAdapter extends BaseQuickAdapter<HistoryTable, BaseViewHolder> {
    public ScaleAdapter(int layoutResId, List<HistoryTable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryTable item) {
        // Only the stored input text is shown; the row's id and type are not used.
        holder.setText(R.id.tv_history, item.getHistory());
    }
}
