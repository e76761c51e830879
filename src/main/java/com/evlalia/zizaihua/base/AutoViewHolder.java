/*
 * Caches the findViewById results of one row view in a SparseArray keyed by view id, so a recycled
 * row looks each child up only once.
 */
package com.evlalia.zizaihua.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one list row that finds each child view once and keeps it by id.
 */
public class AutoViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public AutoViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null cached value counts as missing, so an id absent from the row is searched again on
        // every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }
}
