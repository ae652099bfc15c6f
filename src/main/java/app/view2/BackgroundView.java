/*
 * Layout helper that binds the view through LinearLayoutHelper first and then applies the public
 * background drawable. If the drawable is null, the view keeps its current background.
 */
package app.view2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class BackgroundView extends com.alibaba.android.vlayout.layout.LinearLayoutHelper {

    public Drawable background;

    @Override
    public void bindLayoutView(@NonNull View view) {
        super.bindLayoutView(view);
        if (background != null) {
            view.setBackground(background);
        }

    }

}
