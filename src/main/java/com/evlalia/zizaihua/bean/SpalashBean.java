package com.evlalia.zizaihua.bean;

/**
 * The splash image answer of LoginApi.spalash; no app code reads its fields.
 */
public class SpalashBean {
}
