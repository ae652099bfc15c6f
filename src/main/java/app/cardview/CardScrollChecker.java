/*
 * Reports whether a given View can scroll toward its start or toward its end.
 */
package app.cardview;

import android.view.View;

public interface CardScrollChecker {
    boolean canScrollStart(View v);

    boolean canScrollEnd(View v);
}
