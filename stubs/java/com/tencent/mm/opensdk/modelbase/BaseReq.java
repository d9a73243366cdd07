// Stand-in for the WeChat open SDK: a request from WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * This is empty here; the WeChat SDK's BaseReq is abstract and carries transaction fields.
 */
public class BaseReq {
}
