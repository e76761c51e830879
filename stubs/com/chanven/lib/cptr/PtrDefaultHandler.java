// Replaces the pull-to-refresh library's PtrDefaultHandler: told when a refresh starts.
package com.chanven.lib.cptr;

/**
 * The library's handler also has checkCanDoRefresh; here only PtrFrameLayout decides when a pull
 * may start.
 */
public abstract class PtrDefaultHandler {

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
