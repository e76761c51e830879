/*
 * Holds two shared constants: a name string and the version number 1.
 */
package com.evlalia.zizaihua.db;

public class Db {

    public static final String NAME = "woleyi";
    public static final int VERSION = 1;
}
