/*
 * Wires TradeFinishedActivity's annotated views: bind looks up fanxian_tv and go_comment in
 * source, stores them in the target's fields and routes go_comment clicks to target.onClick;
 * unbind clears both fields.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class TradeFinishedActivity$$ViewBinder<T extends TradeFinishedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanxian_tv, "field 'fanxianTv'");
    target.fanxianTv = finder.castView(view, R.id.fanxian_tv, "field 'fanxianTv'");
    view = finder.findRequiredView(source, R.id.go_comment, "field 'goComment' and method 'onClick'");
    target.goComment = finder.castView(view, R.id.go_comment, "field 'goComment'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fanxianTv = null;
    target.goComment = null;
  }
}
