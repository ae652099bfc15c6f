package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import x10.d_2;
import x10.f_2;

public interface CardContainerFactory {
    /**
     * Must return a non-null d_2 for the given container.
     */
    @NonNull
    d_2 createCardContainer(@NonNull Context context, @NonNull f_2 container);
}
