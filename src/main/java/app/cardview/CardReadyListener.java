/*
 * Callback that receives an f_2 container to signal that it is ready.
 */
package app.cardview;

import androidx.annotation.NonNull;

import x10.f_2;

public interface CardReadyListener {

    void onCardReady(@NonNull f_2 container);
}
