// Replaces the afinal library's AjaxCallBack: the results of a FinalHttp request, on the main
// thread.
package net.tsz.afinal.http;

/**
 * afinal's AjaxCallBack<T> is generic; here onSuccess takes Object.
 */
public class AjaxCallBack {

    /** Bytes sent so far of count; called once the whole body has gone. */
    public void onLoading(long count, long current) {
    }

    /** The response body as a String. */
    public void onSuccess(Object t) {
    }

    /** errorNo is the HTTP status, or 0 when no response came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
