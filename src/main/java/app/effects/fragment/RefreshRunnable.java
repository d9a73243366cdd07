/*
 * Posted by EffectsListFragment.checkLoadMore, it calls onRefresh to load the next page on a later
 * message-loop turn.
 */
package app.effects.fragment;

public class RefreshRunnable implements Runnable {
    public final EffectsListFragment fragment;

    public RefreshRunnable(EffectsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
