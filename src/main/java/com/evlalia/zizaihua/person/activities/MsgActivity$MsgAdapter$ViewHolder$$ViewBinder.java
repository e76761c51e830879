/*
 * Fills a MsgActivity row holder from its inflated row. bind finds the timestamp, content and
 * state views inside source, casts each to its field type and stores it, and unbind nulls the same
 * three fields. No listeners are installed; the adapter sets row clicks itself on every getView.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class MsgActivity$MsgAdapter$ViewHolder$$ViewBinder<T extends MsgActivity.MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_timestamp, "field 'msgTimestamp'");
    target.msgTimestamp = finder.castView(view, R.id.msg_timestamp, "field 'msgTimestamp'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msg_content, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
  }

  @Override
  public void unbind(T target) {
    target.msgTimestamp = null;
    target.msgContent = null;
    target.stateIv = null;
  }
}
