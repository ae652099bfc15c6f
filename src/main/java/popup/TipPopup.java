package popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text tip shown beside an anchor view, built by {@link Builder} and shown by
 * {@link PopupHelper}.
 */
public class TipPopup {
    /** Position: above or below the anchor. */
    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;
    /** Align: the tip's edge lined up with the anchor's centre, left or right edge. */
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    final View anchor;
    final PopupWindow window;
    final int showSeconds;
    private final Builder builder;

    private TipPopup(Builder builder) {
        this.builder = builder;
        this.anchor = builder.anchor;
        this.showSeconds = builder.showSeconds;
        Context context = builder.context;
        TextView textView = new TextView(context);
        if (builder.textAppearance != 0) {
            textView.setTextAppearance(builder.textAppearance);
        }
        if (builder.textColor != null) {
            textView.setTextColor(builder.textColor);
        }
        textView.setText(builder.text);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        if (builder.borderColor != null) {
            background.setStroke(Math.max(1, padding / 8), builder.borderColor);
        }
        textView.setBackground(background);
        window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside the tip closes it.
        window.setOutsideTouchable(true);
        if (builder.animationStyle != 0) {
            window.setAnimationStyle(builder.animationStyle);
        }
    }

    void show() {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        if (builder.align == ALIGN_RIGHT) {
            x = anchor.getWidth() - width;
        } else if (builder.align == ALIGN_LEFT) {
            x = 0;
        } else {
            x = (anchor.getWidth() - width) / 2;
        }
        int y = builder.position == POSITION_BELOW ? 0 : -(anchor.getHeight() + height);
        window.showAsDropDown(anchor, x, y, Gravity.START);
    }

    void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final View anchor;
        private final CharSequence text;
        private final int position;
        private int align = ALIGN_CENTER;
        private int backgroundColor = 0xCC000000;
        private Integer textColor;
        private Integer borderColor;
        private int textAppearance;
        private int animationStyle;
        private float cornerRadius;
        private int showSeconds;

        /**
         * @param root     the layout that holds the anchor; the tip opens in the anchor's window
         * @param position {@link #POSITION_ABOVE} or {@link #POSITION_BELOW}
         */
        public Builder(Context context, View anchor, ViewGroup root, CharSequence text, int position) {
            this.context = context;
            this.anchor = anchor;
            this.text = text;
            this.position = position;
            this.cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
        }

        public Builder setAlign(int align) {
            this.align = align;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder setTextAppearance(int styleRes) {
            this.textAppearance = styleRes;
            return this;
        }

        public Builder setAnimationStyle(int styleRes) {
            this.animationStyle = styleRes;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        /** Seconds until the tip closes by itself; 0 keeps it until it is dismissed. */
        public Builder setShowTime(int seconds) {
            this.showSeconds = seconds;
            return this;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
