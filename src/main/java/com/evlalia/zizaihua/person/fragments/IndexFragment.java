/*
 * Shows the home list of shops: a rotating advert banner, then recommended shops followed by
 * nearby shops in a RecyclerView with pull-to-refresh and load-more. A reload goes through
 * getIndexList to getHotList, which on success or a parse error chains into getNearList, and
 * load-more calls getNearList with the stored page number. The filter fields (city, area,
 * business, state, sort and the coordinates) are shared state set by the popups, the sort menu and
 * EventBus events, and they are read when each request is built. datas holds the rows in display
 * order, and nowPosition marks where the nearby part starts, which the adapter uses to place
 * section headers. onCreateView binds views, registers events and fills the list machinery, and
 * onDestroyView undoes all of it.
 */
package com.evlalia.zizaihua.person.fragments;

import android.accounts.NetworkErrorException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.JsonSyntaxException;
import com.evlalia.nutand.utils.ViewUtil;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.bean.BannerBean;
import com.evlalia.zizaihua.bean.BusnessBean;
import com.evlalia.zizaihua.bean.IndexBean;
import com.evlalia.zizaihua.bean.NameId;
import com.evlalia.zizaihua.bean.ShopType;
import com.evlalia.zizaihua.person.activities.LoginActivity;
import com.evlalia.zizaihua.person.activities.PayActivity;
import com.evlalia.zizaihua.person.activities.ShangjiaInfo;
import com.evlalia.zizaihua.person.activities.WebAdvInfoActivity;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.evlalia.zizaihua.utils.UserCache;
import com.evlalia.zizaihua.utils.expandtab.ExpandTabView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.zbar.lib.CaptureActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the category popup's selection and dismiss listener; the area popup gets its own
 * anonymous listeners in initList.
 */
