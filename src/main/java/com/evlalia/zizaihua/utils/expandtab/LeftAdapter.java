/*
 * Adapter for the left column of ExpandTabView: it turns a list of NameId items into centered 42dp
 * text rows and paints the row at `selected` with a grey background and an accent text colour.
 * ExpandTabView replaces `data` directly and calls setSelected on taps and in addData.
 */
package com.evlalia.zizaihua.utils.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlalia.nutand.utils.ViewUtil;
import com.evlalia.zizaihua.bean.NameId;

import java.util.List;

public class LeftAdapter extends BaseAdapter {

    public List<NameId> data;
    public Context ctx;
    public int selected=0;

    public LeftAdapter(List<NameId> data,Context ctx) {
        this.data=data;
        this.ctx=ctx;
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    @Override
    public NameId getItem(int position) {
        return data==null?null:data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds a fresh TextView on each call, so a row never carries a stale highlight from a
        // recycled view; only the selected position gets the colours.
        TextView textView=new TextView(ctx);
        textView.setText(data.get(position).name);
        textView.setHeight((int) ViewUtil.dip2px(ctx,42));
        textView.setGravity(Gravity.CENTER);
        if(selected==position){
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            textView.setTextColor(Color.parseColor("#e3501e"));
        }
        return textView;
    }

    public void setSelected(int position){
        notifyDataSetChanged();
        selected=position;
    }
}
