/*
 * Html.ImageGetter that resolves an image source name to a drawable resource in the activity's
 * package and scales it to a fixed width while keeping its aspect ratio.
 */
package app.htmlimage;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class ResourceImageGetter implements Html.ImageGetter {
    private Activity context;

    private int w;

    public ResourceImageGetter(Activity context, int w) {
        this.context = context;
        this.w = w;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id;
        id = context.getResources().getIdentifier(source, "drawable",
                context.getPackageName());
        Drawable d = context.getResources().getDrawable(id);
        // The height keeps the intrinsic aspect ratio: a 200x100 drawable with w of 400 gets h =
        // (400/200)*100 = 200.
        int h = (int) ((w / (float) d.getIntrinsicWidth()) * d
                .getIntrinsicHeight());
        d.setBounds(0, 0, w, h);
        return d;
    }
}
