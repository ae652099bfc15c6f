/*
 * Callback that receives the f_2 parent when a card attaches to it.
 */
package app.cardview;

import androidx.annotation.NonNull;

import x10.f_2;

public interface CardAttachListener {
    void onCardAttach(@NonNull f_2 parent);
}
