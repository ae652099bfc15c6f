/*
 * Declares an interface of ten abstract methods that take touch events, flags, views, an e_2 owner
 * and a CardScrollChecker, and that return views, flags or an animator update listener.
 */
package x10;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.cardview.CardScrollChecker;

public interface b {
    void a(MotionEvent event);

    void b(boolean enabled);

    void c(e_2 owner, View first, View second);

    ValueAnimator.AnimatorUpdateListener d(int value);

    @NonNull
    View e();

    boolean f();

    void g(int value, int first, int second);

    @NonNull
    View getView();

    void h(CardScrollChecker checker);

    boolean i();
}
