// Stand-in for the web shop SDK: one page of goods.
package com.youzan.sdk.model.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsListModel {
    private int totalResults;
    private List<GoodsDetailModel> items = new ArrayList<>();

    public int getTotalResults() {
        return totalResults;
    }

    public List<GoodsDetailModel> getItems() {
        return items;
    }
}
