/*
 * Connects a MyPurse activity's listView field to the R.id.listview view found in the source when
 * binding, and sets the field back to null on unbind; findRequiredView fails if the id is absent.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class MyPurse$$ViewBinder<T extends MyPurse> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
