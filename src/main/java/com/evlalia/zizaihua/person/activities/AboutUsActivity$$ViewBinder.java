/*
 * Wires AboutUsActivity to its layout. bind looks up each required view by id and stores it in the
 * target's field. Every view except the cache-size text also gets a click listener that forwards
 * to target.click. unbind clears the five fields so the activity no longer holds the views. The
 * finder throws if a required view is missing, and puts the quoted description in the error.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class AboutUsActivity$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for each id, so each listener must be attached before the
    // next lookup replaces the variable.
    view = finder.findRequiredView(source, R.id.advise, "field 'advise' and method 'click'");
    target.advise = finder.castView(view, R.id.advise, "field 'advise'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service, "field 'service' and method 'click'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'click'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // No listener is attached: cachesize only displays text and is not among the activity's click
    // ids.
    view = finder.findRequiredView(source, R.id.cachesize, "field 'cachesize'");
    target.cachesize = finder.castView(view, R.id.cachesize, "field 'cachesize'");
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'click'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All five fields are nulled, including cachesize, even though it never had a listener.
    target.advise = null;
    target.service = null;
    target.clear = null;
    target.cachesize = null;
    target.update = null;
  }
}
