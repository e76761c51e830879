/*
 * Fills the four text fields of a MyPurse.ViewHolder from one inflated list row and clears them on
 * unbind, so each reused row keeps its own views.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class MyPurse$ViewHolder$$ViewBinder<T extends MyPurse.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the row layout lacks any of the four ids, binding throws and
   * no holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.date = null;
    target.money = null;
    target.type = null;
  }
}
