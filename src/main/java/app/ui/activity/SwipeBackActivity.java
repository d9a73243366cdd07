package app.ui.activity;

import android.os.Bundle;

import b.b.a.a.k.a_2;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;

/**
 * Activity that treats a completed swipe from its consumer as a back press.
 */
public class SwipeBackActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // config smart swipe
        SwipeConsumer config = SmartSwipe.wrap(this).removeAllConsumers().addConsumer(new a_2());
        config.mEdgeSize = 50;
        // The |= keeps whatever bits mEnableDirection already holds and only adds bit 1.
        config.mEnableDirection |= 1;
        config.addListener(new SimpleSwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeOpened(wrapper, consumer, direction);
                // Called after super.onSwipeOpened, so the library's own handling runs first.
                onBackPressed();
            }
        });
    }
}
