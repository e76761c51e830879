// Stand-in for the WeChat SDK: WeChat's answer, e.g. to a payment (0 paid, -2 cancelled, -4 denied).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /**
     * The intent extra (an int) that IWXAPI.handleIntent reads errCode from. WeChat cannot be
     * opened here, so only a test's own intent carries it.
     */
    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public int errCode;
}
