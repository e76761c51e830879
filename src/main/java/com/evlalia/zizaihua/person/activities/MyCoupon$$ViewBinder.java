/*
 * Connects MyCoupon to its layout. bind finds the list, back and add views in the source by id and
 * stores them in the activity's fields. It also routes clicks on back and add to the activity's
 * onClick. unbind clears those fields.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class MyCoupon$$ViewBinder<T extends MyCoupon> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and the quoted text names the field in that
   * error. The debouncing listeners drop a click that comes right after another, so one quick
   * double tap reaches onClick only once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting each bound field back to null leaves the activity holding no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.back = null;
    target.add = null;
  }
}
