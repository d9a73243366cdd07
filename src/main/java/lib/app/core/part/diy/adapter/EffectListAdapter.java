package lib.app.core.part.diy.adapter;

import app.diy.ui.EffectFragment;

import lib.app.core.part.diy.model.TextState;

/**
 * Named subclass that adds nothing to EffectFragment.EffectAdapter and passes the shared TextState
 * through.
 */
public class EffectListAdapter extends EffectFragment.EffectAdapter {
    public EffectListAdapter(TextState state) {
        super(state);
    }
}
