/*
 * Runs the three-page intro pager that leads to login. onCreate writes "first_login" as false
 * through SPHelper before any view is built, then initView creates three full-screen ImageViews
 * filled by Picasso and stores them in guideImgs. GuidePagerAdapter serves those same view
 * instances to the ViewPager by position. Only the last page reacts to taps: it opens
 * LoginActivity and finishes this activity.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.utils.SPHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {


    private ViewPager guidePages;

    /**
     * Page views in display order; GuidePagerAdapter takes both its count and its views from this
     * list, so the list must be filled before setAdapter is called.
     */
    private List<ImageView> guideImgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPHelper.putBoolean(this, "first_login", false);

        setContentView(R.layout.activity_guide);
        initView();
    }

    public void initView() {
        guidePages = (ViewPager) findViewById(R.id.guide_view);
        // One LayoutParams object, MATCH_PARENT in both directions, is shared by all three images.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView guide0 = new ImageView(this);
        guide0.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView guide1 = new ImageView(this);
        guide1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageView guide2 = new ImageView(this);
        guide2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the third page has a listener, so the first two pages can only be swiped past.
        guide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so pressing back in
                // LoginActivity does not return here.
                WelcomeActivity.this.finish();
            }
        });

        guide0.setLayoutParams(params);
        Picasso.with(this).load(R.mipmap.guide_00).into(guide0);

        guide1.setLayoutParams(params);
        Picasso.with(this).load(R.mipmap.guide_02).into(guide1);


        guide2.setLayoutParams(params);
        Picasso.with(this).load(R.mipmap.guide_01).into(guide2);


        guideImgs.add(guide0);
        guideImgs.add(guide1);
        guideImgs.add(guide2);

        // The adapter is set after the three views are added; getCount then reports 3.
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        guidePages.setAdapter(guidePagerAdapter);

        guidePages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Non-static inner class so it can read the outer guideImgs list directly.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView instances are reused for the pager's whole life; addView throws
            // if a child still has a parent, so every add must be matched by the removeView in
            // destroyItem.
            container.addView(guideImgs.get(position));
            return guideImgs.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(guideImgs.get(position));
        }
    }
}
