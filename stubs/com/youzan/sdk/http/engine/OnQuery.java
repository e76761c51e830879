// Stand-in for the web shop SDK: the answer to a query.
package com.youzan.sdk.http.engine;

public interface OnQuery<T> {
    void onFailed(QueryError error);

    void onSuccess(T model);
}
