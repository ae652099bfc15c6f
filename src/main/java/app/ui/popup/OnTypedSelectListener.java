package app.ui.popup;

import android.view.View;

/**
 * Type-safe generic selection callback.
 * 
 * <p>Invoked when a user selects an item from the generic wheel picker.
 * Unlike OnSelectListener, this provides the typed item directly
 * without requiring Map key lookups.
 * 
 * @param <T> the item type being selected
 */
public interface OnTypedSelectListener<T> {
    /**
     * selectedItem is the list element itself, not its display text, and is null if the list holds
     * null there.
     */
    void onTypedSelect(View anchor, int position, T selectedItem);
}
