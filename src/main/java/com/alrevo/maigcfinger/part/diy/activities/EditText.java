/*
 * An AppCompatEditText that registers itself as its own TextWatcher and forwards each of the three
 * callbacks, with itself as first argument, to one TextChangeListener held through a
 * WeakReference. Setting a listener replaces any earlier one, and null stops forwarding; once the
 * listener has been garbage-collected the callbacks return without doing anything.
 */
package com.alrevo.maigcfinger.part.diy.activities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

public final class EditText extends AppCompatEditText implements TextWatcher {

    //region Fields

    public WeakReference<TextChangeListener> listenerRef;

    //endregion

    //region Constructors

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context) {
        super(context);
    }

    //endregion

    //region Interfaces

    public interface TextChangeListener {
        /**
         * Takes the same arguments as TextWatcher.onTextChanged, preceded by the box that changed.
         */
        public void onChange(EditText activeEditBox, CharSequence s, int start,
                             int before, int count);

        public void onBeforeChange(EditText activeEditBox, CharSequence s,
                                   int start, int count, int after);

        public void onAfterChange(EditText activeEditBox, Editable s);
    }

    //endregion

    //region Listener methods

    public void setTextChangedListener(TextChangeListener l) {
        // Removing first keeps this watcher from being added twice, which would deliver each
        // change twice.
        removeTextChangedListener(this);
        listenerRef = null;

        if (null != l) {
            listenerRef = new WeakReference<>(l);
            addTextChangedListener(this);
        }
    }

    public final boolean hasListener() {
        // False when no listener was set, null was passed, or the referent has been collected.
        if (listenerRef != null && listenerRef.get() != null) {
            return true;
        }

        return false;
    }

    //endregion

    //region TextWatcher

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        if (!hasListener()) {
            return;
        }

        listenerRef.get().onChange(this, s, start, before, count);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {
        if (!hasListener()) {
            return;
        }

        listenerRef.get().onBeforeChange(this, s, start, count, after);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (!hasListener()) {
            return;
        }

        listenerRef.get().onAfterChange(this, s);
    }

    //endregion
}
