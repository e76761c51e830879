// Stand-in for the web shop SDK: the answer to registering a user.
package com.youzan.sdk.http.engine;

public interface OnRegister {
    void onFailed(QueryError error);

    void onSuccess();
}
