/*
 * Fills a MyCoupon row holder from an inflated row view. bind finds the image, header text, title
 * text and card background by id and stores them in the holder's fields, and unbind sets them back
 * to null.
 */
package com.evlalia.zizaihua.person.activities;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class MyCoupon$ViewHolder$$ViewBinder<T extends MyCoupon.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a row layout without one of these ids fails while binding
   * rather than leaving a null field for getView to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageimage, "field 'imageimage'");
    target.imageimage = finder.castView(view, R.id.imageimage, "field 'imageimage'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.titletitle, "field 'titletitle'");
    target.titletitle = finder.castView(view, R.id.titletitle, "field 'titletitle'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
  }

  @Override public void unbind(T target) {
    target.imageimage = null;
    target.header = null;
    target.titletitle = null;
    target.bg = null;
  }
}
