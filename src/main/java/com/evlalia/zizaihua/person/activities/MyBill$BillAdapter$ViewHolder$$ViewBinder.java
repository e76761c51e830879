/*
 * Fills the seven view fields of a bill list row holder from the row's layout, and clears them
 * again. bind looks up each id with findRequiredView and casts the view to the field's declared
 * type. unbind nulls the same fields so the row views are no longer held by the holder.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class MyBill$BillAdapter$ViewHolder$$ViewBinder<T extends MyBill.BillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up and then cast in turn. The quoted text names the field in the error
     * raised when an id is absent from source, so a layout lacking any of these ids fails here
     * rather than later on a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.texsssssssss, "field 'texsssssssss'");
        target.texsssssssss = finder.castView(view, R.id.texsssssssss, "field 'texsssssssss'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.countvalue, "field 'countvalue'");
        target.countvalue = finder.castView(view, R.id.countvalue, "field 'countvalue'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
    }

    @Override public void unbind(T target) {
        target.texsssssssss = null;
        target.textView = null;
        target.image = null;
        target.count = null;
        target.countvalue = null;
        target.date = null;
        target.type = null;
    }
}
