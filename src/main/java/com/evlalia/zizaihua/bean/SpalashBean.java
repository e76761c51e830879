package com.evlalia.zizaihua.bean;

/**
 * Path of the splash image on the image host.
 */
public class SpalashBean {
}
