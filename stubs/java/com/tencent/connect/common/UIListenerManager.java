// Stand-in for the QQ open SDK's UI listener manager: no QQ result reaches the listener here.
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;

public class UIListenerManager {
    public static UIListenerManager getInstance() {
        return new UIListenerManager();
    }

    public void handleDataToListener(Intent data, IUiListener listener) {
    }
}
