package tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 指向某个控件的气泡提示：文字、背景、圆角，以及气泡在控件上方还是下方、和控件哪一侧对齐。
 * 由 PopupHelper 显示
 */
public class TipPopup {
    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    final Context context;
    final View anchor;
    final CharSequence message;
    final int position;
    final int align;
    final int backgroundColor;
    final Integer textColor;
    final int textAppearance;
    final int cornerRadius;
    final int animationStyle;

    private TipPopup(TipPopupBuilder builder) {
        this.context = builder.context;
        this.anchor = builder.anchor;
        this.message = builder.message;
        this.position = builder.position;
        this.align = builder.align;
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
        this.textAppearance = builder.textAppearance;
        this.cornerRadius = builder.cornerRadius;
        this.animationStyle = builder.animationStyle;
    }

    public View getAnchor() {
        return anchor;
    }

    public static class TipPopupBuilder {
        private final Context context;
        private final View anchor;
        private final CharSequence message;
        private final int position;
        private int align = ALIGN_CENTER;
        private int backgroundColor = 0xFF333333;
        private Integer textColor;
        private int textAppearance;
        private int cornerRadius;
        private int animationStyle = -1;

        /**
         * position 为 POSITION_ABOVE 或 POSITION_BELOW；气泡以弹窗显示在 anchor 旁，root 只是调用方所在的布局
         */
        public TipPopupBuilder(Context context, View anchor, ViewGroup root, CharSequence message, int position) {
            this.context = context;
            this.anchor = anchor;
            this.message = message;
            this.position = position;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        /**
         * 与控件对齐的一侧：ALIGN_CENTER、ALIGN_LEFT 或 ALIGN_RIGHT
         */
        public void setArrowDirection(int align) {
            this.align = align;
        }

        public void setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
