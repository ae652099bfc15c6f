/*
 * Factory that builds a non-null c_2 card holder for an f_2 container from a Context.
 */
package app.cardview;

import android.content.Context;

import androidx.annotation.NonNull;

import x10.c_2;
import x10.f_2;

public interface CardHolderFactory {

    @NonNull
    c_2 createCardHolder(@NonNull Context context, @NonNull f_2 container);
}
