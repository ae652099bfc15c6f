package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import app.swipe.SwipeEnableCallback;
import app.swipe.SwipeContainer;

public interface CardHolderFactory {

    /**
     * Must return a non-null callback built for the given non-null container.
     */
    @NonNull
    SwipeEnableCallback createCardHolder(@NonNull Context context, @NonNull SwipeContainer container);
}
