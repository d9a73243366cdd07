package app.ui.activity;

import android.os.Bundle;

import b.b.a.a.e_2;
import b.b.a.a.i;
import b.b.a.a.k.a_2;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Activity that treats a completed swipe from its consumer as a back press.
 */
public class SwipeBackActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // config smart swipe
        i config = e_2.a(this).removeAllConsumers().addConsumer(new a_2());
        config.r = 50;
        // The |= keeps whatever bits o already holds and only adds bit 1.
        config.o |= 1;
        config.a(new b.b.a.a.m.a_2() {
            @Override
            public void a(SmartSwipeWrapper wrapper, i consumer, int direction) {
                super.a(wrapper, consumer, direction);
                // Called after super.a, so the library's own handling runs first.
                onBackPressed();
            }
        });
    }
}
