/*
 * Shows the signed-in user's bills as a paged list with pull-to-refresh, load-more, an evaluation
 * label per row and long-press deletion. getMsg sends the user id, page and page size to the bill
 * service on an IO thread. On the main thread it either replaces the shared list (page 1) or
 * appends to it, then advances the page field. The refresh handler, the load-more listener,
 * onCreate, onResume, onNewIntent and the event-bus subscriber all go through getMsg and share
 * that list, the page field and the adapter. Tapping a row opens the detail screen, and
 * long-pressing a state 4 bill offers to delete it on the server.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.evlalia.zizaihua.apis.BillApi;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.BillBeans;
import com.evlalia.zizaihua.bean.BillDetailBean;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBill extends YellowActivity {
    /**
     * Pull-to-refresh container. refreshComplete ends the spinner for a page-1 request, and
     * loadMoreComplete ends it for any later page.
     */
    PtrClassicFrameLayout listViewFrame;
    BillAdapter adapter = null;
    /**
     * Page size sent to the server.
     */
    int size = 10;
    /**
     * Next page to request on load-more. A page-1 reply resets it to 1 and every successful reply
     * then increments it, so it is 2 after a refresh and 3 after one more load. onError leaves it
     * unchanged.
     */
    public int page = 1;
    ListView listview = null;
    /**
     * Rows backing the adapter. Only a page-1 reply clears it, and a successful delete removes one
     * entry.
     */
    List<BillBeans.BillBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_mybill);
        getTopBar().setTitle("我的账单");
        // Lets updateMsg receive "update_comment" events; onDestroy undoes the registration.
        EventBus.getDefault().registerSticky(this);
        listview = (ListView) findViewById(R.id.listview);
        listViewFrame = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        adapter = new BillAdapter();
        listview.setAdapter(adapter);
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down requests page 1, which on success clears and reloads the list.
                getMsg(1);
                Logger.e("加载开始");
            }
        });
        // Load-more stays off until a reply returns a full page of size rows.
        listViewFrame.setLoadMoreEnable(false);
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Uses the field page, which points past the last page loaded.
                getMsg(page);
            }
        });
        // page is still 1 here, and onResume, which runs after onCreate, also requests page 1.
        getMsg(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 账单状态转换
     *
     * @param state 在线交易状态 1待支付 2待确认 3交易失败  4交易成功 5退款
     * @return 状态文字，未知状态为空字符串
     */
    private String getState(int state) {
        String sta = "";
        switch (state) {
            case 1:
                sta = "待支付";
                break;
            case 2:
                sta = "待确认";
                break;
            case 3:
                sta = "交易失败";
                break;
            case 4:
                sta = "交易成功";
                break;
            case 5:
                sta = "退款";
                break;
        }

        return sta;
    }

    /**
     * 设立page实现加载和刷新
     *
     * @param page 要加载的页码，1 表示刷新
     */
    private void getMsg(int page) {
        // A null or empty uid stops here with a login toast. No request is sent, so the list and
        // the page field keep their values.
        String uid = UserCache.getUid(this);
        if (TextUtils.isEmpty(uid)) {
            toast("请先登录");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userid", uid);
            map.put("page", "" + page);
            map.put("size", "" + size);
            // The request runs on an IO thread and the observer methods run on the main thread, so
            // list and adapter are only touched on the UI thread.
            RetrofitUtils.getInstance().create(BillApi.class)
                    .getBill(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BillBeans>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        // The refresh or the load-more is finished here. The field page is not
                        // advanced, so the next load-more asks for the same page again.
                        if (1 == page) {
                            listViewFrame.refreshComplete();
                        } else {
                            listViewFrame.loadMoreComplete(true);
                        }
                    } catch (Exception e1) {
                        toast(e1.getMessage());
                    }
                }

                @Override
                public void onNext(BillBeans billBeans) {
                    // The parameter page, not the field, decides between refresh and append: a
                    // page-1 reply replaces the list, and any other page appends to it.
                    if (1 == page) {
                        list.clear();
                        MyBill.this.page = 1;
                        listViewFrame.refreshComplete();
                    } else {
                        listViewFrame.loadMoreComplete(true);
                    }
                    list.addAll(billBeans.getBill());
                    // Fewer than size rows means no more data, and load-more is switched off, but
                    // only when the field page is not 1. A full page turns load-more on. Example:
                    // a page-2 load returning 7 bills disables it, while one returning 10 keeps it
                    // on. A short page-1 reply leaves the load-more setting as it was.
                    if (billBeans.getBill().size() < size) {
                        if (MyBill.this.page != 1) {
                            listViewFrame.setLoadMoreEnable(false);
                            listViewFrame.loadMoreComplete(false);
                        }
                    } else {
                        listViewFrame.setLoadMoreEnable(true);
                        listViewFrame.loadMoreComplete(true);
                    }
                    adapter.notifyDataSetChanged();
                    // Advanced only after the rows are in, so the next load-more asks for the
                    // following page.
                    MyBill.this.page++;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1.
        getMsg(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getMsg(1);
    }

    @Subscriber(tag = "update_comment")
    public void updateMsg(String s) {
        getMsg(1);
    }

    class BillAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public BillBeans.BillBean getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                // Rows are inflated once and then recycled. The holder is stored as the tag, so a
                // reused convertView skips the view lookups.
                convertView = getLayoutInflater().inflate(R.layout.activity_mybill_listview_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BillBeans.BillBean billBean = list.get(position);
            viewHolder.texsssssssss.setText(billBean.getBra_name());
            // The bill's image path is appended to a fixed base address before Picasso loads it
            // into the row.
            String rooturl = "http://app.example";
            rooturl += billBean.getBra_image();
            Picasso.with(MyBill.this).load(rooturl).into(viewHolder.image);
            viewHolder.count.setText("数量：" + billBean.getBil_num());
            viewHolder.countvalue.setText("总价：" + billBean.getBil_money());
            viewHolder.date.setText(billBean.getBil_pubtime());
            // Integer.parseInt throws NumberFormatException if the state string is not a number.
            viewHolder.type.setText(getState(Integer.parseInt(billBean.getBil_state())));
            int ifEva = billBean.getIfEva();//是否评价
            // Only state "4" shows the evaluation label: ifEva 0 shows the prompt to evaluate, and
            // 1 marks the bill as evaluated. Every other case hides the label. The GONE branch is
            // needed because a recycled row may still show the label from an earlier bill.
            if (billBean.getBil_state().equals("4") && ifEva == 0) {
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.textView.setText("评价");
            } else if (billBean.getBil_state().equals("4") && ifEva == 1) {
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.textView.setText("已评价");
            } else {
                viewHolder.textView.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, so a recycled row acts on its current
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyBill.this, BillDetail.class);
                    // Reads the row by position at click time and copies its fields into a
                    // BillDetailBean for the detail screen.
                    BillBeans.BillBean billBean = list.get(position);
                    BillDetailBean billDetailBean = new BillDetailBean(billBean.getIfEva() + "", billBean.getBil_id(), billBean.getBil_mymoney(), billBean.getBil_bacid(), billBean.getBil_money(), billBean.getBil_state(), billBean.getBil_commoney(), billBean.getBil_money(), billBean.getBra_name(), billBean.getBil_orderstr(), billBean.getBil_cash(), billBean.getBil_pubtime(), billBean.getBil_balance(), billBean.getUser_id() + "");
                    billDetailBean.setGetMoney(billBean.getBil_mymoney());
                    billDetailBean.setBackpcesent(billBean.getBil_bacid());
                    intent.putExtra("billdetailbean", billDetailBean);
                    // The image path is passed without the base address that the row adds to it.
                    intent.putExtra("url", billBean.getBra_image());
                    startActivity(intent);
                }
            });

            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only state "4" bills offer deletion; their dialog consumes the long press, so
                    // the row's click does not follow. Other rows leave it unconsumed.
                    if (billBean.getBil_state().equals("4")) {
                        // The delete action sits on the negative button and the keep choice on the
                        // positive one.
                        AlertDialog dialog = new AlertDialog.Builder(MyBill.this)
                                .setTitle("是否删除")
                                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletion is keyed by the bill id as a string, and the
                                        // reply is handled on the main thread.
                                        RetrofitUtils.getInstance().create(BillApi.class).deleteBill(billBean.getBil_id() + "").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ImageRespBean>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                toast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(ImageRespBean resp) {
                                                // Only a "succ" reply removes the row locally.
                                                // On an error the row stays.
                                                if (resp.getRe().equals("succ")) {
                                                    toast("删除成功！");
                                                    // Removes the bean captured when the row was bound,
                                                    // then redraws the list.
                                                    list.remove(billBean);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                    }
                                }).setPositiveButton("不删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        return true;
                    }
                    return false;
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.texsssssssss)
            TextView texsssssssss;
            @Bind(R.id.textView)
            TextView textView;
            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.count)
            TextView count;
            @Bind(R.id.countvalue)
            TextView countvalue;
            @Bind(R.id.date)
            TextView date;
            @Bind(R.id.type)
            TextView type;

            ViewHolder(View view) {
                // Fills the annotated fields through the matching binder; a missing id throws
                // here, when the row is first inflated.
                ButterKnife.bind(this, view);
            }
        }
    }

}
