/*
 * Connects RegistActivity's view fields to the views of its layout and routes clicks on three of
 * them to its onClick. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on the target. The code text, the submit button and the agreement
 * link also get debouncing click listeners that all call the same onClick, which branches on the
 * view id. unbind sets the same ten fields back to null so the target no longer holds the views.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails the same way on a type mismatch, so every one of these ten views must exist
    // in the bound layout with a matching type.
    view = finder.findRequiredView(source, R.id.newtext, "field 'newtext'");
    target.newtext = finder.castView(view, R.id.newtext, "field 'newtext'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a rapid double tap on a view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onClick'");
    target.codeTv = finder.castView(view, R.id.codeTv, "field 'codeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.egouxieyi, "field 'egouxieyi' and method 'onClick'");
    target.egouxieyi = finder.castView(view, R.id.egouxieyi, "field 'egouxieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_pwd, "field 'surePwd'");
    target.surePwd = finder.castView(view, R.id.sure_pwd, "field 'surePwd'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.newtext = null;
    target.checkbox = null;
    target.line = null;
    target.btn = null;
    target.codeTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.egouxieyi = null;
    target.surePwd = null;
  }
}