public class IndexFragment extends Fragment implements ExpandTabView.DismissListener, ExpandTabView.SelectedListener {
    @Bind(R.id.pay_tv)
    ImageView payTv;
    @Bind(R.id.qr_tv)
    ImageView qrTv;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.all_tv)
    TextView allTv;
    @Bind(R.id.area_tv)
    TextView areaTv;
    @Bind(R.id.first_tv)
    TextView firstTv;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.index_content_list)
    RecyclerView indexContentList;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;
    @Bind(R.id.des_tv)
    TextView desTv;
    /**
     * Sort menu content, inflated once in onCreateView and reused by every popup that showExpand
     * builds.
     */
    View sortView;
    /**
     * Kept for IndexAdapter.onCreateViewHolder, which inflates rows with it.
     */
    private LayoutInflater inflater;
    /**
     * Rows in display order: recommended shops first (nowPosition of them), then nearby pages
     * appended, plus a row whose count is "--11" when nothing nearby was found.
     */
    private List<IndexBean.AllEntity> datas = new ArrayList<>();
    private IndexAdapter indexAdapter;
    /**
     * Next nearby page to request. getHotList resets it to 1 on a page-1 reload or an error, and
     * getNearList increments it only when a non-empty page arrives. For example, a refresh loads
     * page 1 and sets it to 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sort key sent with the nearby query: the two sort menu items set "0" or "1", while the city
     * event and the category "all" entry clear it to empty.
     */
    private String sort = "0";
    /**
     * District id and sub-area id chosen in the area popup; empty strings are still sent as
     * parameters.
     */
    private String area = "";
    /**
     * Category id chosen in the category popup, sent as the state parameter.
     */
    private String state = "";
    private String business = "";
    /**
     * City id, added to requests only when non-empty; cityName is matched by name against the area
     * tree in getBusnessAreas.
     */
    private String city = "";
    private String cityName="";
    /**
     * Last location from update, 0.0 until a fix arrives; both go into the hot and nearby
     * requests.
     */
    private double lng = 0.0,ltg = 0.0;
    private int nowMenu = -1;

    /**
     * Number of recommended rows at the head of datas. 0 means no recommended section, so the
     * adapter puts the nearby header on row 0.
     */
    private int nowPosition=0;

    /**
     * Last sort popup built by showExpand; the sort item listeners dismiss it, and they can only
     * be tapped while it is shown.
     */
    public PopupWindow popupWindow;

    /**
     * Both popups are created in initList and refilled with fresh data each time their tab is
     * tapped.
     */
    private ExpandTabView typeExpandTab;
    private ExpandTabView areaExpandTab;

    private List bannerList;
    /**
     * The header/footer wrapper that the RecyclerView actually shows; indexAdapter supplies its
     * rows.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * Holds every request subscription so onDestroyView can cancel them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Sets up bound views, event registration, the saved city, the sort menu, the list machinery
     * and the banner request. Nothing here requests the list itself; it loads when a refresh
     * begins, such as the autoRefresh posted by update.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_index, null);
        this.inflater = inflater;
        // Must come before initList, which uses appbar, indexContentList and listViewFrame.
        ButterKnife.bind(this, layout);
        // Needed for the @Subscriber methods to receive events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // A saved city id and name override the empty defaults, so the first request is already
        // scoped to that city.
        String cityId=SPHelper.getString(getActivity(),"city_key_id");
        String cityname=SPHelper.getString(getActivity(),"city_locaiton_name");
        if(!TextUtils.isEmpty(cityId)){
            city=cityId;
        }
        if(!TextUtils.isEmpty(cityname)){
            cityName=cityname;
        }
        sortView = inflater.inflate(R.layout.layout_youxian, null);
        ImageView img00 = (ImageView) sortView.findViewById(R.id.img_00);
        ImageView img01 = (ImageView) sortView.findViewById(R.id.img_01);
        final TextView text00 = (TextView) sortView.findViewById(R.id.text_00);
        final TextView text01 = (TextView) sortView.findViewById(R.id.text_01);
        LinearLayout item00 = (LinearLayout) sortView.findViewById(R.id.item_00);
        LinearLayout item01 = (LinearLayout) sortView.findViewById(R.id.item_01);
        // First sort item: sort "0", highlights its own text, greys the other, reloads from page 1
        // and closes the popup.
        item00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstTv.setText("好评优先");
                text00.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                text01.setTextColor(getActivity().getResources().getColor(R.color.colorGrayDark));
                sort = "0";
                getIndexList(1);
                popupWindow.dismiss();
            }
        });
        // Second sort item: the same steps with sort "1" and the highlight swapped.
        item01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "1";
                getIndexList(1);
                firstTv.setText("离我最近");
                text01.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                text00.setTextColor(getActivity().getResources().getColor(R.color.colorGrayDark));
                popupWindow.dismiss();

            }
        });
        // Runs after binding because it attaches listeners to the bound views.
        initList();
        getBanner();
        return layout;
    }

    /**
     * City event: switches city id and name, clears every other filter and resets the three tab
     * labels, then reloads the list from page 1 and the banner for the new city.
     */
    @Subscriber(tag = "city_location")
    public void setCity(BusnessBean.BusinessBean city) {
        this.city = city.getBus_id();
        this.cityName=city.getBus_name();
        this.area = "";
        this.business = "";
        this.sort="";
        this.state="";
        this.allTv.setText("分类");
        this.areaTv.setText("商圈");
        this.firstTv.setText("排序");
        getIndexList(1);
        getBanner();
    }

    /**
     * Builds a new popup around the shared sort view each time. A focusable popup with a
     * background drawable closes on outside touches. A transparent ColorDrawable keeps that
     * background clear.
     */
    public void showExpand(View v){
        popupWindow = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Gives the banner one LocalImageHolderView page per advert, with the two indicator drawables
     * centred, and turns pages every 5000 ms. getBanner calls it with an empty list when there are
     * no adverts.
     */
    public void initBanner(List<BannerBean.AdvertEntity> paths) {
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, paths)
                .setPageIndicator(new int[]{R.drawable.ic_page_normal, R.drawable.ic_page_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(5000);
    }

    /**
     * Connects the list to the app bar, the adapter wrapper and the refresh/load-more frame, and
     * creates the two filter popups.
     */
    public void initList() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is on only while the app bar is fully expanded (offset 0); with
                // the bar scrolled up (negative offset) a downward drag does not start a refresh.
                if (verticalOffset >= 0) {
                    listViewFrame.setEnabled(true);
                } else {
                    listViewFrame.setEnabled(false);
                }

            }
        });
        indexContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        indexAdapter = new IndexAdapter();
        mAdapter = new RecyclerAdapterWithHF(indexAdapter);
        indexContentList.setAdapter(mAdapter);
        listViewFrame.setLoadMoreEnable(true);
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more asks for the page number kept in page, which getNearList advances only
                // after a non-empty reply.
                getNearList(page);
            }
        });
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // A pull or autoRefresh reloads everything from page 1 through the hot-then-nearby
                // chain.
                getIndexList(1);

            }
        });
        // The category popup reports to this fragment's selected and dismiss methods.
        typeExpandTab = new ExpandTabView<String>(getActivity());
        typeExpandTab.setSelectedListener(this);
        typeExpandTab.setDismissListener(this);
        areaExpandTab = new ExpandTabView<String>(getActivity());
        areaExpandTab.setDismissListener(new ExpandTabView.DismissListener() {
            @Override
            public void dismiss() {

            }
        });
        // An entry with no fid is a district: it becomes area with no business filter. An entry
        // with a fid is a sub-area: fid becomes area and id becomes business. For example a
        // sub-area with id "12" and fid "3" sends area=3, business=12.
        areaExpandTab.setSelectedListener(new ExpandTabView.SelectedListener() {
            @Override
            public void selected(NameId selected) {
                if (TextUtils.isEmpty(selected.fid)) {
                    area = selected.id;
                    business = "";
                } else {
                    area = selected.fid;
                    business = selected.id;
                }
                getIndexList(1);
                areaTv.setText(selected.name);
                areaExpandTab.dismiss();
            }
        });

    }

    /**
     * Location event: for the three failure types only a toast shows. Otherwise the saved city is
     * reread and the coordinates stored. Either way a refresh is posted 100 ms later, which starts
     * the PtrHandler set in initList and so getIndexList(1).
     */
    @Subscriber(tag = "frament.update_index")
    public void update(BDLocation location) {
        if (location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType() == BDLocation.TypeCriteriaException || location.getLocType() == BDLocation.TypeServerError) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_SHORT).show();
        } else {
            String cityId=SPHelper.getString(getActivity(),"city_key_id");
            String cityname=SPHelper.getString(getActivity(),"city_locaiton_name");
            if(!TextUtils.isEmpty(cityId)){
                city=cityId;
            }
            if(!TextUtils.isEmpty(cityname)){
                cityName=cityname;
            }
            lng=location.getLongitude();
            ltg=location.getLatitude();
        }
        listViewFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                listViewFrame.autoRefresh();
            }
        }, 100);
    }

        /**
         * Search event: the key is not read; it reloads from page 1 with the current filters.
         */
        @Subscriber(tag = "search")
        public void search(String key) {
            getIndexList(1);
        }

        /**
         * Fetches the area tree each time the area tab is tapped, builds the two-level lists for
         * the current city and opens the area popup. The request runs on the io scheduler, and its
         * callbacks run on the main thread.
         */
        public void getBusnessAreas () {
            subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getBusnessAreas().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BusnessBean>() {
                @Override
                public void onCompleted () {
                }

                @Override
                public void onError (Throwable e){
                    System.out.print("");
                    Toast.makeText(getActivity(), "获取商圈失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext (BusnessBean busnessBean){
                    if (busnessBean != null) {
                        String nowCity=cityName;
                        List<NameId> left = new ArrayList<NameId>();
                        List<List<NameId>> right = new ArrayList<List<NameId>>();

                        // only the districts of the current city are offered
                        for (BusnessBean.BusinessBean p : busnessBean.getBusiness()) {
                            // Cities are matched by name against cityName, so if no name matches,
                            // both lists stay empty and the popup opens with nothing in it.
                            if (!nowCity.equals(p.getBus_name()))continue;
                            for (BusnessBean.BusinessBean.ChildBean c : p.getChild()) {
                                NameId nameId0 = new NameId();
                                nameId0.id = c.getBus_id();
                                nameId0.name = c.getBus_name();
                                // An empty fid marks a district, which the area selected listener
                                // uses to tell districts from sub-areas.
                                nameId0.fid = "";
                                left.add(nameId0);
                                // Each left entry gets exactly one right list, empty when the
                                // district has no sub-areas, so both lists stay aligned by index.
                                List<NameId> rightTemp = new ArrayList<NameId>();
                                if (c.getSun() != null) {
                                    for (BusnessBean.BusinessBean.ChildBean.SunBean s : c.getSun()) {
                                        NameId nameId = new NameId();
                                        nameId.id = s.getBus_id();
                                        nameId.name = s.getBus_name();
                                        nameId.fid = s.getBus_fid();
                                        rightTemp.add(nameId);
                                    }
                                }
                                right.add(rightTemp);
                               }
                            // Only the first matching city is used.
                            break;
                        }
                        areaExpandTab.addData(left, right);
                        areaExpandTab.showExpand(allTv);
                    }
                }
            }));
        }

        /**
         * Requests one page of 10 nearby shops with the current filters and appends them to datas.
         * getHotList calls it with 1 after loading the recommended rows, and load-more calls it
         * with page.
         */
        public void getNearList ( final int p){
            Map<String, String> params1 = new HashMap<String, String>();
            params1.put("page", "" + p);
            // The size of 10 matches the check in onNext that treats a shorter page as the last
            // one.
            params1.put("size", "10");
            params1.put("sort", sort);
            params1.put("long", "" + lng);
            params1.put("lati", "" + ltg);
            params1.put("state", state);
            // Only city is left out when empty; area, business and state are always sent, even
            // when empty.
            if (!TextUtils.isEmpty(city)) {
                params1.put("city", city);
            }
            params1.put("area", area);
            params1.put("business", business);
            subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getIndex(params1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<IndexBean>() {
                @Override
                public void onCompleted () {
                    // Only a page-1 request ends the refresh here; load-more is ended in onNext.
                    if (p == 1) {
                        listViewFrame.refreshComplete();
                    }

                }

                @Override
                public void onError (Throwable e){
                    // Whatever the error, the running refresh or load-more indicator is stopped
                    // first; load-more is closed with true, as for a full page.
                    if (p == 1) {
                        listViewFrame.refreshComplete();
                    } else {
                        listViewFrame.loadMoreComplete(true);
                    }
                // A parse error on page 1 is treated like an empty result: the placeholder row and
                // a toast.
                if (e instanceof JsonSyntaxException) {
                    if (p == 1) {
                        IndexBean.AllEntity temp = new IndexBean.AllEntity();
                        temp.setCount("--11");
                        datas.add(temp);
                        indexAdapter.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "找不到更多店铺了", Toast.LENGTH_SHORT).show();
                    }
                }
                // On a network error the list is swapped for desTv, and tapping desTv reloads
                // through onClick.
                if (e instanceof NetworkErrorException){
                    listViewFrame.setVisibility(View.GONE);
                    desTv.setVisibility(View.VISIBLE);
                    desTv.setClickable(true);
                    desTv.setText("网络异常！\n点击重新加载！");
                }
                    Logger.e(e.getMessage());
                }

                @Override
                public void onNext (IndexBean indexBean){
                    // Any reply restores the list frame and hides the error text left by an
                    // earlier failure.
                    listViewFrame.setVisibility(View.VISIBLE);
                    desTv.setVisibility(View.GONE);
                    if (indexBean.getAll() != null) {
                        // Fewer than 10 rows marks the last page. For example, 7 rows on page 3
                        // are appended, page becomes 4 and load-more ends; 10 rows keep it on.
                        if (indexBean.getAll().size() < 10) {
                            listViewFrame.loadMoreComplete(false);
                        } else {
                            listViewFrame.loadMoreComplete(true);
                        }
                        // An empty page adds the placeholder only on page 1; an empty later page
                        // only ends load-more.
                        if (indexBean.getAll().size() == 0) {
                             if (p == 1) {
                                // "--11" marks the placeholder row shown when nothing is nearby
                                IndexBean.AllEntity temp = new IndexBean.AllEntity();
                                temp.setCount("--11");
                                datas.add(temp);
                                indexAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), "找不到更多店铺了", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            datas.addAll(indexBean.getAll());
                            mAdapter.notifyDataSetChanged();
                            // page advances only on a non-empty page, so a failed load-more
                            // retries the same page number.
                            page++;
                        }
                    } else {
                        // A reply without a list ends load-more; on page 1 it also hides the list
                        // frame and adds the placeholder row.
                        Logger.e("无数据index");
                        mAdapter.notifyDataSetChanged();
                        listViewFrame.loadMoreComplete(false);
                        if (p == 1) {
                            listViewFrame.setVisibility(View.GONE);
                            IndexBean.AllEntity temp = new IndexBean.AllEntity();
                            temp.setCount("--11");
                            datas.add(temp);
                            indexAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "找不到更多店铺了", Toast.LENGTH_SHORT).show();
                        }

                    }


                }


            }));

        }

        /**
         * Shows a login prompt only when no user id is cached. The positive button opens
         * LoginActivity and finishes the host activity, and the negative one just closes the
         * dialog.
         */
        public void promptLoginIfNeeded () {
            if (TextUtils.isEmpty(UserCache.getUid(getActivity()))) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle("您未登录，是否要登录？").setNegativeButton("待会再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }

    /**
     * Loads the recommended shops for the current city and location, puts them at the head of
     * datas, then chains getNearList(p) so the nearby rows follow them. The page and size
     * parameters are sent empty.
     */
    public void getHotList ( final int p){
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("page", "");
        params1.put("size", "");
        params1.put("long", "" + lng);
        params1.put("lati", "" + ltg);
        if(!TextUtils.isEmpty(city))
        params1.put("city", city);
        subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getHot(params1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<IndexBean>() {
            @Override
            public void onCompleted () {

            }

            @Override
            public void onError (Throwable e) {
                if (listViewFrame!=null&&listViewFrame.isRefreshing())
                listViewFrame.refreshComplete();
                // Any error drops the whole list and the recommended section and restarts paging.
                // Only a parse error goes on to load nearby shops.
                datas.clear();
                nowPosition = 0;
                page = 1;
                mAdapter.notifyDataSetChanged();
                if (e instanceof JsonSyntaxException) {
                    getNearList(p);
                }
                if (e instanceof NetworkErrorException){
                    listViewFrame.setVisibility(View.GONE);
                    desTv.setVisibility(View.VISIBLE);
                    desTv.setClickable(true);
                    desTv.setText("网络异常！\n点击重新加载！");
                }
                Logger.e(e.getMessage());
            }

            @Override
            public void onNext (IndexBean indexBean){
                listViewFrame.setVisibility(View.VISIBLE);
                desTv.setVisibility(View.GONE);
                // On page 1 the rows are cleared and paging restarts before new rows are added, so
                // a refresh replaces the list instead of appending to it.
                if (p == 1) {
                    datas.clear();
                    page = 1;
                }
                // the recommended shops come first; nowPosition is where the nearby list starts
                if (indexBean.getAll() != null) {
                    datas.addAll(indexBean.getAll());
                    // For example, 3 recommended shops give nowPosition 3, so row 3 is the first
                    // nearby shop and gets the nearby header.
                    nowPosition = indexBean.getAll().size();
                    mAdapter.notifyDataSetChanged();
                    if(nowPosition==0){

                    }
                } else {
                    // A reply without a list leaves no recommended section.
                    nowPosition = 0;
                    mAdapter.notifyDataSetChanged();
                }
                // The nearby request starts only after this reply is applied, so nearby rows are
                // always appended after the recommended ones.
                getNearList(p);
            }
        }));
    }

        /**
         * Receives clicks from the six bound views, dispatched by id. desTv reloads, and the pay
         * and scan buttons open their activities. The category and area tabs fetch their data
         * before opening a popup, and the sort tab opens the sort menu.
         */
        @OnClick({R.id.pay_tv, R.id.qr_tv, R.id.all_tv, R.id.area_tv, R.id.first_tv,R.id.des_tv,})
        public void onClick (View view){
            switch (view.getId()) {
                case R.id.des_tv:
                    getIndexList(1);

                    break;
                case R.id.pay_tv:
                    next(PayActivity.class);
                    break;
                case R.id.qr_tv:
                    next(CaptureActivity.class);
                    break;
                case R.id.all_tv:
                    getType();
                    break;
                case R.id.area_tv:
                    getBusnessAreas();
                    break;
                case R.id.first_tv:
                    showExpand(allTv);
                    break;

            }
        }

        /**
         * Undoes onCreateView: views unbound, events unregistered, pending requests cancelled.
         * clear, unlike unsubscribe, leaves the composite usable when the view is created again.
         */
        @Override
        public void onDestroyView () {
            super.onDestroyView();
            ButterKnife.unbind(this);
            EventBus.getDefault().unregister(this);
            subscriptions.clear();
        }

        @Override
        public void dismiss () {

        }

        /**
         * Starts the given activity with a plain intent that carries no extras.
         */
        public void next (Class clazz){
            Intent intent = new Intent();
            intent.setClass(getActivity(), clazz);
            getActivity().startActivity(intent);
        }

        public void showMenu () {

        }

        /**
         * Fetches shop categories each time the category tab is tapped and opens the category
         * popup with them, one left entry per category and its children as the right list.
         */
        public void getType () {
            subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getShopType().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ShopType>() {
                @Override
                public void onCompleted () {

                }

                @Override
                public void onError (Throwable e){
                    Logger.e(e.getMessage());
                }

                @Override
                public void onNext (ShopType shopType){
                    if (shopType != null) {
                        List<NameId> left = new ArrayList<NameId>();
                        List<List<NameId>> right = new ArrayList<List<NameId>>();
                        // A leading "all" entry with id "-1", which selected treats as clearing
                        // every filter.
                        NameId nameId00 = new NameId();
                        nameId00.id = "-1";
                        nameId00.name = "全部";
                        left.add(nameId00);
                        // A null right list for the "all" entry keeps right aligned with left.
                        right.add(null);
                        for (ShopType.MerchanttypeEntity p : shopType.getMerchanttype()) {
                            NameId nameId0 = new NameId();
                            nameId0.id = p.getMer_id();
                            nameId0.name = p.getMer_name();
                            left.add(nameId0);
                            List<NameId> rightTemp = new ArrayList<NameId>();
                            if (p.getChild() != null) {
                                for (ShopType.MerchanttypeEntity.ChildEntity c : p.getChild()) {
                                    NameId nameId = new NameId();
                                    nameId.id = c.getMer_id();
                                    nameId.name = c.getMer_name();
                                    rightTemp.add(nameId);
                                }
                            }
                            right.add(rightTemp);
                        }
                        typeExpandTab.addData(left, right);
                        typeExpandTab.showExpand(allTv);
                    }
                }
            }));
        }

    /**
     * Requests adverts for the cached user id. A failure or a missing advert list still calls
     * initBanner with an empty list, so the banner is set up either way.
     */
    public void getBanner() {
        subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class).getBanner(UserCache.getUid(getActivity())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BannerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
                List<BannerBean.AdvertEntity> l = new ArrayList<BannerBean.AdvertEntity>();
                initBanner(l);
            }

            @Override
            public void onNext(BannerBean b) {
                List<BannerBean.AdvertEntity> l = new ArrayList<BannerBean.AdvertEntity>();
                if (b != null && b.getAdvert() != null) {
                    initBanner(b.getAdvert());
                } else {
                    initBanner(l);
                }
            }
        }));
    }

    public void getAll() {

    }

    /**
     * Category popup callback: id "-1" clears every filter and resets the labels, and any other id
     * becomes state, the category filter. Both paths reload from page 1 and close the popup.
     */
    @Override
    public void selected(NameId selected) {
        if (selected.id.equals("-1")) {
            area = "";
            sort = "";
            state = "";
            business = "";
            allTv.setText("分类");
            areaTv.setText("商圈");
            firstTv.setText("好评");
            getIndexList(1);
            typeExpandTab.dismiss();
        } else {
            allTv.setText(selected.name);
            state = selected.id + "";
            getIndexList(1);
            typeExpandTab.dismiss();
        }

    }

    /**
     * One banner page: an ImageView filling the page, loaded from the advert's image path with the
     * launcher icon as placeholder and error image.
     */
    public class LocalImageHolderView implements Holder<BannerBean.AdvertEntity> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * A tap opens WebAdvInfoActivity with a URL built from the advert id for adv_state "1", or
         * the shop screen with adv_braid for "2"; other states do nothing.
         */
        @Override
        public void UpdateUI(Context context, int position, final BannerBean.AdvertEntity data) {
            Picasso.with(getActivity()).load("http://app.example"+data.getAdv_image()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getAdv_state().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebAdvInfoActivity.class);
                        intent.putExtra("url", "http://app.example/frontend.php/Index/infoAdvert?advid=" + data.getAdv_id());
                        startActivity(intent);
                    } else if (data.getAdv_state().equals("2")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ShangjiaInfo.class);
                        intent.putExtra("braid", data.getAdv_braid());
                        startActivity(intent);
                    }

                }
            });
        }

    }

    /**
     * Every reload goes through here: nowPosition is reset, and getHotList sets it again from its
     * reply before starting the nearby request.
     */
    public void getIndexList ( int p){
        nowPosition=0;
        getHotList(p);
    }

    /**
     * Renders datas with a single row layout; row 0 and row nowPosition can show a section header
     * in typeTv.
     */
    class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View convertView = inflater.inflate(R.layout.item_person_home, null);
                return new NormalViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                final NormalViewHolder holder = (NormalViewHolder) viewHolder;
                // A row whose count is "--11" is disabled, with its shop content hidden and the
                // nearby header text set.
                if(datas.get(position).getCount().equals("--11")){
                    holder.convertView.setEnabled(false);
                    holder.content.setVisibility(View.GONE);
                    holder.typeTv.setVisibility(View.VISIBLE);
                    holder.typeTv.setText("周边商家");
                }else {
                    holder.convertView.setEnabled(true);
                    holder.content.setVisibility(View.VISIBLE);
                    holder.typeTv.setVisibility(View.GONE);

                }
                // A tap opens the shop screen with its id, the current coordinates and its
                // distance; position is captured at bind time.
                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("braid", (datas.get(position).getBra_id()));
                        Logger.e("braid "+datas.get(position).getBra_id());
                        intent.putExtra("lng", lng);
                        intent.putExtra("ltg",ltg);
                        intent.putExtra("mi", datas.get(position).getMi());
                        intent.setClass(getActivity(), ShangjiaInfo.class);
                        startActivity(intent);
                    }
                });

                holder.goodsName.setText(datas.get(position).getBra_name());

                Picasso.with(getActivity()).load("http://app.example"+datas.get(position).getBra_image()).into(holder.goodsImg);
                holder.bili.setText("返" + datas.get(position).getSelinfo_cashback() + "%");
                // A missing money value is shown as 0.00.
                String money = datas.get(position).getMoney();
                if (money == null) {
                    money = "0";
                }
                if (datas.get(position).getType() != null) {
                    // Tag icons are rebuilt on every bind, so the recycled container is cleared
                    // first. Tags "1" to "4" each add a 16×14 dp icon with an 8 dp left margin;
                    // "0" and any other value add nothing.
                    holder.taLl.removeAllViews();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)ViewUtil.dip2px(getActivity(),16), (int)ViewUtil.dip2px(getActivity(),14));
                    params.setMargins((int)ViewUtil.dip2px(getActivity(),8), 0, 0, 0);
                    for (String tag : datas.get(position).getType()) {
                        switch (tag) {
                            case "0":

                                break;
                            case "1":
                                ImageView imageView = new ImageView(getActivity());
                                imageView.setImageResource(R.mipmap.zhe);
                                holder.taLl.addView(imageView, params);

                                break;
                            case "2":
                                ImageView imageView2 = new ImageView(getActivity());
                                imageView2.setImageResource(R.mipmap.hui2);
                                holder.taLl.addView(imageView2, params);
                                break;
                            case "3":
                                ImageView imageView3 = new ImageView(getActivity());
                                imageView3.setImageResource(R.mipmap.hui);
                                holder.taLl.addView(imageView3, params);
                                break;
                            case "4":
                                ImageView imageView4 = new ImageView(getActivity());
                                imageView4.setImageResource(R.mipmap.xian);
                                holder.taLl.addView(imageView4, params);

                                break;
                        }
                    }
                }

                // Distances under 1000 show with m, and others are divided by 1000 with truncation
                // and shown with km: 850 gives 850m, 2500 gives 2km.
                if(((int) datas.get(position).getMi())<1000) {
                    holder.address.setText((int) datas.get(position).getMi() + "m");

                }else {
                    holder.address.setText((int) datas.get(position).getMi()/1000 + "km");
                }
                // Money is rounded half up to two decimals: "3.456" gives 3.46 and "5" gives 5.00.
                // A non-numeric value throws NumberFormatException.
                BigDecimal bigDecimal=new BigDecimal(money.trim());
                String m=bigDecimal.setScale(2, RoundingMode.HALF_UP).toString();
                holder.fanxian.setText(m + "元");
                holder.yishouchu.setText("已售出" + datas.get(position).getCount());
                // The header is hidden first, then shown by position. With recommended rows, row 0
                // gets the recommended header and row nowPosition the nearby one; without them,
                // row 0 gets the nearby header. For example, with nowPosition 3, row 0 shows
                // recommended and row 3 shows nearby.
                holder.typeTv.setVisibility(View.GONE);

                if(nowPosition!=0) {
                    if(position==0){
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.typeTv.setText("重点推荐");
                    }
                    if (position == nowPosition) {
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.typeTv.setText("周边商家");
                    }
                }else{
                    if(position==0) {
                        holder.typeTv.setVisibility(View.VISIBLE);
                        holder.typeTv.setText("周边商家");
                    }
                }


        }

        @Override
        public int getItemCount() {
            // Returns 0 when datas is null and its size otherwise.
            return datas == null ? 0 : datas.size();
        }


        /**
         * Holds one row's views; ButterKnife.bind in the constructor fills the bound fields.
         */
        class NormalViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.goods_img)
            ImageView goodsImg;
            @Bind(R.id.goods_name)
            TextView goodsName;
            @Bind(R.id.address)
            TextView address;
            @Bind(R.id.fanxian)
            TextView fanxian;
            @Bind(R.id.bili)
            TextView bili;
            @Bind(R.id.yishouchu)
            TextView yishouchu;
            /**
             * The whole row view, used to enable or disable the row and to attach its click
             * handler.
             */
            View convertView;
            @Bind(R.id.type_tv)
            TextView typeTv;
            @Bind(R.id.tag_ll)
            LinearLayout taLl;
            @Bind(R.id.content_ll)
            LinearLayout content;
            public NormalViewHolder(View itemView) {
                super(itemView);
                convertView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }

        class TopViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public TopViewHolder(View itemView) {
                super(itemView);
                this.textView = new TextView(getActivity());

            }
        }
    }

}
