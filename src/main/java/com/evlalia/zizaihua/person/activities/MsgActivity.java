/*
 * Shows the user's messages in a pull-to-refresh list, loaded ten at a time by getMsg, whose
 * onNext resets or advances a shared page counter and turns load-more on or off by batch size.
 * Tapping a row hides its state icon, calls changeState and opens MsgInfo with the row's data and
 * position. A long press offers deletion through a dialog, and clear empties the list after the
 * server agrees. MsgInfo reports its own deletion by posting the position under "delete_msg",
 * which deleteMsg receives because onCreate registers with EventBus; onDestroy unregisters and
 * cancels the list requests.
 */
package com.evlalia.zizaihua.person.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.google.gson.JsonObject;
import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.utils.StatusTools;
import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.apis.IndexApi;
import com.evlalia.zizaihua.bean.ImageRespBean;
import com.evlalia.zizaihua.bean.IndexMsgBean;
import com.evlalia.zizaihua.utils.RetrofitUtils;
import com.evlalia.zizaihua.utils.UserCache;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *  message list
 */

public class MsgActivity extends Activity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.clear)
    TextView clear;
    @Bind(R.id.msg_list)
    ListView msgList;
    @Bind(R.id.list_view_frame)
    PtrClassicFrameLayout listViewFrame;


    /**
     * msgs is the one backing list shared by the adapter, getMsg, both delete paths, refresh and
     * clear; each change to it here is followed by notifyDataSetChanged.
     */
    private MsgAdapter msgAdapter;
    private List<IndexMsgBean.MessageEntity> msgs;
    /**
     * Next page for load-more to request. A non-null page-1 answer resets it to 1, and every
     * non-null batch then adds one; for example, a first load of 10 items leaves it at 2, so the
     * next loadMore asks for page 2.
     */
    private volatile int page = 1;

    /**
     * msg detail view
     * record clicked item position
     */
    int clickedPosition = -1;

    /** The message list requests, unsubscribed in onDestroy. */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_msg);
        // Binding must follow setContentView, because the binder looks the fields' views up in the
        // layout just set.
        ButterKnife.bind(this);
        // Registration lets deleteMsg receive the "delete_msg" posts from MsgInfo until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        StatusTools.initSystemBar(R.color.colorGrayPrimary, this);
        FitMiui.setStatusBarTextColor(this, 1);
        // initMsgList must run before the first getMsg so msgs, the adapter and the frame exist
        // when the answer arrives.
        initMsgList();
        getMsg(1, 10, UserCache.getUid(getApplication()));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only getMsg requests are in this set; delete, clear and changeState requests are not
        // cancelled here.
        subscriptions.unsubscribe();
    }

    /**
     * delete single msg
     *
     * @param msgid
     */
    public void deleteSingleMsg(String msgid) {
        // Removes the row at clickedPosition only when the server answers "succ". Any other answer shows
        // a toast, and errors show their message.
        RetrofitUtils.getInstance().create(IndexApi.class).deleteSingleMsg(UserCache.getUid(this), msgid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ImageRespBean>() {
                    @Override
                    public void onCompleted() {
                        return;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MsgActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ImageRespBean resp) {
                        if (resp.getRe().equals("succ")) {
                            // clickedPosition is an int, so this removes by index, not by object.
                            msgs.remove(clickedPosition);
                            msgAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(MsgActivity.this, "fail", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * init msg list
     */
    public void initMsgList() {
        // The list and adapter are created together; the adapter reads msgs directly rather than
        // holding its own copy.
        msgs = new ArrayList<IndexMsgBean.MessageEntity>();
        msgAdapter = new MsgAdapter();
        msgList.setAdapter(msgAdapter);
        // Load-more starts off and is turned on only by getMsg when a full batch of 10 arrives.
        listViewFrame.setLoadMoreEnable(false);
        listViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The rows are emptied at once, before the reload; the page-1 answer then resets
                // the counter in getMsg.
                msgs.clear();
                msgAdapter.notifyDataSetChanged();
                getMsg(1, 10, UserCache.getUid(getApplication()));
            }
        });
        listViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Uses the field page, which getMsg's onNext has already moved one past the last
                // page loaded.
                getMsg(page, 10, UserCache.getUid(getApplication()));
                Logger.e("加载更多完成");
            }
        });
    }


    /**
     * delete msg
     *
     * @param position
     */
    @Subscriber(tag = "delete_msg")
    public void deleteMsg(int position) {
        // -1 is MsgInfo's default when no position extra arrived, and is ignored. Otherwise the
        // entry is fetched at position and then removed as an object.
        if (position != -1) {
            IndexMsgBean.MessageEntity msg = msgs.get(position);
            msgs.remove(msg);
            msgAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.back, R.id.clear})
    public void onClick(View view) {
        // Both bound views route here; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                clearMsg();
                break;
            default:
                break;
        }
    }

    /**
     * clear all msg
     */
    public void clearMsg() {
        // Unlike getMsg, this request is not added to subscriptions.
        RetrofitUtils.getInstance().create(IndexApi.class).clearMsg(UserCache.getUid(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        return;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only "succ" in the "re" field clears the local list; other answers
                        // change nothing and show nothing, and errors are only logged.
                        if (jsonObject.get("re").getAsString().equals("succ")) {
                            msgs.clear();
                            msgAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * get message
     *
     * @param page
     * @param num
     * @param uid
     */
    public void getMsg(final int page, int num, String uid) {
        // The parameter page decides the path: 1 means a refresh, anything else a load-more.
        subscriptions.add(RetrofitUtils.getInstance().create(IndexApi.class)
                .getMsg(page, num, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndexMsgBean>() {
                    @Override
                    public void onCompleted() {
                        return;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                        // Closes whichever indicator started this request, the refresh header for
                        // page 1 or the load-more footer otherwise, then shows the error text.
                        if (page == 1) {
                            listViewFrame.refreshComplete();
                        } else {
                            listViewFrame.loadMoreComplete(true);
                        }
                        Toast.makeText(MsgActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(IndexMsgBean bean) {
                        if (bean.getMessage() != null) {
                            // The parameter page shadows the field, so MsgActivity.this.page is
                            // the counter. Here refreshComplete is reached only when page 1 comes
                            // back with a non-null list.
                            if (page == 1) {
                                msgs.clear();
                                MsgActivity.this.page = 1;
                                listViewFrame.refreshComplete();
                            }
                            msgs.addAll(bean.getMessage());
                            // A batch under 10 is taken as the last page. The check reads the
                            // counter, which the page-1 branch has just set to 1, so a short first
                            // page leaves load-more as it was. For example, page 2 returning 4
                            // items turns load-more off and finishes it with false, and the
                            // counter still moves on to 3.
                            if (bean.getMessage().size() < 10) {
                                if (MsgActivity.this.page != 1) {
                                    listViewFrame.setLoadMoreEnable(false);
                                    listViewFrame.loadMoreComplete(false);
                                }
                            } else {
                                // A full batch of 10 turns load-more on so the next scroll asks
                                // for the following page.
                                listViewFrame.setLoadMoreEnable(true);
                                listViewFrame.loadMoreComplete(true);
                            }

                            msgAdapter.notifyDataSetChanged();
                            MsgActivity.this.page++;
                        } else {
                            // A null list turns load-more off and leaves msgs, the counter and the
                            // adapter untouched.
                            listViewFrame.setLoadMoreEnable(false);
                            return;
                        }
                    }
                }));

    }

    /**
     * change msg state
     *
     * @param id
     */
    public void changeState(String id) {
        // The answer and any error are ignored; the row's icon was already hidden by the tap
        // before this call.
        RetrofitUtils.getInstance().create(IndexApi.class)
                .changeMsgState(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ImageRespBean>() {
                    @Override
                    public void onCompleted() {
                        return;
                    }

                    @Override
                    public void onError(Throwable e) {
                        return;
                    }

                    @Override
                    public void onNext(ImageRespBean imageRespBean) {
                        return;
                    }
                });
    }


    /**
     * msg list adpter
     */
    class MsgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards the case where the adapter is asked for its size before msgs exists.
            return msgs == null ? 0 : msgs.size();
        }

        @Override
        public Object getItem(int position) {
            return msgs == null ? null : msgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is its position, so ids shift when rows are removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated with its holder stored as the tag; a recycled row reuses the
            // holder from its tag instead of binding again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_msg, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final IndexMsgBean.MessageEntity msg = msgs.get(position);

            viewHolder.msgContent.setText(msg.getMt_content());

            viewHolder.msgTimestamp.setText(msg.getMes_pubtime());

            // The content is shown as HTML, with remote images loaded through the library's image
            // getter.
            viewHolder.msgContent.setHtmlFromString(msg.getMt_content(), new HtmlTextView.RemoteImageGetter());

            // State "1" shows the icon; any other value hides it, and INVISIBLE keeps the row's
            // layout unchanged.
            if (msg.getMes_state().equals("1")) {
                viewHolder.stateIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.stateIv.setVisibility(View.INVISIBLE);
            }
            /**
             * show delete msg dialog
             */
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The negative button is the one that deletes; the positive button only
                    // dismisses the dialog.
                    final AlertDialog dialog = new AlertDialog.Builder(MsgActivity.this)
                            .setTitle("是否删除")
                            .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The message id is looked up by position when the button is
                                    // pressed, not when the row was bound.
                                    RetrofitUtils.getInstance().create(IndexApi.class).deleteSingleMsg(UserCache.getUid(MsgActivity.this), msgs.get(position).getMes_id())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Observer<ImageRespBean>() {
                                                @Override
                                                public void onCompleted() {
                                                    return;
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Toast.makeText(MsgActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onNext(ImageRespBean resp) {
                                                    if (resp.getRe().equals("succ")) {
                                                        // Removes the entry captured when the row was bound,
                                                        // so it is found even if positions have shifted; if
                                                        // it is no longer in msgs, nothing is removed.
                                                        msgs.remove(msg);
                                                        msgAdapter.notifyDataSetChanged();
                                                    } else {
                                                        Toast.makeText(MsgActivity.this, "fail", Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                            });
                                }
                            })
                            .setPositiveButton("不删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();

                    // Returning true consumes the long press, so the row's tap listener does not
                    // also fire.
                    return true;
                }
            });

            // A final copy lets the tap listener reach this row's holder.
            final ViewHolder holder = viewHolder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the icon at once, without waiting for changeState's answer.
                    holder.stateIv.setVisibility(View.INVISIBLE);
                    changeState(msg.getMes_id());
                    Intent intent = new Intent();
                    intent.setClass(MsgActivity.this, MsgInfo.class);
                    intent.putExtra("time", msgs.get(position).getMt_pubtime());
                    intent.putExtra("content", msgs.get(position).getMt_content());
                    intent.putExtra("id", msg.getMes_id());
                    intent.putExtra("position", position);
                    // clickedPosition is what deleteSingleMsg removes; the same position goes to
                    // MsgInfo, which posts it back under "delete_msg" after deleting.
                    clickedPosition = position;
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.msg_timestamp)
            TextView msgTimestamp;
            @Bind(R.id.msg_content)
            HtmlTextView msgContent;
            @Bind(R.id.state_iv)
            ImageView stateIv;

            /**
             * Binds the three fields from the inflated row through the holder's binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
