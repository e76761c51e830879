/*
 * Shows the user's coupon cards in a pull-to-refresh list, fetched page by page from UserApi into
 * the shared list listc that CouponAdapter renders. A pull, or the automatic refresh just after
 * onCreate, asks for page 1 and replaces the list. A load more asks for the current page value and
 * appends, and each successful reply advances page. Load more is switched on only when a full page
 * of size items comes back. Tapping a card opens CouponDetail with that card's fields and color,
 * and the add button opens a dialog that redeems a code.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.utils.StatusTools;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.UserApi;
import com.evlalia.zizaihua.base.BaseJson;
import com.evlalia.zizaihua.bean.CardBeanPra;
import com.evlalia.zizaihua.bean.CouponBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCoupon extends Activity {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.add)
    TextView add;
    /**
     * Sent as the page size.
     */
    int size = 5;
    /**
     * Next page number to request. A page-1 reply resets it to 1 and every successful reply then
     * adds one, so after the first page arrives it holds 2.
     */
    int page = 1;
    /**
     * Largest list size seen so far by hasmore; a page-1 reply resets it to 1.
     */
    int recordedSize = 1;
    /**
     * Not bound by ButterKnife but looked up by hand in onCreate; its refresh and load-more
     * callbacks both drive getmsg.
     */
    PtrClassicFrameLayout listview_frame;
    private CouponAdapter adapter;
    /**
     * Backing list shared by the adapter, the item click handler and getmsg; ListView positions
     * index straight into it.
     */
    List<CouponBean.CardBean> listc = new ArrayList<>();

    /**
     * Returns true only when listc has grown beyond the recorded size, and then records the new
     * size. Example: with recordedSize 1 and 5 items, it returns true and records 5; a second call
     * with still 5 items returns false.
     */
    public boolean hasmore() {
        int temp = listc.size();
        if (temp > recordedSize) {
            recordedSize = temp;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acitivity_mycoupon);
        StatusTools.initSystemBar(R.color.colorPrimary, this);
        FitMiui.setStatusBarTextColor(this, 1);
        ButterKnife.bind(this);
        listview_frame = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        // Load more stays off until a reply holds a full page, so a short first page never enables
        // the footer.
        listview_frame.setLoadMoreEnable(false);
        adapter = new CouponAdapter();
        listview.setAdapter(adapter);
        listview_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Logger.e("下拉加载");
                // A pull always asks for page 1, whose reply clears the list before adding.
                getmsg(1);
            }
        });
        listview_frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                Logger.e("加载更多");
                // Uses the page field as already advanced by the previous successful reply.
                getmsg(page);
            }
        });
        // Starts the first load without a user pull: autoRefresh runs the handler's
        // onRefreshBegin, which requests page 1.
        listview_frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview_frame.autoRefresh();
            }
        }, 100);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCoupon.this, CouponDetail.class);
                // The position indexes listc directly because no header views are added to the
                // list.
                CouponBean.CardBean cardBean = listc.get(position);
                CardBeanPra cardBeanPra = new CardBeanPra(cardBean.getBra_name(), cardBean.getBra_image(), cardBean.getCar_content(), cardBean.getCar_time(), cardBean.getCrec_id() + "");
                intent.putExtra("couponbean", cardBeanPra);
                intent.putExtra("braid",cardBean.getBra_id());
                // The color defaults to white, and car_color is read as comma separated red, green
                // and blue. Example: "255, 128, 0" gives Color.rgb(255, 128, 0). Fewer than three
                // parts or a non-numeric part throws inside the try and is swallowed, leaving
                // white.
                int color;
                color = Color.parseColor("#FFFFFF");
                String[] colors = cardBean.getCar_color().split(",");
                try {
                    color = Color.rgb(Integer.valueOf(colors[0].trim()), Integer.valueOf(colors[1].trim()), Integer.valueOf(colors[2].trim()));

                } catch (Exception e) {
                }
                intent.putExtra("color", color);
                intent.putExtra("des", cardBean.getCar_content());
                // The crec id goes both inside the CardBeanPra as a string and here as its own
                // extra.
                intent.putExtra("crecid",cardBean.getCrec_id());
                startActivity(intent);

            }
        });
    }

    public void toast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    //获取卡片包列表
    public void getmsg(final int index) {
        // Sends the user id from UserCache, the page size and the requested page index. The call
        // runs on the io scheduler and delivers on the main thread, so onNext can update views and
        // listc.
        String uid = UserCache.getUid(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", uid);
        map.put("size", "" + size);
        map.put("page", "" + index);
        RetrofitUtils.getInstance().create(UserApi.class).getCouponInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CouponBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the list and page are left as they were; the refresh header or the
                // load-more footer is stopped.
                Logger.e(e.getMessage());
                if (listview_frame != null) {
                    if (1 == index) {
                        listview_frame.refreshComplete();
                    } else {
                        listview_frame.loadMoreComplete(true);
                    }
                }
            }

            @Override
            public void onNext(CouponBean couponBean) {
                // A page-1 reply replaces everything: the list is cleared, the hasmore baseline
                // and page are reset, and the refresh header is stopped.
                if (1 == index) {
                    listc.clear();
                    recordedSize = 1;
                    page = 1;
                    listview_frame.refreshComplete();
                }
                listc.addAll(couponBean.getCard());
                try {
                    // A short page means there is no more data, so load more is turned off, except
                    // on page 1 where its state is left alone. Example with size 5: page 1 returns
                    // 5 items, so load more turns on and page becomes 2; page 2 returns 3 items,
                    // so load more turns off and page becomes 3.
                    if (couponBean.getCard().size() < size) {
                        if (page != 1) {
                            listview_frame.setLoadMoreEnable(false);
                            listview_frame.loadMoreComplete(false);
                        }
                    } else {
                        listview_frame.setLoadMoreEnable(true);
                        listview_frame.loadMoreComplete(true);
                    }

                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
                adapter.notifyDataSetChanged();
                // Incremented after every reply including page 1, so the next load more asks for
                // the page after the one just shown.
                page++;
            }
        });
    }

    /**
     * Bound to back and add through MyCoupon$$ViewBinder: back closes the screen and add opens the
     * redeem dialog.
     */
    @OnClick({R.id.back, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                final View dlg = getLayoutInflater().inflate(R.layout.dlg_add_coupou, null);
                final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).setView(dlg).create();
                Window window = alertDialog.getWindow();
                // Clears the window's default background so only the inflated layout draws.
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                final EditText trade_code = (EditText) dlg.findViewById(R.id.trade_code);
                final TextView sure = (TextView) dlg.findViewById(R.id.sure_tv);
                TextView dismiss = (TextView) dlg.findViewById(R.id.dismiss);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty code only shows a toast and keeps the dialog open.
                        if (TextUtils.isEmpty(trade_code.getText().toString())) {
                            Toast.makeText(MyCoupon.this, "未输入兑换券码！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The result comes later as a toast from the observer. A re value of
                            // succ counts as success, and any other value or an error counts as
                            // failure.
                            RetrofitUtils.getInstance().create(UserApi.class).addCopou(UserCache.getUid(MyCoupon.this), trade_code.getText().toString()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseJson>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast("失败");
                                }

                                @Override
                                public void onNext(BaseJson baseJson) {
                                    if (baseJson.getRe().equals("succ")) {
                                        toast("成功！");
                                    } else {
                                        toast("失败");
                                    }
                                }
                            });
                            // The dialog and the activity close right after subscribing, without
                            // waiting for the reply.
                            alertDialog.dismiss();
                            finish();
                        }
                    }
                });
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Count and items come straight from listc, so the notifyDataSetChanged call in getmsg is what
     * makes new rows appear.
     */
    class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listc.size();
        }

        @Override
        public Object getItem(int position) {
            return listc.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a view is inflated and its ViewHolder stored as the tag only when
            // convertView is null, and otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.mycoupon_cardview, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CouponBean.CardBean cardBean = listc.get(position);
            // car_image is appended directly after the fixed host to form the image URL.
            Picasso.with(MyCoupon.this).load("http://app.coupon-host.example" + cardBean.getCar_image()).into(viewHolder.imageimage);
            viewHolder.header.setText(cardBean.getBra_name());
            String[] colors = cardBean.getCar_color().split(",");
            // Uses the same color parsing as the click handler: three comma separated channels,
            // with white on any parse failure.
            int color = Color.parseColor("#FFFFFF");
            try {
                color = Color.rgb(Integer.valueOf(colors[0].trim()), Integer.valueOf(colors[1].trim()), Integer.valueOf(colors[2].trim()));

            } catch (Exception e) {
            }
            viewHolder.bg.setCardBackgroundColor(color);
            viewHolder.titletitle.setText(cardBean.getCar_title());
            return convertView;
        }
    }

    /**
     * Static, so it keeps no reference to the activity; MyCoupon$ViewHolder$$ViewBinder fills its
     * views from the row.
     */
    static class ViewHolder {
        @Bind(R.id.imageimage)
        ImageView imageimage;
        @Bind(R.id.header)
        TextView header;
        @Bind(R.id.titletitle)
        TextView titletitle;
        @Bind(R.id.bg)
        CardView bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
