/*
 * Wires LoginActivity's views to its fields and click handling. bind looks up each view by id in
 * the source and casts it into the matching target field. For the register, forgot-password and
 * login views it also installs a listener that forwards to target.onClick. unbind clears the same
 * five fields, so bind must run before they are read, and they are null again after unbind.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class LoginActivity$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every bound id must exist there.
    view = (View) finder.findRequiredView(source, R.id.userregist, "field 'textView' and method 'onClick'");
    target.textView = (TextView) finder.castView(view, R.id.userregist, "field 'textView'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forgetpsw, "field 'forgetpsw' and method 'onClick'");
    target.forgetpsw = (TextView) finder.castView(view, R.id.forgetpsw, "field 'forgetpsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = (EditText) finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = (View) finder.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onClick'");
    target.loginBt = (Button) finder.castView(view, R.id.login_bt, "field 'loginBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.forgetpsw = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.loginBt = null;
  }
}
