/*
 * Connects SearchResultActivity to its layout: bind looks up the view with id index_content_list
 * in source, casts it to RecyclerView and stores it in indexContentList, and unbind sets that
 * field back to null.
 */
package com.evlalia.zizaihua.person.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;

public class SearchResultActivity$$ViewBinder<T extends com.evlalia.zizaihua.person.activities.SearchResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view; 
                // findRequiredView fails when the id is absent, so the activity's layout must
                // contain index_content_list.
                view = (View) finder.findRequiredView(source, R.id.index_content_list, "field 'indexContentList'");
                target.indexContentList = (RecyclerView) finder.castView(view, R.id.index_content_list, "field 'indexContentList'"); 
        
    }

    @Override
    public void unbind(T target) {
            target.indexContentList = null;
    }
}
