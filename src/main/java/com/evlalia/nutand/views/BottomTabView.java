/*
 * Lays out a tabbed screen: a ViewPager that takes all spare height, with a horizontal strip of
 * TabItem buttons underneath. Callers first hand over the titles, the pressed and unpressed image
 * resource IDs and the two text colors. They then call init() to build one tab per index and pass
 * the pages with addFragmentList. Entry i of each list describes tab i and page i. Tapping a tab
 * records its index in nowposition, highlights it through setCurrentItem and reports it to the
 * change listener.
 */
package com.evlalia.nutand.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.evlalia.nutand.R;
import com.evlalia.nutand.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部导航栏：上方为 ViewPager，下方为 Tab 栏
 */
public class BottomTabView extends LinearLayout {
    private OnSecondClickListener onSecondClickListener;
    private LinearLayout bottomTabCotainer;
    /**
     * Raw lists of Integer drawable IDs. init and setCurrentItem cast each entry to int, so any
     * other element type fails there.
     */
    private List pressedImgResIDs = new ArrayList();
    private List unpressedImgResIDs = new ArrayList();
    private List<String> itemTitles = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();
    private MyFragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Updated only by tab clicks, not when setCurrentItem is called directly.
     */
    public int nowposition = 0;

    private LinearLayout.LayoutParams itemParams;
    private int pressedColor;
    private int unpressedColor;
    private Context context;

    private UnScrollViewPager mViewPager;
    private List<Fragment> fragments;

    public BottomTabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 on every tab splits the strip width evenly, with 4dp margins above and below
        // each tab.
        itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                1);
        itemParams.setMargins(0, (int) ViewUtil.dip2px(context, 4), 0, (int) ViewUtil.dip2px(context, 4));
        // Weight 1 with MATCH_PARENT gives the pager the height left over after the wrap-content
        // tab strip.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                1);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mViewPager = new UnScrollViewPager(context);
        // FragmentPagerAdapter uses the pager's ID when naming the fragments it adds, so the pager
        // needs a fixed resource ID.
        mViewPager.setId(R.id.index_viewpaper);
        // The adapter needs a FragmentActivity's support FragmentManager. From any other context
        // no adapter is created and mFragmentPagerAdapter stays null.
        if (context instanceof FragmentActivity) {
            FragmentManager mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            mFragmentPagerAdapter = new MyFragmentPagerAdapter(mFragmentManager);
            mViewPager.setAdapter(mFragmentPagerAdapter);
            // 缓存屏幕外的页面
            mViewPager.setOffscreenPageLimit(4);
        }
        bottomTabCotainer = new LinearLayout(context);
        bottomTabCotainer.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(mViewPager, contentParams);
        this.addView(bottomTabCotainer, bottomParams);

    }

    /**
     * 添加Fragment到ViewPager
     *
     */
    public void addFragmentList(List<Fragment> fragmentList) {

        // Keeps the caller's list itself, which the adapter reads on every call. Page 0 is
        // selected, but tab highlighting is left to setCurrentItem.
        fragments = fragmentList;
        mFragmentPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when no list has been given. getCount is then 0, so the pager never
            // asks for an item.
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }


    public void addBottomTitle(List<String> list) {
        itemTitles = list;
    }

    public void addBottomPressImg(List list) {
        pressedImgResIDs = list;
    }

    public void addBottomUnpressImg(List list) {
        unpressedImgResIDs = list;
    }

    public void setBottomTitlePressedColor(int hexClr) {
        pressedColor = hexClr;
    }

    public void setBottomTitleUnpressedColor(int hexClr) {
        unpressedColor = hexClr;
    }

    public void setBackBottmBg(int resID) {
        bottomTabCotainer.setBackgroundResource(resID);
    }

    public void init() {
        // All three lists must be the same size. Otherwise only a debug log is written and no tabs
        // are built. Each tab starts with its unpressed image, and no text color is set until
        // setCurrentItem or clearAllChecked runs.
        if (pressedImgResIDs.size() == unpressedImgResIDs.size() && pressedImgResIDs.size() == itemTitles.size()) {
            for (int i = 0; i < unpressedImgResIDs.size(); i++) {
                TabItem tabItem = new TabItem(context);
                tabItem.setText(itemTitles.get(i));
                tabItem.setimgRes((Integer) unpressedImgResIDs.get(i));
                // The index is stored as a tag under bottom_id and read back in the click handler.
                // It always equals finalI.
                tabItem.setTag(R.id.bottom_id, i);
                final int finalI = i;
                tabItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = (int) v.getTag(R.id.bottom_id);
                        nowposition = i;
                        setCurrentItem(i);
                        // The change listener is called without a null check, so setBottomListener
                        // must be called before any tab is tapped.
                        onBottomChangeStausListener.change(finalI);
                    }
                });
                bottomTabCotainer.addView(tabItem, itemParams);
                tabItems.add(tabItem);
            }
        } else {
            Log.d("Bottom", "图片个数和标题不匹配");
        }
    }


    public void setSecondClickListener(OnSecondClickListener listener) {
        this.onSecondClickListener = listener;
    }

    public interface OnSecondClickListener {
        void onSecondClickListener();
    }

    /**
     * set current index fragment
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        // Resets every tab to its unpressed image and color, then highlights only the chosen one.
        // init must have run, and position must be a tab index. With three tabs, setCurrentItem(1)
        // shows tab 1 pressed and tabs 0 and 2 unpressed.
        this.clearAllChecked();
        tabItems.get(position).setimgRes((int) pressedImgResIDs.get(position));
        tabItems.get(position).setTextColor(pressedColor);
        // false switches pages without the smooth-scroll animation.
        mViewPager.setCurrentItem(position, false);
    }

    /**
     * 使所有的Tab 都处于未选中状态
     */
    public void clearAllChecked() {
        for (int i = 0; i < tabItems.size(); i++) {
            // Indexes the unpressed list by tab position, so that list must be at least as long as
            // tabItems.
            tabItems.get(i).setimgRes((int) unpressedImgResIDs.get(i));
            tabItems.get(i).setTextColor(unpressedColor);
        }
    }

    private OnBottomChangeStausListener onBottomChangeStausListener;

    public void setBottomListener(OnBottomChangeStausListener listener) {
        this.onBottomChangeStausListener = listener;
    }

    public interface OnBottomChangeStausListener {
        void change(int position);
    }
}
