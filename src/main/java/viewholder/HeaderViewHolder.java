package viewholder;

import android.annotation.SuppressLint;
import android.view.View;

import app.holder.BaseViewHolder2;

import x10.d_2;

/**
 * Adds only a constructor; d_2 is declared here without methods of its own.
 */
@SuppressLint("ViewConstructor")
public class HeaderViewHolder extends BaseViewHolder2 implements d_2 {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
