package lib.app.core.part.diy.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.activities.EditText;

import lib.app.core.part.diy.model.TextState;

/**
 * Keeps an EditText and TextState.text in step in both directions. Typing pushes the new text into
 * the state, and a state change pushes text into the box. Equality checks on each side stop the
 * two updates from echoing back and forth. state must be assigned before the view is created.
 */
public class TextInputFragment extends Fragment implements TextState.Listener, EditText.TextChangeListener {
    public TextState state;
    public EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        editText = new EditText(inflater.getContext());
        editText.setHint(R.string.text_diy_input_hint);
        editText.setText(state.text);
        editText.setTextChangedListener(this);
        return editText;
    }

    @Override
    public void onAfterChange(EditText activeEditBox, Editable s) {
        // Skipped when equal, so text the state itself just put into the box does not trigger a
        // second setText and another round of notifications.
        if (!s.toString().equals(state.text)) state.setText(s.toString());
    }

    @Override
    public void onChange(EditText activeEditBox, CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onBeforeChange(EditText activeEditBox, CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(String text) {
        // editText is null until onCreateView has run; the equality check avoids resetting the
        // box, and its cursor, to the text it already shows.
        if (editText != null && !editText.getText().toString().equals(text)) editText.setText(text);
    }

    @Override
    public void onFontSelected(TextState.FontSelection selection) {
    }

    @Override
    public void onEffectSelected(int index) {
    }
}
