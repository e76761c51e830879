/*
 * Shows a two-column pick list in a drop-down popup: the left column lists top-level NameId items
 * and the right column lists the sub-items of whichever left row was tapped. Callers fill both
 * columns with addData, where the right list runs parallel to the left by index, then open the
 * popup under an anchor view with showExpand. Taps end in SelectedListener.selected, and a left
 * item is reported only when it has nothing further to pick. Closing the popup reaches
 * DismissListener through onDismiss.
 */
package com.evlalia.zizaihua.utils.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evlalia.nutand.utils.ViewUtil;
import com.evlalia.zizaihua.bean.NameId;

import java.util.ArrayList;
import java.util.List;

public class ExpandTabView<T> extends LinearLayout implements PopupWindow.OnDismissListener{

    /**
     * Horizontal row that holds both lists; it is the only child of this vertical layout and is
     * fixed at 300dp high.
     */
    private LinearLayout contentView;
    private Context ctx;
    private PopupWindow popupWindow;
    private SelectedListener selectedListener;
    private DismissListener dismissListener;
    private ListView rightLv;
    private ListView leftLv;
    private List<List<NameId>> rightData;
    private List<NameId> leftData;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private LayoutParams rightParams;
    private LayoutParams leftParams;
    private LayoutParams contentParams;


    /**
     * Each constructor stores the context and builds the lists and adapters that addData,
     * showExpand and the click handlers rely on.
     */
    public ExpandTabView(Context context) {
        super(context);
        ctx=context;
        initView();
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx=context;
        initView();
    }

    public ExpandTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx=context;
        initView();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void initView() {
        this.setOrientation(LinearLayout.VERTICAL);

        contentView=new LinearLayout(ctx);
        contentView.setOrientation(HORIZONTAL);




        // Both lists use MATCH_PARENT width plus weights, so LinearLayout gives the smaller weight
        // the larger share. On a 900px row the remaining space of -900 is split 2:1, which leaves
        // the left list 900-600=300px and the right list 900-300=600px.
        rightParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,1);
        leftParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,2);
        contentParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtil.dip2px(ctx,300));

        leftLv =new ListView(ctx);
        leftLv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rightLv =new ListView(ctx);
        rightLv.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // Shows the tapped row's sub-list on the right. The left item is reported only when there
        // is no right data, or its sub-list is null or empty, so rightData needs an entry for
        // every left position. For example, with left [A, B] and right [[a1], []], tapping A shows
        // a1, while tapping B reports B.
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(rightData!=null) {
                    rightAdapter.data = rightData.get(position);
                    if(rightData.get(position)==null){
                        if(selectedListener!=null){
                            selectedListener.selected(leftAdapter.getItem(position));
                        }
                    }else if(rightData.get(position).size()==0){
                        if(selectedListener!=null){
                            selectedListener.selected(leftAdapter.getItem(position));
                        }
                    }
                }else{
                    if(selectedListener!=null){
                        selectedListener.selected(leftAdapter.getItem(position));
                    }
                }

                // Tints the tapped row at once and records its position so LeftAdapter draws it as
                // selected; refreshing the right adapter shows the new sub-list.
                view.setBackgroundColor(Color.parseColor("#F2F2F2"));
                leftAdapter.setSelected(position);
                rightAdapter.notifyDataSetChanged();
            }
        });

        rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectedListener!=null){
                    selectedListener.selected(rightAdapter.getItem(position));
                }
            }
        });

        rightData=new ArrayList<>();
        leftData=new ArrayList<>();
        leftAdapter=new LeftAdapter(new ArrayList<NameId>(),ctx);
        rightAdapter=new RightAdapter(new ArrayList<NameId>(),ctx);
        leftLv.setAdapter(leftAdapter);
        rightLv.setAdapter(rightAdapter);
        contentView.addView(leftLv, leftParams);
        contentView.addView(rightLv, rightParams);
        addView(contentView,contentParams);

    }

    /**
     * Resets the selection to the first left row and shows its sub-list, so right must be null or
     * hold at least one entry.
     */
    public void addData(List<NameId> left,List<List<NameId>> right){
        leftAdapter.setSelected(0);
        leftData=left;
        rightData=right;
        leftAdapter.data=left;
        if(right!=null){
            rightAdapter.data=right.get(0);
        }else{
            rightAdapter.data=null;
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        // Runs whenever the popup closes, including on an outside tap, so a DismissListener must
        // be set before then.
        dismissListener.dismiss();
    }

    public void showExpand(View view) {
        // Builds a new popup on every call, with this view as its content, and dismiss() acts on
        // the most recent one, so showExpand must come first. A transparent background together
        // with outside touch lets a tap outside the popup close it.
        popupWindow=new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.showAsDropDown(view);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface SelectedListener{
        public void selected(NameId item);
    }

    public interface DismissListener{
        public void dismiss();
    }

}
