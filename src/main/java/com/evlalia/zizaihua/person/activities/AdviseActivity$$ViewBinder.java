/*
 * Connects AdviseActivity to its layout. bind finds the feedback text view and the submit button
 * by id, stores them in the target, and forwards debounced button clicks to target.onClick. unbind
 * nulls both fields.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class AdviseActivity$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.AdviseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advise_content, "field 'advise_content_tv'");
    target.advise_content_tv = finder.castView(view, R.id.advise_content, "field 'advise_content_tv'");
    // Only the button gets a listener; the text view is read only when the user submits.
    view = finder.findRequiredView(source, R.id.submit_btn_advise, "field 'submitBtnAdvise' and method 'onClick'");
    target.submitBtnAdvise = finder.castView(view, R.id.submit_btn_advise, "field 'submitBtnAdvise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.advise_content_tv = null;
    target.submitBtnAdvise = null;
  }
}
