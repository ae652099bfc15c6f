/*
 * A state-list drawable that shows one shape when its view is selected and another otherwise.
 */
package app.ui.drawable;

import android.graphics.drawable.StateListDrawable;

public class SelectedStateDrawable extends StateListDrawable {
    public SelectedStateDrawable setSelectedAndUnselected(
            ShapeBuilder selected, ShapeBuilder unselected) {
        addState(new int[] {android.R.attr.state_selected}, selected);
        // The negated state id matches whenever selected is absent, so the second shape covers all
        // unselected states.
        addState(new int[] {-android.R.attr.state_selected}, unselected);
        return this;
    }

}
