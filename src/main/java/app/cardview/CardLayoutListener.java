/*
 * Callback for when an f_2 parent lays out its children, receiving the up and down Behavior
 * objects; its use is restricted to the library group and subclasses.
 */
package app.cardview;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import x10.f_2;

import behavior.Behavior;

public interface CardLayoutListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onLayoutChildren(@NonNull f_2 parent, @NonNull Behavior up, @NonNull Behavior down);
}
