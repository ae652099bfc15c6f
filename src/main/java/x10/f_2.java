package x10;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Declares a chainable boolean setter that returns f_2 and a non-null ViewGroup accessor.
 */
public interface f_2 {
    f_2 a(boolean enabled);

    @NonNull
    ViewGroup getLayout();
}
