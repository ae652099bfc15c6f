package viewholder;

import android.annotation.SuppressLint;
import android.view.View;

import app.holder.BaseViewHolder2;

import app.swipe.ActionCallback;

/**
 * Adds only a constructor; ActionCallback is declared here without methods of its own.
 */
@SuppressLint("ViewConstructor")
public class HeaderViewHolder extends BaseViewHolder2 implements ActionCallback {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
