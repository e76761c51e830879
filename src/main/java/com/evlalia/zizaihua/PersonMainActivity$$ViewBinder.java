package com.evlalia.zizaihua;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PersonMainActivity$$ViewBinder<T extends com.evlalia.zizaihua.PersonMainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558649, "field 'locationTv' and method 'onClick'");
    target.locationTv = finder.castView(view, 2131558649, "field 'locationTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558650, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, 2131558650, "field 'searchTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131558651, "field 'noticeTl' and method 'onClick'");
    target.noticeTl = finder.castView(view, 2131558651, "field 'noticeTl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = view;
  }

  @Override public void unbind(T target) {
    target.locationTv = null;
    target.searchTv = null;
    target.noticeTl = null;
    target.topbar = null;
    target.redPoint = null;
    target.status = null;
  }
}
