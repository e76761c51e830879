/*
 * Shows the results for a search term passed in the launching Intent under "tiao". onCreate binds
 * the RecyclerView and attaches an IndexAdapter, then getIndexList builds request parameters from
 * the term, the first sticky EventBus event read as a BDLocation and a saved city id, and sends
 * one request through IndexApi. Results are appended to the shared datas list, which the adapter
 * reads for its count and every row; tapping a row opens ShangjiaInfo with that entry's fields.
 * The request's Subscription is kept so onDestroy can end it.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.base.WhiteActivity;
import com.evlalia.zizaihua.bean.IndexBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.SPHelper;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.EventType;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultActivity extends WhiteActivity {

    @Bind(R.id.index_content_list)
    RecyclerView indexContentList;
    /**
     * Shared by the network callback, which appends to it, and the adapter, which reads it; it
     * starts empty, so no rows show until a response arrives.
     */
    private List<IndexBean.AllEntity> datas = new ArrayList<>();
    private IndexAdapter indexAdapter;

    /**
     * Sent as the long and lati parameters; both stay 0.0, sent as "0.0", when no sticky event is
     * present.
     */
    Double lng = 0.0;
    Double ltg = 0.0;

    /** The search request, unsubscribed in onDestroy. */
    Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle("搜索结果");
        setNaContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        indexContentList.setLayoutManager(new LinearLayoutManager(this));
        indexAdapter = new IndexAdapter();
        indexContentList.setAdapter(indexAdapter);
        Bundle b = getIntent().getExtras();
        String tiao = b.getString("tiao");
        getIndexList(tiao);

    }

    public void getIndexList(String tiao) {
        // Only the first sticky event is read, and it is cast to BDLocation, so the first sticky
        // event posted must be a location.
        List<EventType> eventTypeList = EventBus.getDefault().getStickyEvents();
        if (eventTypeList != null && eventTypeList.size() != 0) {
            BDLocation event = (BDLocation) eventTypeList.get(0).event;
            lng = event.getLongitude();
            ltg = event.getLatitude();
        }

        Map<String, String> params = new HashMap<>();
        // Only page 1 with size 300 is requested; nothing here asks for later pages.
        params.put("page", "1");
        params.put("size", "300");
        params.put("tiao", tiao);
        params.put("long", "" + lng);
        params.put("lati", "" + ltg);
        String cityId = SPHelper.getString(this, "city_key_id");
        // The city parameter is left out entirely when no city id is saved.
        if (!TextUtils.isEmpty(cityId)) {
            params.put("city", cityId);
        }
        // The request runs on an io thread while the callbacks run on the main thread, which lets
        // onNext change datas and notify the adapter directly.
        subscription = RetrofitUtils.getInstance().create(IndexApi.class).getIndex(params).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<IndexBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
                toast("已经搜索不到了！");
            }

            @Override
            public void onNext(IndexBean indexBean) {
                // A null list and an empty list both toast; an empty list still falls through to
                // addAll and a notify, which leave the rows unchanged.
                if (indexBean.getAll() != null) {

                    if (indexBean.getAll().size() == 0) {
                        toast("已经搜索不到了！");
                    }
                    datas.addAll(indexBean.getAll());
                    indexAdapter.notifyDataSetChanged();
                } else {
                    toast("已经搜索不到了！");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates item_person_home; viewType is not consulted.
            View convertView = getLayoutInflater().inflate(R.layout.item_person_home, null);
            return new NormalViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final NormalViewHolder holder = (NormalViewHolder) viewHolder;
            // The listener is replaced on each bind so it reads the entry at the position this row
            // is currently showing.
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("braid", datas.get(position).getBra_id());
                    Logger.e("braid " + datas.get(position).getBra_id());
                    intent.putExtra("lng", datas.get(position).getBra_long());
                    intent.putExtra("ltg", datas.get(position).getBra_lati());
                    intent.putExtra("mi", datas.get(position).getMi());
                    intent.setClass(SearchResultActivity.this, ShangjiaInfo.class);
                    startActivity(intent);
                }
            });
            holder.goodsName.setText(datas.get(position).getBra_name());
            Picasso.with(SearchResultActivity.this).load("http://app.example" + datas.get(position).getBra_image()).into(holder.goodsImg);
            // getSelinfo_cashback() is shown between 返 and a percent sign.
            holder.bili.setText("返" + datas.get(position).getSelinfo_cashback() + "%");
            // A null getMoney() is shown as 0元.
            String money = datas.get(position).getMoney();
            if (money == null) {
                money = "0";
            }
            // A getMi() that truncates below 1000 is shown whole in m; otherwise it is rounded up,
            // divided by 1000 and shown with two decimals in km. E.g. 850.7 gives 850m, and 2500.3
            // gives 2501 / 1000 = 2.501, shown as 2.50km.
            if((int)datas.get(position).getMi()<1000){
                holder.address.setText(((int) datas.get(position).getMi() + "m"));
            }else {
                holder.address.setText(String.format("%.2f",Math.ceil(datas.get(position).getMi())/1000)+ "km");
            }

            holder.fanxian.setText(money + "元");
            holder.yishouchu.setText("已售出" + datas.get(position).getCount());
        }

        @Override
        public int getItemCount() {
            // The count follows datas, so it grows by each response's entries.
            return datas == null ? 0 : datas.size();
        }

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
             * The row's root view, kept so onBindViewHolder can put the click listener on the
             * whole row.
             */
            View convertView;

            public NormalViewHolder(View itemView) {
                super(itemView);
                convertView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
