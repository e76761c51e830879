/*
 * Shows one bill passed in through the intent. onCreate binds the views, reads the bill from the
 * "billdetailbean" extra, fills every field, and keeps the "url" extra for later screens. The bill
 * type decides the action row: type "1" shows a pay button that leads to SurePayActivity, type "4"
 * shows the comment view, and other types show neither. Both the top-bar back icon and the back
 * key open MyBill and finish this screen instead of using plain back navigation.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.bean.BillDetailBean;

public class BillDetail extends YellowActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.billcount)
    TextView billcount;
    @Bind(R.id.backmoney)
    TextView backmoney;
    @Bind(R.id.backpercent)
    TextView backpercent;
    @Bind(R.id.commentback)
    TextView commentback;
    @Bind(R.id.billdtype)
    TextView billdtype;
    @Bind(R.id.usebalance)
    TextView usebalance;
    @Bind(R.id.cashpay)
    TextView cashpay;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.getmoney)
    TextView getmoney;
    @Bind(R.id.comment)
    TextView comment;  //去评论或已评论
    @Bind(R.id.pay_right)
    TextView payRight; // 确认支付
    private String url;
    private BillDetailBean billBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNaContentView(R.layout.activity_billdetail);
        getTopBar().setTitle("账单详情");
        // Leaving through the icon opens MyBill again instead of returning to whatever screen lies
        // below.
        getTopBar().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next(MyBill.class);
                finish();
            }
        });

        ButterKnife.bind(this);

        // A missing extra gives null, and initview then throws on its first getter, so callers
        // must always pass a bill.
        billBean = getIntent().getParcelableExtra("billdetailbean");
        initview(billBean);

        // url is read after initview, but the pay and comment handlers read the field only when
        // clicked, and by then it holds the value.
        url = getIntent().getStringExtra("url");

    }

    /**
     * Maps codes "1" to "5" to labels. Any other code gives an empty string. A null type throws,
     * because a switch on a null String throws.
     */
    private String getState(String type) {

        String state = "";
        switch (type) {
            case "1":
                state = "待支付";
                break;
            case "2":
                state = "待确认";
                break;
            case "3":
                state = "交易失败";
                break;
            case "4":
                state = "交易成功";
                break;
            case "5":
                state = "退款";
                break;
        }
        return state;

    }

    private void initview(BillDetailBean billBean) {

        name.setText(billBean.getName());
        billcount.setText(billBean.getBillCount());
        backmoney.setText(billBean.getBackMoney());
        // For example, a value of "5" is shown as "5%".
        backpercent.setText(billBean.getBackpcesent() + "%");
        time.setText(billBean.getTime());
        number.setText(billBean.getNumber());
        cashpay.setText(billBean.getPaycache());
        billdtype.setText(getState(billBean.getBilltype()));
        //账单类型   1 待支付   2 待确认   3 消费失败   4消费成功   5退款
        if ("1".equals(billBean.getBilltype())) {
            comment.setVisibility(View.GONE);
            payRight.setVisibility(View.VISIBLE);
            payRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();

                    intent.setClass(BillDetail.this, SurePayActivity.class);
                    if (billBean != null) {
                        intent.putExtra("billBean", billBean);
                    }
                    // The url read in onCreate is passed on, so SurePayActivity gets the same
                    // value.
                    intent.putExtra("url", url);
                    if (billBean != null) {
                        intent.putExtra("bilid", billBean.getBilid());
                    }
                    startActivity(intent);
                }
            });

        } else if (billBean.getBilltype().equals("4")) {
            //判断是否评论 0 未评论 1 以评论
            if (billBean.getIsComment().equals("0")) {
                comment.setVisibility(View.VISIBLE);
                payRight.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
                comment.setText("已评价");
                comment.setEnabled(false);
                payRight.setVisibility(View.GONE);
            }
        } else {
            comment.setVisibility(View.GONE);
            payRight.setVisibility(View.GONE);
        }

        // commentback is set here and again below when it is nonzero.
        getmoney.setText(billBean.getGetMoney());
        commentback.setText(billBean.getCommentmoney());
        usebalance.setText(billBean.getUsebalance());
        String money = billBean.getCommentmoney();
        // The match is an exact string, so "0" hides the view but "0.00" would still show it.
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        if ("0".equals(money)) {
            commentback.setVisibility(View.INVISIBLE);
        } else {
            commentback.setText(money);
        }

    }


    /**
     * The comment view is clickable only for type "4" bills that are not yet reviewed.
     */
    @OnClick(R.id.comment)
    public void onClick() {
        // The same bill and url go to the comment screen as to the pay screen.
        Intent intent = new Intent(BillDetail.this, ConsumeCommentActivity.class);
        if (billBean != null) {
            intent.putExtra("billBean", billBean);
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so the default back handling never runs; finishing after starting
        // MyBill leaves MyBill on screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            next(MyBill.class);
            finish();
            return false;
        }
        // Every other key also returns false without calling super, so this activity handles no
        // keys through this method.
        return false;
    }
}
