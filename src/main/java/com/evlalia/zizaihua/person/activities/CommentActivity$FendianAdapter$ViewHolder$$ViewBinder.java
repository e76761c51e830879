/*
 * Fills one list row's holder with the fendian_name, fendian_address and fendain_tel views, looked
 * up in the row view passed as source.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class CommentActivity$FendianAdapter$ViewHolder$$ViewBinder<T extends CommentActivity.FendianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking any of these ids fails at bind with the matching quoted description.
    view = finder.findRequiredView(source, R.id.fendian_name, "field 'fendianName'");
    target.fendianName = finder.castView(view, R.id.fendian_name, "field 'fendianName'");
    view = finder.findRequiredView(source, R.id.fendian_address, "field 'fendianAddress'");
    target.fendianAddress = finder.castView(view, R.id.fendian_address, "field 'fendianAddress'");
    // The third view is cast to the type declared on the holder field, an ImageView.
    view = finder.findRequiredView(source, R.id.fendain_tel, "field 'fendainTel'");
    target.fendainTel = finder.castView(view, R.id.fendain_tel, "field 'fendainTel'");
  }

  @Override public void unbind(T target) {
    target.fendianName = null;
    target.fendianAddress = null;
    target.fendainTel = null;
  }
}
