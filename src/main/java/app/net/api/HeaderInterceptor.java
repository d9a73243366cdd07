/*
 * Rewrites each outgoing request's address before passing it on. When context is set, a mobileInfo
 * value from DeviceInfo.getParamsJson goes onto the address builder. The request is then rebuilt
 * from its b_4 and d fields and the new address, logged, and handed down the chain.
 */
package app.net.api;

import android.content.Context;
import android.util.Log;

import app.device.DeviceInfo;

import e.b0;
import e.f0;
import e.l0.f.f_2;
import e.u;
import e.v;

public class HeaderInterceptor implements v {

    public Context context;

        @Override
        public f0 a(v.a_2 chain) {
            b0 request = ((f_2) chain).f;
            u.a_2 builder = request.a.f();
            // Context is a public field with no default, so until it is assigned the address goes
            // out without mobileInfo.
            if (context != null) {
                //添加mobileInfo参数
                builder.c("mobileInfo", DeviceInfo.getInstance(context).getParamsJson());
            }

            b0.a_2 addressParamRequest = new b0.a_2(request);
            addressParamRequest.a(request.b_4, request.d);
            addressParamRequest.a(builder.a());

            b0 newRequest = addressParamRequest.a();
            Log.v("pww", "请求的地址:" + builder.a().i);

            return ((f_2) chain).a(newRequest);
        }

    //单例实现
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first used; JVM class initialisation makes this happen
         * once even across threads.
         */
        public static final HeaderInterceptor instance = new HeaderInterceptor();
    }
}
