package viewholder;

import android.annotation.SuppressLint;
import android.view.View;

import app.holder.BaseViewHolder2;

import app.swipe.SwipeEnableCallback;

/**
 * Adds only a constructor; SwipeEnableCallback is declared here without methods of its own.
 */
@SuppressLint("ViewConstructor")
public class ItemViewHolder extends BaseViewHolder2 implements SwipeEnableCallback {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
