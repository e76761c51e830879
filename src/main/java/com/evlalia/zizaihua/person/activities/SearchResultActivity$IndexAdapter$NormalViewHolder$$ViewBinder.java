/*
 * Fills a NormalViewHolder's six view fields from one item view: bind looks up each id in source,
 * casts the view to ImageView or TextView and assigns it, and unbind sets all six back to null.
 * NormalViewHolder's constructor calls ButterKnife.bind with its item view, which is what reaches
 * this bind, so the fields are ready once construction returns.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class SearchResultActivity$IndexAdapter$NormalViewHolder$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.SearchResultActivity.IndexAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view; 
                // Every lookup uses findRequiredView, so the item layout must contain all six ids;
                // the quoted field name is what appears in the failure message.
                view = (View) finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
                target.goodsImg = (ImageView) finder.castView(view, R.id.goods_img, "field 'goodsImg'"); 
                view = (View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
                target.goodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'goodsName'"); 
                view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
                target.address = (TextView) finder.castView(view, R.id.address, "field 'address'"); 
                view = (View) finder.findRequiredView(source, R.id.fanxian, "field 'fanxian'");
                target.fanxian = (TextView) finder.castView(view, R.id.fanxian, "field 'fanxian'"); 
                view = (View) finder.findRequiredView(source, R.id.bili, "field 'bili'");
                target.bili = (TextView) finder.castView(view, R.id.bili, "field 'bili'"); 
                view = (View) finder.findRequiredView(source, R.id.yishouchu, "field 'yishouchu'");
                target.yishouchu = (TextView) finder.castView(view, R.id.yishouchu, "field 'yishouchu'"); 
        
    }

    /**
     * Clearing the fields drops the holder's references to the item's views.
     */
    @Override
    public void unbind(T target) {
            target.goodsImg = null;
            target.goodsName = null;
            target.address = null;
            target.fanxian = null;
            target.bili = null;
            target.yishouchu = null;
    }
}
