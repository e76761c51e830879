// Stand-in for the web shop SDK: one item of goods.
package com.youzan.sdk.model.goods;

public class GoodsDetailModel {
    private String title;
    private String price;
    private String originPrice;
    private String picThumbUrl;
    private String detailUrl;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPicThumbUrl() {
        return picThumbUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
