package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter of the header images in data-binding layouts: loads the URL into the view, showing
 * the placeholder drawable while it loads and the error drawable when it fails or the URL is empty.
 */
public class ShapeImageBindingAdapter {

    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }
}
