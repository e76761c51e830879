/*
 * Three public string fields, name, id and fid, set directly with no accessors. The no-arg
 * constructor leaves all three null.
 */
package com.evlalia.zizaihua.bean;

public class NameId {
    public String name;
    public String id;
    public String fid;
    public NameId(){}
}
