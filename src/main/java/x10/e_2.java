package x10;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import behavior.Behavior;

/**
 * Declares a chainable contract: four methods return e_2 for chaining, and others return a
 * ValueAnimator or a non-null f_2.
 */
public interface e_2 {
    e_2 a(@NonNull a_2 target, int value);

    e_2 b();

    ValueAnimator c(int value);

    e_2 d(int value, boolean flag);

    @NonNull
    f_2 e();

    e_2 f(@NonNull Behavior value);
}
