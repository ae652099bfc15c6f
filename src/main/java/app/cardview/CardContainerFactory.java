package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import app.swipe.ActionCallback;
import app.swipe.SwipeContainer;

public interface CardContainerFactory {
    /**
     * Must return a non-null ActionCallback for the given container.
     */
    @NonNull
    ActionCallback createCardContainer(@NonNull Context context, @NonNull SwipeContainer container);
}
