/*
 * Wires the views of IndexFragment's layout into its fields and sends clicks to its one onClick
 * handler. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it. Six of the twelve views also get a debouncing click listener that passes the
 * clicked view to target.onClick, which then dispatches by view id. unbind sets the same twelve
 * fields back to null. IndexFragment calls bind through ButterKnife.bind in onCreateView and
 * unbind through ButterKnife.unbind in onDestroyView.
 */
package com.evlalia.zizaihua.person.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.evlalia.zizaihua.R;

/**
 * T is bounded by IndexFragment, and the binder shares its package, so it can write the fragment's
 * package-private fields directly.
 */
public class IndexFragment$$ViewBinder<T extends com.evlalia.zizaihua.person.fragments.IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are looked up in source; for this fragment, source is the layout
   * inflated in onCreateView. target is final because the anonymous click listeners capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id: it fails with this description, so
    // binding stops at the first id the layout lacks. The description names both the field and the
    // click method tied to the id.
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    // castView fails with the description if the view is not an ImageView, instead of a later
    // ClassCastException.
    target.payTv = (ImageView) finder.castView(view, R.id.pay_tv, "field 'payTv'");
    // The debouncing listener ignores a click that arrives right after another has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr_tv, "field 'qrTv' and method 'onClick'");
    target.qrTv = (ImageView) finder.castView(view, R.id.qr_tv, "field 'qrTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner, toolbar, app bar, list, coordinator and refresh frame have no click method, so
    // only their fields are assigned.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onClick'");
    target.allTv = (TextView) finder.castView(view, R.id.all_tv, "field 'allTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onClick'");
    target.areaTv = (TextView) finder.castView(view, R.id.area_tv, "field 'areaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.first_tv, "field 'firstTv' and method 'onClick'");
    target.firstTv = (TextView) finder.castView(view, R.id.first_tv, "field 'firstTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.index_content_list, "field 'indexContentList'");
    target.indexContentList = (RecyclerView) finder.castView(view, R.id.index_content_list, "field 'indexContentList'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.list_view_frame, "field 'listViewFrame'");
    target.listViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.list_view_frame, "field 'listViewFrame'");
    // desTv is clickable so that onClick can reload the list after a network error shows there.
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv' and method 'onClick'");
    target.desTv = (TextView) finder.castView(view, R.id.des_tv, "field 'desTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields keeps the fragment from holding the destroyed layout's views between
   * onDestroyView and the next onCreateView.
   */
  @Override
  public void unbind(T target) {
    target.payTv = null;
    target.qrTv = null;
    target.convenientBanner = null;
    target.toolbar = null;
    target.allTv = null;
    target.areaTv = null;
    target.firstTv = null;
    target.appbar = null;
    target.indexContentList = null;
    target.mainContent = null;
    target.listViewFrame = null;
    target.desTv = null;
  }
}
