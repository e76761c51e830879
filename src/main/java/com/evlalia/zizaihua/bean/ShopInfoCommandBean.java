package com.evlalia.zizaihua.bean;

/**
 * Evaluation summary of a shop, as ShopApi.getShopComment answers it; no app code reads its fields.
 */
public class ShopInfoCommandBean {
}
