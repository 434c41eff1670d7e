/*
 * Restricts an edit field to one line of at most CODE_LENGTH characters and reports each text
 * change to the registered GestureInputListeners. A full-length text goes to onInputStart, and any
 * other length goes to onInputEnd. fillCode sets a whole code only when it is exactly CODE_LENGTH
 * letters or digits. getPassWord and clear read and reset the same text, and both trigger the same
 * listener calls through the text watcher.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.gesture.input.GestureInputListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A field for a 6-character code of letters and digits. Listeners hear onInputStart(code) when the
 * code is complete and onInputEnd(text) whenever it is changed short of that.
 */
public class NumberCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;
    /**
     * Anchored at both ends with one or more ASCII letters or digits, so a single space or symbol
     * anywhere fails the match.
     */
    private static final Pattern CODE = Pattern.compile("^[a-zA-Z0-9]+$");
    private final List<GestureInputListener> listeners = new ArrayList<>();

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // The length filter stops typing and pasting from making the text longer than 6
        // characters, so the watcher sees at most 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Iterates over a copy so a listener that adds another listener during the
                // callback does not break the loop.
                for (GestureInputListener listener : new ArrayList<>(listeners)) {
                    // Example: typing "A1B2C" calls onInputEnd("A1B2C"), the sixth character calls
                    // onInputStart("A1B2C3"), and deleting one then calls onInputEnd again.
                    if (text.length() == CODE_LENGTH) {
                        listener.onInputStart(text);
                    } else {
                        listener.onInputEnd(text);
                    }
                }
            }
        });
    }

    public void addListener(GestureInputListener listener) {
        // Null is ignored; the same listener added twice is called twice.
        if (listener != null) listeners.add(listener);
    }

    public String getPassWord() {
        // Returns an empty string when there is no text object, never null.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Puts a whole code in the field; false (and the field unchanged) if it is no such code.
     */
    public boolean fillCode(String code) {
        // "abc123" passes, while "abc12" (too short) and "abc-12" (not a letter or digit) return
        // false and leave the field untouched.
        if (code == null || code.length() != CODE_LENGTH || !CODE.matcher(code).matches()) {
            return false;
        }
        setText(code);
        // Puts the cursor after the last character, so a following delete removes the end of the
        // code.
        setSelection(code.length());
        return true;
    }

    public void clear() {
        // The change reaches listeners as onInputEnd("").
        setText("");
    }
}
