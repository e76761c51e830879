/*
 * Attaches BillDetail to its layout by looking up thirteen required views by id and storing each
 * one in the matching field. Only the comment view gets a listener here, and its debounced click
 * calls target.onClick with no argument. The pay view is bound as a field only; BillDetail
 * attaches its listener itself once it knows the bill type. unbind nulls all thirteen fields.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class BillDetail$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.BillDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, so the layout must contain every one of these
    // views.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.billcount, "field 'billcount'");
    target.billcount = finder.castView(view, R.id.billcount, "field 'billcount'");
    view = finder.findRequiredView(source, R.id.backmoney, "field 'backmoney'");
    target.backmoney = finder.castView(view, R.id.backmoney, "field 'backmoney'");
    view = finder.findRequiredView(source, R.id.backpercent, "field 'backpercent'");
    target.backpercent = finder.castView(view, R.id.backpercent, "field 'backpercent'");
    view = finder.findRequiredView(source, R.id.commentback, "field 'commentback'");
    target.commentback = finder.castView(view, R.id.commentback, "field 'commentback'");
    view = finder.findRequiredView(source, R.id.billdtype, "field 'billdtype'");
    target.billdtype = finder.castView(view, R.id.billdtype, "field 'billdtype'");
    view = finder.findRequiredView(source, R.id.usebalance, "field 'usebalance'");
    target.usebalance = finder.castView(view, R.id.usebalance, "field 'usebalance'");
    view = finder.findRequiredView(source, R.id.cashpay, "field 'cashpay'");
    target.cashpay = finder.castView(view, R.id.cashpay, "field 'cashpay'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.getmoney, "field 'getmoney'");
    target.getmoney = finder.castView(view, R.id.getmoney, "field 'getmoney'");
    // The listener stays attached even when BillDetail hides or disables the view; a hidden or
    // disabled view receives no clicks.
    view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target.onClick takes no View, so p0 is dropped.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_right, "field 'payRight'");
    target.payRight = finder.castView(view, R.id.pay_right, "field 'payRight'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views; using them after unbind would throw a
    // NullPointerException.
    target.name = null;
    target.billcount = null;
    target.backmoney = null;
    target.backpercent = null;
    target.commentback = null;
    target.billdtype = null;
    target.usebalance = null;
    target.cashpay = null;
    target.number = null;
    target.time = null;
    target.getmoney = null;
    target.comment = null;
    target.payRight = null;
  }
}
