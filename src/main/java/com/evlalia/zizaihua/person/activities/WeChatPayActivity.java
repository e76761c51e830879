/*
 * An empty class that declares no fields or methods.
 */
package com.evlalia.zizaihua.person.activities;

public class WeChatPayActivity {}
