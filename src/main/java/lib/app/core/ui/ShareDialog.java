/*
 * Offers a single share option: a white text row that, when tapped, sends the current item's name
 * and preview text to the WeChat timeline through the open SDK, then closes the dialog.
 */
package lib.app.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.pojo.CategoryDetail;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set before the row is tapped, because onClick reads its name and preview without a
     * null check.
     */
    public CategoryDetail.CategoryDetailItem item;

    public ShareDialog(Activity activity) {
        super(activity);
        TextView wechat = new TextView(activity);
        wechat.setText(R.string.share_wechat);
        wechat.setGravity(Gravity.CENTER);
        // The 48 px of top and bottom padding gives the only row its tap height.
        wechat.setPadding(0, 48, 0, 48);
        wechat.setBackgroundColor(Color.WHITE);
        wechat.setTextColor(Color.BLACK);
        wechat.setOnClickListener(this);
        setContentView(wechat);
    }

    @Override
    public void onClick(View v) {
        WXMediaMessage message = new WXMediaMessage();
        message.title = item.name;
        message.description = item.preview;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WXSceneTimeline sends the message to the timeline rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // A new API object is created on each tap. The third argument turns on the SDK's signature
        // check.
        WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER", true).sendReq(req);
        // The dialog closes straight after sendReq, and the boolean that sendReq returns is not
        // checked.
        dismiss();
    }
}
