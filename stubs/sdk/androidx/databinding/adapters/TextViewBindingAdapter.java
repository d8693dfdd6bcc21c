// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** Static adapters for TextView attributes that the generated bindings call directly. */
public class TextViewBindingAdapter {

    /**
     * View tag key under which the watcher added by {@link #setTextWatcher} is kept, so the next
     * call can remove it. View.setTag(int, Object) accepts any key whose top byte is 2 or more;
     * 0x7e is a package id that neither the framework (0x01) nor the app (0x7f) uses.
     */
    private static final int TEXT_WATCHER_TAG = 0x7e0db002;

    private TextViewBindingAdapter() {
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * android:text. The view is left alone when it already shows the same characters, so a
     * two-way binding does not loop and the cursor does not jump.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        if (text == null && (current == null || current.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            // Styled text counts as new unless it is equal as a whole, spans included.
            if (text.equals(current)) {
                return;
            }
        } else if (sameCharacters(text, current)) {
            return;
        }
        view.setText(text);
    }

    /** The inverse of android:text: the view's current text as a String. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the TextWatcher this adapter added before with one that calls the given handlers.
     * textAttrChanged, the inverse-binding listener of android:text, is called after onTextChanged.
     * With every argument null the old watcher is only removed.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object old = view.getTag(TEXT_WATCHER_TAG);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.setTag(TEXT_WATCHER_TAG, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            // One side is null: equal only if the other is empty.
            CharSequence other = a == null ? b : a;
            return other == null || other.length() == 0;
        }
        if (a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
