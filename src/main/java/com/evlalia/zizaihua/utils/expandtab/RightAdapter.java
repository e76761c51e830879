/*
 * Lists the entries of the group chosen on the left as one centred text row per NameId, taking the
 * shown text from each entry's name; the list is read on every call and never copied, so whoever
 * owns it must call notifyDataSetChanged after changing it.
 */
package com.evlalia.zizaihua.utils.expandtab;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlalia.nutand.utils.ViewUtil;
import com.evlalia.zizaihua.bean.NameId;

import java.util.List;

/**
 * Right-hand list of ExpandTabView: the entries of the group picked on the left.
 */
public class RightAdapter extends BaseAdapter {

    /**
     * Public and mutable, so callers may swap the list directly; a null list reads as empty.
     */
    public List<NameId> data;
    public Context ctx;

    public RightAdapter(List<NameId> data, Context ctx) {
        this.data = data;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the list view never asks getView for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public NameId getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built for every row, so no row keeps text left from an earlier
        // position.
        TextView textView = new TextView(ctx);
        textView.setText(data.get(position).name);
        // ViewUtil.dip2px's result for 42 is cast to int, which drops any fraction.
        textView.setHeight((int) ViewUtil.dip2px(ctx, 42));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
