/*
 * Binds the PayActivity codeImg field to the R.id.code_img view, failing if that view is absent,
 * and sets the field back to null on unbind.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_img, "field 'codeImg'");
    target.codeImg = finder.castView(view, R.id.code_img, "field 'codeImg'");
  }

  @Override public void unbind(T target) {
    target.codeImg = null;
  }
}
