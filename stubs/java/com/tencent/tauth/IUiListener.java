// Stand-in for the QQ open SDK: the listener told the result of a QQ share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    /**
     * The QQ SDK passes a UiError here.
     */
    void onError(Object error);

    void onCancel();
}
