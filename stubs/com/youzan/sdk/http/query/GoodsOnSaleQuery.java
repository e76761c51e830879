// Stand-in for the web shop SDK: the query for the goods on sale. The web shop is not
// reachable here, so it always answers onFailed.
package com.youzan.sdk.http.query;

import android.os.Handler;
import android.os.Looper;

import com.youzan.sdk.http.engine.OnQuery;
import com.youzan.sdk.http.engine.QueryError;
import com.youzan.sdk.model.goods.GoodsListModel;

public class GoodsOnSaleQuery {
    /** The parameters would go to the web shop; with none to reach they are not kept. */
    public GoodsOnSaleQuery put(String key, Object value) {
        return this;
    }

    public void post(final OnQuery<GoodsListModel> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(new QueryError("商城在此无法连接"));
            }
        });
    }
}
