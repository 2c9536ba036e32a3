/*
 * Chooses and exposes a helper that adds or removes emoji processing on one TextView through its
 * input filters and transformation method. On API 19 and above the helper is a guard that forwards
 * to a working helper only while EmojiCompat is configured; below that every call is a
 * pass-through that changes nothing. The working helper keeps an enabled flag, starting true,
 * which decides whether the filter and transformation are added or stripped; setEnabled changes it
 * and re-applies both.
 */
package o;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Holds the helper that applies the emoji transformation method and filter to a {@link TextView}
 * if necessary.
 */
public final class EmojiTextViewSupport {

    public final Helper mHelper;

    /**
     * Fails fast on a null view; the API level check fixes the helper for the lifetime of this
     * object.
     */
    public EmojiTextViewSupport(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        if (Build.VERSION.SDK_INT >= 19) {
            mHelper = new GuardedHelper(textView);
        } else {
            mHelper = new Helper();
        }
    }

    /**
     * Base helper whose methods change nothing: filters and transformation methods are returned as
     * given.
     */
    public static class Helper {

        Helper() {
        }

        public void onInit(boolean selectionEnd) {
        }

        void updateTransformation() {
        }

        public InputFilter[] applyFilters(InputFilter[] filters) {
            return filters;
        }

        TransformationMethod transformMethod(final TransformationMethod method) {
            return method;
        }

        public void setEnabled(boolean enabled) {
        }
    }

    /** Skips all work while emoji support is not configured. */
    static class GuardedHelper extends Helper {

        /**
         * Working helper that does the real view updates once configuration allows.
         */
        private final DirectHelper delegate;

        GuardedHelper(TextView textView) {
            this.delegate = new DirectHelper(textView);
        }

        @Override
        public void onInit(boolean selectionEnd) {
            if (isDisabled()) {
                return;
            }
            delegate.onInit(selectionEnd);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // When EmojiCompat is not yet configured the flag is only stored, without touching the
            // view, so later updates after configuration use the requested state.
            if (isDisabled()) {
                delegate.setEnabledInternal(enabled);
            } else {
                delegate.setEnabled(enabled);
            }
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            if (isDisabled()) {
                return filters;
            }
            return delegate.applyFilters(filters);
        }

        @Override
        void updateTransformation() {
            if (isDisabled()) {
                return;
            }
            delegate.updateTransformation();
        }

        @Override
        TransformationMethod transformMethod(final TransformationMethod method) {
            if (isDisabled()) {
                return method;
            }
            return delegate.transformMethod(method);
        }

        /**
         * Checked on every call, so configuring EmojiCompat later takes effect on the next call
         * without a new helper.
         */
        private boolean isDisabled() {
            return !EmojiCompat.isConfigured();
        }
    }

    static class DirectHelper extends Helper {

        private final TextView textView;
        private final EmojiInputFilter emojiFilter;
        /**
         * Starts true; decides whether applyFilters and transformMethod add or strip emoji
         * processing.
         */
        private boolean enabled;

        DirectHelper(TextView textView) {
            this.textView = textView;
            enabled = true;
            this.emojiFilter = new EmojiInputFilter(this.textView);
        }

        /**
         * Reads the view's current method, wraps or unwraps it according to the flag, and sets the
         * result back.
         */
        void updateTransformation() {
            final TransformationMethod method = transformMethod(textView.getTransformationMethod());
            textView.setTransformationMethod(method);
        }

        private void updateFilters() {
            final InputFilter[] currentFilters = textView.getFilters();
            final InputFilter[] newFilters = applyFilters(currentFilters);
            textView.setFilters(newFilters);
        }

        @Override
        public InputFilter[] applyFilters(InputFilter[] filters) {
            // Disabled removes every EmojiInputFilter present, not only this helper's own
            // instance; enabled appends just this helper's filter.
            if (!enabled) {
                return removeEmojiFilters(filters);
            }
            return appendEmojiFilter(filters);
        }

        private InputFilter[] appendEmojiFilter(InputFilter[] filters) {
            final int length = filters.length;
            // The identity check makes appending idempotent: with [A, B] the first call returns
            // [A, B, emojiFilter], and a second call returns that same array unchanged.
            for (int i = 0; i < length; i++) {
                if (filters[i] == emojiFilter) {
                    return filters;
                }
            }
            final InputFilter[] result = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, result, 0, length);
            result[length] = emojiFilter;
            return result;
        }

        private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> emojiFilters = findEmojiFilters(filters);
            // With no match the input array itself is returned rather than a copy.
            if (emojiFilters.size() == 0) {
                return filters;
            }
            final int end = filters.length;
            final InputFilter[] result = new InputFilter[filters.length - emojiFilters.size()];
            int destIndex = 0;
            // Skips the recorded indexes; for [A, E, B] with E at index 1 the result has length 3
            // - 1 = 2 and holds [A, B].
            for (int i = 0; i < end; i++) {
                if (emojiFilters.indexOfKey(i) >= 0) {
                    continue;
                }
                result[destIndex] = filters[i];
                destIndex++;
            }
            return result;
        }

        private SparseArray<InputFilter> findEmojiFilters(InputFilter[] filters) {
            final SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                final InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, filter);
                }
            }
            return emojiFilters;
        }

        TransformationMethod transformMethod(final TransformationMethod method) {
            if (enabled) {
                return wrapTransformationMethod(method);
            }
            return unwrapTransformationMethod(method);
        }

        private TransformationMethod unwrapTransformationMethod(
                TransformationMethod method) {
            // Only one layer is removed, returning the wrapped method stored in original.
            if (method instanceof EmojiTransformationMethod) {
                return ((EmojiTransformationMethod) method).original;
            }
            return method;
        }

        private TransformationMethod wrapTransformationMethod(
                TransformationMethod method) {
            if (method instanceof EmojiTransformationMethod) { // already wrapped
                return method;
            }
            // Password transformations are left as they are so masked text is not wrapped; a null
            // method is wrapped, since instanceof fails on null.
            if (method instanceof PasswordTransformationMethod) { // ignore password methods
                return method;
            }
            return new EmojiTransformationMethod(method);
        }

        @Override
        public void onInit(boolean selectionEnd) {
            // Only a true flag refreshes the transformation; filters are not updated here.
            if (selectionEnd) {
                updateTransformation();
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag is set before both updates because each reads it to decide between adding
            // and removing.
            this.enabled = enabled;
            updateTransformation();
            updateFilters();
        }

        void setEnabledInternal(boolean enabled) {
            // Records the flag without updating the view; the guard uses this while EmojiCompat is
            // unconfigured.
            this.enabled = enabled;
        }
    }
}
