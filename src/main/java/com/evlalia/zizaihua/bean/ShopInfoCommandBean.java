package com.evlalia.zizaihua.bean;

/**
 * Evaluation summary of a shop: how many evaluations (count) and their mean score.
 */
public class ShopInfoCommandBean {
}
