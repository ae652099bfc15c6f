/*
 * Callback that binds a card's content into an f_2 container, given a Context.
 */
package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import x10.f_2;

public interface CardBinder {

    void bindCard(@NonNull Context context, @NonNull f_2 container);
}
