package viewholder;

import android.annotation.SuppressLint;
import android.view.View;

import app.holder.BaseViewHolder2;

import x10.c_2;

/**
 * Adds only a constructor; c_2 is declared here without methods of its own.
 */
@SuppressLint("ViewConstructor")
public class ItemViewHolder extends BaseViewHolder2 implements c_2 {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
