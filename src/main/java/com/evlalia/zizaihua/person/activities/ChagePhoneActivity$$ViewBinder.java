/*
 * Connects ChagePhoneActivity's annotated fields to views found by id in the source. Clicks on
 * codeTv and btn go to the activity's onClick through debounced listeners. unbind clears the same
 * six fields, so the activity holds no views after unbinding.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class ChagePhoneActivity$$ViewBinder<T extends ChagePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // change shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.old_phone_et, "field 'oldPhoneEt'");
    target.oldPhoneEt = finder.castView(view, R.id.old_phone_et, "field 'oldPhoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onClick'");
    target.codeTv = finder.castView(view, R.id.codeTv, "field 'codeTv'");
    // Both clickable views share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newtext, "field 'newtext'");
    target.newtext = finder.castView(view, R.id.newtext, "field 'newtext'");
    view = finder.findRequiredView(source, R.id.new_phone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.new_phone, "field 'newPhone'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; a field added there must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.oldPhoneEt = null;
    target.codeEt = null;
    target.codeTv = null;
    target.newtext = null;
    target.newPhone = null;
    target.btn = null;
  }
}
