package app.view2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class BackgroundView extends q7.i_2 {

    public Drawable background;

    /**
     * A null background leaves the view's existing background untouched.
     */
    @Override
    public void z(@NonNull View view) {
        super.z(view);
        if (background != null) {
            view.setBackground(background);
        }

    }

}
