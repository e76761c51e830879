/*
 * Base list adapter: getView inflates layoutId only when the list offers no recycled row, keeps an
 * AutoViewHolder in the row's tag, then calls the subclass's bindView with the row's item. Callers
 * swap the whole list with setData, which triggers a redraw.
 */
package com.evlalia.zizaihua.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows all inflate layoutId; subclasses fill a row in bindView.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final int layoutId;
    /**
     * Starts empty and may be set to null by setData; getCount treats null as 0 rows.
     */
    private List<T> data = new ArrayList<>();

    public QuickAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindView(Context context, AutoViewHolder autoViewHolder, int position, T item);

    /**
     * Replaces the rows with list and redraws.
     */
    public void setData(List<T> list) {
        // Keeps the caller's list itself, not a copy, so later changes to it show at the next
        // redraw.
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutoViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row to it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new AutoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AutoViewHolder) convertView.getTag();
        }
        bindView(parent.getContext(), holder, position, getItem(position));
        return convertView;
    }
}
