/*
 * Shows the user's wallet: a list header with total assets, today's income, balance and avatar,
 * followed by a paged list of wallet records. Pull-to-refresh calls getMsg(1) and loadheaderinfo
 * together, and load-more calls getMsg with the current page. Each sends a Retrofit request on the
 * io scheduler and handles the result on the main thread. Both callbacks share the record list,
 * the page counter and two completion flags that decide when the refresh indicator may close.
 * PurseAdapter draws the shared list through ViewHolder rows.
 */
package com.evlalia.zizaihua.person.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.PurseBean;
import com.evlalia.zizaihua.bean.PurseConsumeBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 我的钱包 */
@SuppressWarnings("unused")
public class MyPurse extends YellowActivity {
    @Bind(R.id.listview)
    ListView listView;
    /**
     * These are looked up in the inflated list header, not in the activity layout.
     */
    TextView all, day, yuwallet; // 我的总资产,今日收入,我的余额
    PtrClassicFrameLayout listview_frame;
    /**
     * Holds the records PurseAdapter shows; a page-1 response clears it and later pages append to
     * it.
     */
    private List<PurseConsumeBean.WalletBean> list = new ArrayList<>();
    private PurseAdapter adapter;
    /**
     * Holds the next page for load-more. A page-1 response resets it to 1 and then increments it,
     * so after a refresh it is 2. The next load-more then requests page 2 and leaves it at 3.
     */
    int page = 1;
    ImageView headerImage;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_mypurse);
        getTopBar().setTitle("我的钱包");
        listView = (ListView) findViewById(R.id.listview);
        listview_frame = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        adapter = new PurseAdapter();
        View headView = getLayoutInflater().inflate(R.layout.activity_mypurse_listview_item_header, null);
        all = (TextView) headView.findViewById(R.id.all);
        day = (TextView) headView.findViewById(R.id.day);
        yuwallet = (TextView) headView.findViewById(R.id.yuwallet);
        headerImage = (ImageView) headView.findViewById(R.id.header_image);
        // Header data loads here and again on every pull-to-refresh, because the refresh handler
        // also calls this method.
        loadheaderinfo();
        // The header is added before setAdapter because older Android versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        // Load-more stays off until getMsg receives a full page of five records.
        listview_frame.setLoadMoreEnable(false);
        listview_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from page 1; getMsg clears the list and resets page
                // when that response arrives.
                getMsg(1);
                loadheaderinfo();
                Logger.e("加载开始");
            }
        });
        listview_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void loadMore() {
                Logger.e("加载更多");
                // Requests whatever page the last handled response left in page.
                getMsg(page);
            }
        });
        // Starts the first load through the refresh handler above, so page 1 and the header are
        // both requested when the screen opens.
        listview_frame.autoRefresh();
    }

    /**
     * Both flags are true when idle, and each loader clears its own flag before its request. The
     * header's onCompleted closes the refresh indicator only if the content flag is already true,
     * while a page-1 content response closes it directly.
     */
    boolean header_loading_complete_flage = true, content_loading_complete_flage = true;
    /** 加载头部的数据 */
    private void loadheaderinfo() {
        // The flag is cleared before the user check, so with no stored user id no request runs and
        // the flag stays false.
        header_loading_complete_flage = false;
        String uid = UserCache.getUid(this);
        if (TextUtils.isEmpty(uid)) {
            toast("请先登录");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userid", uid);
            RetrofitUtils.getInstance()
                    .create(UserApi.class)
                    .getPurseInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PurseBean>() {
                        @Override public void onCompleted() {
                            header_loading_complete_flage = true;
                            if (listview_frame != null && content_loading_complete_flage)
                                listview_frame.refreshComplete();
                        }

                        // Errors are ignored, so the header flag stays false and the header keeps
                        // its previous values.
                        @Override public void onError(Throwable e) { }

                        @Override public void onNext(PurseBean purseBean) {
                            Logger.e("头部加载完成");
                            BigDecimal bigDecimal;
                            // 总资产
                            if (TextUtils.isEmpty(purseBean.getAll()))
                                all.setText("0");
                            else {
                                // The server string is parsed as a decimal and rounded half-up to
                                // two places. For example, "12.345" becomes "12.35" and "3"
                                // becomes "3.00"; toPlainString avoids exponent notation. A
                                // non-numeric string makes the BigDecimal constructor throw.
                                bigDecimal = new BigDecimal(purseBean.getAll());
                                String s = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
                                all.setText(s);
                            }

                            //今日收入
                            if (TextUtils.isEmpty(purseBean.getDay())) {
                                // Empty values are shown differently: total and balance show "0",
                                // while today's income shows "0.00".
                                day.setText("0.00");
                            } else {
                                bigDecimal = new BigDecimal(purseBean.getDay());
                                String s = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
                                day.setText(s);
                            }
                            //我的余额
                            if (TextUtils.isEmpty(purseBean.getYuwallet())) {
                                yuwallet.setText("0");
                            } else {
                                // The balance is shown exactly as sent, with no rounding.
                                yuwallet.setText(purseBean.getYuwallet());
                            }
                            //头像
                            if (TextUtils.isEmpty(purseBean.getImage())) {
                                headerImage.setImageResource(R.mipmap.ic_user);
                            } else {
                                // The image field is a path relative to the app host. A failed
                                // load falls back to the default avatar, as an empty path does.
                                Picasso.with(MyPurse.this)
                                       .load("http://app.host.example" + purseBean.getImage())
                                       .error(R.mipmap.ic_user)
                                       .into(headerImage);
                            }
                        }
                    });
        }
    }

    /**
     * @param index 加载消费记录数据
     */
    private void getMsg(final int index) {
        // The flag is cleared first and set back to true in onCompleted or onError; it stays false
        // when no user id is stored.
        content_loading_complete_flage = false;
        String uid = UserCache.getUid(this);
        if (TextUtils.isEmpty(uid)) {
            toast("请先登录");
        } else {
            // A raw Map is used because the values mix a String user id with Integer size and
            // page. The size of 5 is the page length that the onNext checks compare against.
            Map map = new HashMap<>();
            map.put("userid", uid);
            map.put("size", 5);
            map.put("page", index);
            RetrofitUtils.getInstance()
                    .create(UserApi.class)
                    .getPurses(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PurseConsumeBean>() {
                        @Override public void onCompleted() { content_loading_complete_flage = true; }

                        @Override public void onError(Throwable e) {
                            content_loading_complete_flage = true;
                            // index decides which indicator to close: the refresh header for page
                            // 1, or the load-more footer for any other page.
                            if (index == 1) listview_frame.refreshComplete();
                            else listview_frame.loadMoreComplete(true);
                            Logger.e(e.getMessage());
                            // Every error is logged, but NullPointerException messages are not
                            // shown to the user.
                            if (!(e instanceof NullPointerException))
                                toast(e.getMessage());
                        }

                        @Override public void onNext(PurseConsumeBean bean) {
                            Logger.e("加载消费情况完成");
                            // A page-1 response replaces the list: it clears the list and resets
                            // page to 1. An empty or null wallet then returns early, leaving page
                            // at 1 and the list empty.
                            if (index == 1 && list != null) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                listview_frame.refreshComplete();
                                page = 1;
                                if (bean.getWallet() == null || bean.getWallet().size() == 0)
                                    return;
                            } else {
                                // Later pages close the load-more footer before their records are
                                // appended.
                                listview_frame.loadMoreComplete(true);
                            }
                            list.addAll(bean.getWallet());
                            if (bean.getWallet() != null) {
                                // Fewer than five records marks the last page: on later pages
                                // load-more is turned off and the footer is told no more data
                                // remains. A short page 1 leaves the load-more setting unchanged.
                                // A full page of exactly five turns load-more on, so a final full
                                // page is followed by one more request that returns fewer.
                                if (bean.getWallet().size() < 5) {
                                    if (index != 1) {
                                        listview_frame.setLoadMoreEnable(false);
                                        listview_frame.loadMoreComplete(false);
                                    }
                                    Logger.e("loadmoreComplete!!!!");
                                } else {
                                    listview_frame.setLoadMoreEnable(true);
                                    listview_frame.loadMoreComplete(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            Logger.e("加载消费情况完成" + bean.getWallet().size() + "---" + bean.getWallet().toString());
                            // page is incremented only after a response is handled, so a failed
                            // request leaves it unchanged and the next load-more asks for the same
                            // page again.
                            page++;
                        }
                    });
        }
    }

    /**
     * These row views are filled by ButterKnife.bind through MyPurse$ViewHolder$$ViewBinder.
     */
    @SuppressWarnings("unused") static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.type)
        TextView type;

        ViewHolder(View view) { ButterKnife.bind(this, view); }
    }

    /**
     * Serves the shared list. ListView places the header row before these positions, so position 0
     * here is the first record.
     */
    class PurseAdapter extends BaseAdapter {
        @Override public int getCount() { return list.size(); }

        @Override public Object getItem(int position) { return list.get(position); }

        @Override public long getItemId(int position) { return position; }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated and its holder stored as the view's tag; a reused row takes
            // its holder back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.pause_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            PurseConsumeBean.WalletBean bean = list.get(position);
            holder.name.setText(bean.getName());
            holder.date.setText(bean.getWal_pubtime());
            // The amount gets "+" when wal_state is "1" and "-" otherwise; for example, wal_num
            // "20" with state "1" shows "+20". With an empty wal_num the text is not set, so a
            // reused row keeps the amount of the record it showed before.
            if (!TextUtils.isEmpty(bean.getWal_num()))
                if (bean.getWal_state().equals("1")) {
                    holder.money.setText("+" + bean.getWal_num());
                } else
                    holder.money.setText("-" + bean.getWal_num());
            holder.type.setText(bean.getWal_content());
            return convertView;
        }
    }
}
