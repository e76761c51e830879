/*
 * Connects a MeFragment's views to its fields and its click handling. bind looks up ten views by
 * id in the given source, stores seven of them in the target's fields, and gives all ten a click
 * listener that forwards to the target's single onClick(View). unbind later nulls those seven
 * fields, so bind must run before the fragment reads them, and the fields must not be used after
 * unbind until bind runs again.
 */
package com.evlalia.zizaihua.person.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind fail instead of
   * leaving a field null. The quoted description names the field or method affected in that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginAndRegist, "field 'textView' and method 'onClick'");
    target.textView = finder.castView(view, R.id.loginAndRegist, "field 'textView'");
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap opens one screen, not two. Every view routes to the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus, "field 'aboutus' and method 'onClick'");
    target.aboutus = finder.castView(view, R.id.aboutus, "field 'aboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invitefriends, "field 'invitefriends' and method 'onClick'");
    target.invitefriends = finder.castView(view, R.id.invitefriends, "field 'invitefriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quit_app, "field 'quitApp' and method 'onClick'");
    target.quitApp = finder.castView(view, R.id.quit_app, "field 'quitApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_tv, "field 'helpTv' and method 'onClick'");
    target.helpTv = finder.castView(view, R.id.help_tv, "field 'helpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mybill, mycoupon and mypurse get only a click listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.mybill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mycoupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mypurse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields are cleared; the listeners set in bind stay on the views and still reach
   * the target.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.aboutus = null;
    target.invitefriends = null;
    target.header = null;
    target.quitApp = null;
    target.moreTv = null;
    target.helpTv = null;
  }
}
