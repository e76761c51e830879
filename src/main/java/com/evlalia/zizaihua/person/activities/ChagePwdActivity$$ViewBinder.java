/*
 * Connects ChagePwdActivity's eight annotated fields to views found by id in the source. Clicks on
 * btn and codeTv go to the activity's single onClick through debounced listeners. unbind later
 * sets every one of those fields back to null.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class ChagePwdActivity$$ViewBinder<T extends ChagePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is absent from the layout, so every
    // one of these views must exist even when the activity hides or relabels it.
    view = finder.findRequiredView(source, R.id.line, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.line, "field 'linearLayout'");
    // The description names btn_sbumit as written, since that name appears in the failure message
    // for this id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn_sbumit' and method 'onClick'");
    target.btn_sbumit = finder.castView(view, R.id.btn, "field 'btn_sbumit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newtext, "field 'newText'");
    target.newText = finder.castView(view, R.id.newtext, "field 'newText'");
    view = finder.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onClick'");
    target.codeTv = finder.castView(view, R.id.codeTv, "field 'codeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phone_et'");
    target.phone_et = finder.castView(view, R.id.phone_et, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwd_et'");
    target.pwd_et = finder.castView(view, R.id.pwd_et, "field 'pwd_et'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.sure_pwd, "field 'surePwd'");
    target.surePwd = finder.castView(view, R.id.sure_pwd, "field 'surePwd'");
  }

  /**
   * Clears the same eight fields bind assigned, in the same order; keep the two lists matched.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.btn_sbumit = null;
    target.newText = null;
    target.codeTv = null;
    target.phone_et = null;
    target.pwd_et = null;
    target.codeEt = null;
    target.surePwd = null;
  }
}
