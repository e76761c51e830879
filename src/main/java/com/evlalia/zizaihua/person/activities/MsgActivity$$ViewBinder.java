/*
 * Connects MsgActivity's annotated fields to views in its layout. bind looks up each id in source,
 * casts the view to the field's type and stores it. For back and clear it also installs a
 * debouncing click listener that forwards to target.onClick, which ignores repeated clicks in
 * quick succession. unbind sets the same four fields back to null, so the fields hold views only
 * between bind and unbind.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // msgList and listViewFrame get no listener here; the activity sets their adapter and refresh
    // behaviour in initMsgList.
    view = finder.findRequiredView(source, R.id.msg_list, "field 'msgList'");
    target.msgList = finder.castView(view, R.id.msg_list, "field 'msgList'");
    view = finder.findRequiredView(source, R.id.list_view_frame, "field 'listViewFrame'");
    target.listViewFrame = finder.castView(view, R.id.list_view_frame, "field 'listViewFrame'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.clear = null;
    target.msgList = null;
    target.listViewFrame = null;
  }
}
