/*
 * Binds every view field of SurePayActivity by finding its layout id through the ButterKnife
 * Finder and casting the view to the field's type, and clears the same fields in unbind. bind must
 * run after the activity's layout is inflated, because findRequiredView throws when an id is
 * absent from source. The quoted description only names the field in that error. The sure_tv
 * button also gets a debouncing click listener that forwards to the activity's no-argument
 * onClick.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlalia.zizaihua.R;

public class SurePayActivity$$ViewBinder<T extends SurePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so a listener must be attached right after its own
   * lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xianjin, "field 'xianjin'");
    target.xianjin = finder.castView(view, R.id.xianjin, "field 'xianjin'");
    // This description mentions both the field and onClick, because this view is cast into sureTv
    // and also given the click listener below.
    view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
    // The debouncing base class collapses rapid repeated taps, so one burst of taps starts only
    // one payment attempt through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zhangdan, "field 'zhangdan'");
    target.zhangdan = finder.castView(view, R.id.zhangdan, "field 'zhangdan'");
    view = finder.findRequiredView(source, R.id.fanxian, "field 'fanxian'");
    target.fanxian = finder.castView(view, R.id.fanxian, "field 'fanxian'");
    view = finder.findRequiredView(source, R.id.bili, "field 'bili'");
    target.bili = finder.castView(view, R.id.bili, "field 'bili'");
    view = finder.findRequiredView(source, R.id.keyong, "field 'keyong'");
    target.keyong = finder.castView(view, R.id.keyong, "field 'keyong'");
    view = finder.findRequiredView(source, R.id.yingfu, "field 'yingfu'");
    target.yingfu = finder.castView(view, R.id.yingfu, "field 'yingfu'");
    view = finder.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay'");
    target.wechatPay = finder.castView(view, R.id.wechat_pay, "field 'wechatPay'");
    view = finder.findRequiredView(source, R.id.zhifubao_pay, "field 'zhifubaoPay'");
    target.zhifubaoPay = finder.castView(view, R.id.zhifubao_pay, "field 'zhifubaoPay'");
    view = finder.findRequiredView(source, R.id.account_pay, "field 'accountPay'");
    target.accountPay = finder.castView(view, R.id.account_pay, "field 'accountPay'");
    view = finder.findRequiredView(source, R.id.account_num_et, "field 'accountNumEt'");
    target.accountNumEt = finder.castView(view, R.id.account_num_et, "field 'accountNumEt'");
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, so the activity keeps no references to
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.xianjin = null;
    target.sureTv = null;
    target.name = null;
    target.zhangdan = null;
    target.fanxian = null;
    target.bili = null;
    target.keyong = null;
    target.yingfu = null;
    target.wechatPay = null;
    target.zhifubaoPay = null;
    target.accountPay = null;
    target.accountNumEt = null;
  }
}
