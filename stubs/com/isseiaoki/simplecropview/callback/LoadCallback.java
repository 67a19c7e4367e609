// Stand-in for SimpleCropView's LoadCallback (com.isseiaoki.simplecropview, modified copy not served).
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
