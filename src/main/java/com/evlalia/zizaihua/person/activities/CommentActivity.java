/*
 * Comment detail screen that shows a list backed by FendianAdapter, whose rows use the
 * item_fendian layout. The adapter reports a single row no matter what fendians holds, and the
 * row's views are looked up but not filled.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends YellowActivity {
    @Bind(R.id.comment_list)
    ListView commentList;
private FendianAdapter fendianAdapter;
private List fendians;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("评价详情");
        setNaContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // fendians starts empty and is not filled anywhere in this class.
        fendians = new ArrayList();
        fendianAdapter = new FendianAdapter();
        commentList.setAdapter(fendianAdapter);
    }

    class FendianAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Fixed at one row, independent of the size of fendians.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return fendians == null ? null : fendians.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // The row is inflated without a parent, then a ViewHolder binds its child views
                // and is kept in the tag so a recycled row can get it back.
                convertView = getLayoutInflater().inflate(R.layout.item_fendian, null);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                // The recycled holder is read from the tag but no field is set, so the row shows
                // whatever the layout itself contains.
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.fendian_name)
            TextView fendianName;
            @Bind(R.id.fendian_address)
            TextView fendianAddress;
            @Bind(R.id.fendain_tel)
            ImageView fendainTel;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
