// Plain stand-in for the ad service (ads are not rebuilt): no reward video plays, so nothing is rewarded
// unless onReward() is called; runAfterAd hands the task to ActionInterceptor, which runs it at once.
package app.magic.core.util;

import android.app.Activity;
import android.content.Context;

import lib.app.core.util.ActionInterceptor;

/**
 * The ad gate; the ad is not rebuilt, so a reward video never plays and only onReward() grants it.
 */
public class AdManager {
    /**
     * Single shared instance whose fields carry the reward state between calls.
     */
    public static final AdManager instance = new AdManager();

    public int clickCount;
    public boolean rewardPending;
    public boolean rewarded;
    public String rewardScene;
    public Task rewardTask;

    public void runAfterAd(Activity activity, Task task) {
        ActionInterceptor.INSTANCE.intercept(activity, task::run);
    }

    public void showRewardVideo(Activity activity) {
    }

    /**
     * Only sets the flag; the task itself runs later, in checkReward.
     */
    public void onReward() {
        rewarded = true;
    }

    /**
     * Runs rewardTask only when both rewardPending and rewarded are true. Both flags are cleared
     * first, so a second call, even one made from inside the task, does nothing until they are set
     * again.
     */
    public void checkReward(Context context) {
        if (rewardPending && rewarded) {
            rewardPending = rewarded = false;
            rewardTask.run();
        }
    }

    public interface Task {
        void run();
    }
}
