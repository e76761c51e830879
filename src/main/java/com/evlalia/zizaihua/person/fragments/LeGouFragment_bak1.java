/*
 * Lists on-sale goods fetched through the Youzan SDK in a ListView. onCreateView builds the
 * QuickAdapter, attaches it to the list, installs a click handler, and then starts the
 * asynchronous GoodsOnSaleQuery. onSuccess pushes the returned items into the same adapter with
 * setData. Tapping a row passes that item's detail URL to LoginWebActivity under the "URL" extra.
 */
package com.evlalia.zizaihua.person.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.AutoViewHolder;
import com.evlalia.zizaihua.base.QuickAdapter;
import com.evlalia.zizaihua.person.activities.LoginWebActivity;
import com.squareup.picasso.Picasso;
import com.youzan.sdk.http.engine.OnQuery;
import com.youzan.sdk.http.engine.QueryError;
import com.youzan.sdk.http.query.GoodsOnSaleQuery;
import com.youzan.sdk.model.goods.GoodsDetailModel;
import com.youzan.sdk.model.goods.GoodsListModel;
import com.youzan.sdk.web.plugin.YouzanBrowser;

public class LeGouFragment_bak1 extends Fragment {


    YouzanBrowser mWebView;

    String URL_HOMEPAGE = "https://wap.koudaitong.com/v2/showcase/homepage?alias=YOUR_SHOP_ALIAS";

    /**
     * Read both by the ListView and by the query callback, so initAdapter must run before
     * queryData.
     */
    private QuickAdapter<GoodsDetailModel> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_legou_new, null);
        initAdapter();
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(parent != null) {
                    // The item is looked up through the parent's adapter; the instanceof check
                    // skips anything that is not a GoodsDetailModel, and nothing happens for such
                    // a row.
                    Object obj = parent.getAdapter().getItem(position);
                    if(obj != null && obj instanceof GoodsDetailModel) {
                        GoodsDetailModel item = (GoodsDetailModel) obj;
                        Intent intent = new Intent(getActivity(), LoginWebActivity.class);
                        intent.putExtra("URL",item.getDetailUrl());
                        startActivity(intent);
                    }
                }
            }
        });
        queryData();

        return view;
    }

    private void initAdapter() {
        adapter = new QuickAdapter<GoodsDetailModel>(R.layout.adapter_goods_item) {
            @Override
            public void bindView(Context context, AutoViewHolder autoViewHolder, int position, GoodsDetailModel goodsModel) {
                // Picasso cancels any earlier request bound to the same ImageView before loading
                // the new thumbnail into it.
                Picasso.with(getActivity()).load(goodsModel.getPicThumbUrl())
                        .into(autoViewHolder.getImageView(R.id.goods_item_thumb_img));
                autoViewHolder.getTextView(R.id.goods_item_title).setText(goodsModel.getTitle());
                // The price string is prefixed with a yen sign, so a price of "9.90" becomes
                // "¥9.90".
                autoViewHolder.getTextView(R.id.goods_item_now_price).setText(String.format("¥%s", goodsModel.getPrice()));

                // The original price is shown only when it is non-empty; an empty value gives a
                // blank field.
                if (!TextUtils.isEmpty(goodsModel.getOriginPrice())) {
                    TextView goodOriginPrice = autoViewHolder.getTextView(R.id.goods_item_origin_price);
                    goodOriginPrice.setText(String.format("¥%s", goodsModel.getOriginPrice()));
                    // setFlags replaces all paint flags, so strike-through and anti-aliasing are
                    // set together to keep text smoothing while crossing out the old price.
                    goodOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    autoViewHolder.getTextView(R.id.goods_item_origin_price).setText("");
                }
            }
        };
    }

    private void queryData() {
        /**
         * 获取店铺商品的接口
         */
        GoodsOnSaleQuery goodsOnSaleQuery = new GoodsOnSaleQuery();
        // Only page 1 is requested with a page size of 100, so at most 100 goods are ever listed.
        goodsOnSaleQuery
                .put("page_no", 1)
                .put("page_size", 100)
                .post(new OnQuery<GoodsListModel>() {
                    @Override
                    public void onFailed(QueryError queryError) {
                        // The callback can arrive after the fragment has detached, when
                        // getActivity returns null; the Toast is then skipped because it needs a
                        // Context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), queryError.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    /**
                     * success 调用参数的第一个model是goodsListModel
                     */
                    @Override
                    public void onSuccess(GoodsListModel goodsListModel) {
                        // A zero total shows a "数据为空" toast and leaves the adapter's existing data
                        // unchanged; otherwise getItems replaces the adapter contents.
                        if (goodsListModel.getTotalResults() != 0) {
                            adapter.setData(goodsListModel.getItems());
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
