package app.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import x10.a_2;
import x10.c_2;

/**
 * Lets a plain view stand as a part of the refresh layout: the part is the wrapped itemView, and
 * calls a part answers are handed on to itemView when it is such a part itself.
 */
@SuppressLint("ViewConstructor")
public abstract class BaseViewHolder2 extends RelativeLayout implements a_2 {

    protected final View itemView;

    protected BaseViewHolder2(View itemView) {
        super(itemView.getContext());
        this.itemView = itemView;
    }

    /**
     * Passes the no-more-data flag to a wrapped c_2; any other view takes no flag.
     */
    public boolean c(boolean enabled) {
        return itemView instanceof c_2 && ((c_2) itemView).c(enabled);
    }
}
