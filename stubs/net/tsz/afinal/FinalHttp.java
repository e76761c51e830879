// Replaces the afinal library's FinalHttp: posts a multipart form through OkHttp off the main
// thread and reports the result on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.IOException;

public class FinalHttp {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(String url, AjaxParams params, final AjaxCallBack callBack) {
        final RequestBody body = params.getEntity();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(e, 0, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                final String text;
                final long length;
                try {
                    text = response.body().string();
                    length = body.contentLength();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            // Called once with the request body's size after the answer arrives;
                            // afinal instead reports the response's download progress while
                            // reading it.
                            callBack.onLoading(length, length);
                            callBack.onSuccess(text);
                        } else {
                            callBack.onFailure(new IOException(response.message()), response.code(), text);
                        }
                    }
                });
            }
        });
    }
}
