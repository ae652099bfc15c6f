/*
 * Adapts a list of char sequences to the shared marquee widget. createView builds a white
 * MarqueeTextView for an item slot. bindView fills that view with text and wires its click to the
 * optional ItemClickListener. The listener given to the constructor is the adapter's only state,
 * and clicks pass the item view, text and position straight through to it.
 */
package app.ui.marquee;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.booking3.AppTypeManager;

import com.talrarix.base.R;
import com.talrarix.base.common.widget.marquee.XMarqueeView;

import java.util.List;

public class MarqueeAdapter extends com.talrarix.base.common.widget.marquee.MarqueeAdapter<CharSequence> {

    /**
     * This may be null, in which case clicks are ignored.
     */
    private ItemClickListener itemClickListener;

    public MarqueeAdapter(final List<CharSequence> list, ItemClickListener itemClickListener) {
        super(list);
        this.itemClickListener = itemClickListener;
    }

    private void onItemClicked(View itemView, final CharSequence charSequence, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(itemView, charSequence, position);
        }
    }

    @Override
    public View createView(final XMarqueeView parent) {
        final TextView textView = new com.talrarix.base.common.ui.textview.MarqueeTextView(parent.getContext());
        // The elder app variant gets 15 sp text, and the default is 13 sp.
        if (AppTypeManager.isElderApp()) {
            textView.setTextSize(15);
        } else {
            textView.setTextSize(13);
        }

        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        return textView;
    }

    @Override
    public void bindView(View parent, final View itemView, final CharSequence charSequence, final int position) {
        TextView textView = (TextView) itemView;
        // The listener is replaced on each bind, so a reused view reports its latest text and
        // position rather than the first ones bound to it.
        textView.setOnClickListener(v -> onItemClicked(itemView, charSequence, position, v));
        textView.setText(charSequence);
    }

    public interface ItemClickListener {
        void onClick(View itemView, CharSequence text, int position);
    }
}
