/*
 * Binds the nine views of one list row into a NormalViewHolder. bind finds each required id in the
 * row view, casts it and stores it in the holder's field, and unbind sets the same nine fields
 * back to null. NormalViewHolder's constructor calls ButterKnife.bind(this, itemView), so bind
 * runs once for each row the adapter creates. No click listeners are set here; the adapter sets
 * the row's click handler itself on each bind.
 */
package com.evlalia.zizaihua.person.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class IndexFragment$IndexAdapter$NormalViewHolder$$ViewBinder<T extends com.evlalia.zizaihua.person.fragments.IndexFragment.IndexAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A row layout missing any of these ids fails at this lookup, naming the field in the message.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = (ImageView) finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.fanxian, "field 'fanxian'");
    target.fanxian = (TextView) finder.castView(view, R.id.fanxian, "field 'fanxian'");
    view = finder.findRequiredView(source, R.id.bili, "field 'bili'");
    target.bili = (TextView) finder.castView(view, R.id.bili, "field 'bili'");
    view = finder.findRequiredView(source, R.id.yishouchu, "field 'yishouchu'");
    target.yishouchu = (TextView) finder.castView(view, R.id.yishouchu, "field 'yishouchu'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) finder.castView(view, R.id.type_tv, "field 'typeTv'");
    // The id tag_ll fills the field taLl, and the description uses the field name, so a failure
    // message names taLl.
    view = finder.findRequiredView(source, R.id.tag_ll, "field 'taLl'");
    target.taLl = (LinearLayout) finder.castView(view, R.id.tag_ll, "field 'taLl'");
    // content_ll fills content, which the adapter hides for the placeholder row.
    view = finder.findRequiredView(source, R.id.content_ll, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content_ll, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.address = null;
    target.fanxian = null;
    target.bili = null;
    target.yishouchu = null;
    target.typeTv = null;
    target.taLl = null;
    target.content = null;
  }
}
