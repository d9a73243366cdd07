// Stand-in for the WeChat open SDK: a response from WeChat with its error code.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    /**
     * Only ERR_OK is defined here; the WeChat SDK also defines negative failure codes such as
     * ERR_USER_CANCEL.
     */
    public interface ErrCode {
        int ERR_OK = 0;
    }
}
