/*
 * Assigns CommentActivity.commentList from the comment_list view in the source, failing with the
 * quoted description if that id is missing, and nulls the field again on unbind.
 */
package com.evlalia.zizaihua.person.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
  }

  @Override public void unbind(T target) {
    target.commentList = null;
  }
}
