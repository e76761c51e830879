/*
 * Binds the avatar, phone text, change-password and phone-row views of a PersonData activity.
 * Clicks on header, chagePwd and telRl all go to its single onClick method, and unbind sets the
 * fields to null.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.nutand.views.RoundImageView;
import com.evlalia.zizaihua.R;

public class PersonData$$ViewBinder<T extends PersonData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap does not open the gallery or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The phone text gets no click listener; taps on the phone row are handled through telRl.
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.chage_pwd, "field 'chagePwd' and method 'onClick'");
    target.chagePwd = finder.castView(view, R.id.chage_pwd, "field 'chagePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tel_rl, "field 'telRl' and method 'onClick'");
    target.telRl = finder.castView(view, R.id.tel_rl, "field 'telRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.header = null;
    target.tel = null;
    target.chagePwd = null;
    target.telRl = null;
  }
}
