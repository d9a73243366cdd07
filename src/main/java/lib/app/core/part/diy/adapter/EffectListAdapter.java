package lib.app.core.part.diy.adapter;

import app.diy.ui.EffectFragment;

import lib.app.core.part.diy.model.TextState;

/**
 * The effect tab lists this version's templates; a pick goes to the text state.
 */
public class EffectListAdapter extends EffectFragment.EffectAdapter {
    public EffectListAdapter(TextState state) {
        super(state);
    }
}
