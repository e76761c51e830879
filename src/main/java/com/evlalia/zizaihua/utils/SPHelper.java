package com.evlalia.zizaihua.utils;

import android.content.Context;

/**
 * 封住了常用的SharedPreferences常用操作！
 */
public class SPHelper {

	/**
	 * Every helper uses the one private file "Nut". Each put calls commit(), which writes
	 * synchronously and blocks the caller until the disk write ends.
	 */
	public static final String SP_NAME = "Nut";//SharedPreferences 文件名
	/**
	 * These sentinels mean "absent": a stored "", -1 or -1L reads the same as a missing key in the
	 * contains methods.
	 */
	public static final String EMPTY_STRING_VALUE = "";//字符串空值
	public static final int EMPTY_INT_VALUE = -1;//整型空值
	public static final long EMPTY_LONG_VALUE = -1;//长整型空值

	/**
	 * 存入long值到SP
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @param in
	 *            值
	 */
	public static void putLong(Context context, String key, long in) {
		// The boolean result of commit() is discarded, so a failed write goes unreported.
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, in).commit();
	}


	/**
	 * 存入String值到SP
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @param value
	 *            值
	 */
	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}


	/**
	 * 存入int值到SP
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @param value
	 *            值
	 */
	public static void putInt(Context context, String key, int value) {
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/**
	 * 存入boolean值到SP
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @param value
	 *            值
	 */
	public static void putBoolean(Context context, String key, boolean value) {
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}


	/**
	 * 从SP中获取long值
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的long值
	 */
	public static long getLong(Context context, String key) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(key, EMPTY_LONG_VALUE);
	}



	/**
	 * 从SP获取String值
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的string值
	 */
	public static String getString(Context context, String key) {
		// A missing key returns "", never null from the default path, so containsString can call
		// equals safely.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, EMPTY_STRING_VALUE);
	}


	/**
	 * 从SP获取int值
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的int值
	 */
	public static int getInt(Context context, String key) {
		// The result of this first call is discarded; the next line does the read.
		context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, EMPTY_INT_VALUE);
	}

	/**
	 * 从SP获取int值，默认60
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的int值
	 */
	public static int getMyTimeInt(Context context, String key)
	{
		// Defaults to 60 when the key is missing, unlike getInt's -1.
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, 60);
	}

	/**
	 * 从SP获取int值，默认0
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的int值
	 */
	public static int getMyInt(Context context, String key)
	{
		// Defaults to 0 when the key is missing.
		return  context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	/**
	 * 从SP获取boolean值
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return 对应的boolean值
	 */
	public static boolean getBoolean(Context context, String key) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}



	/**
	 * 从SP获取boolean值
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @param defValue
	 *            默认值
	 * @return 对应的boolean值
	 */
	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}

	/**
	 * 清除long值，即重置为空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 */
	public static void clearLong(Context context, String key) {
		// Clearing writes the sentinel instead of removing the key.
		putLong(context, key, EMPTY_LONG_VALUE);
	}

	/**
	 * 清除String值，即重置为空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 */
	public static void clearString(Context context, String key) {
		putString(context, key, EMPTY_STRING_VALUE);
	}

	/**
	 * 清除int值，即重置为空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 */
	public static void clearInt(Context context, String key) {
		putInt(context, key, EMPTY_INT_VALUE);
	}

	/**
	 * 验证long值非空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return true：有值；false：无值。
	 */
	public static boolean containsLong(Context context, String key) {
		// Returns false for a long that really was stored as -1.
		return getLong(context, key) != EMPTY_LONG_VALUE;
	}

	/**
	 * 验证String值非空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return true：有值；false：无值。
	 */
	public static boolean containsString(Context context, String key) {
		// Returns false for a string that was stored as "".
		return !getString(context, key).equals(EMPTY_STRING_VALUE);
	}

	/**
	 * 验证int值非空。
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            关键字
	 * @return true：有值；false：无值。
	 */
	public static boolean containsInt(Context context, String key) {
		// Returns false for an int stored as -1, since getInt returns -1 when the key is missing.
		return getInt(context, key) != EMPTY_INT_VALUE;
	}

}
