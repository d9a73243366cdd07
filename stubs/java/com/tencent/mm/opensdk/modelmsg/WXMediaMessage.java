// Stand-in for the WeChat open SDK: the shared message.
package com.tencent.mm.opensdk.modelmsg;

/**
 * Only title and description here; the SDK's message also carries mediaObject and thumbData.
 */
public class WXMediaMessage {
    public String title;
    public String description;
}
