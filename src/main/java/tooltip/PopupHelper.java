package tooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示 TipPopup：每个控件同时只有一个气泡，点击气泡关闭；设置了 dismissDelay 时到时自动关闭
 */
public class PopupHelper {
    private final Map<View, PopupWindow> shown = new HashMap<>();
    private long dismissDelay;

    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }

    public PopupWindow show(TipPopup tip) {
        View anchor = tip.anchor;
        dismissFor(anchor);
        TextView textView = new TextView(tip.context);
        if (tip.textAppearance != 0) {
            textView.setTextAppearance(tip.textAppearance);
        }
        if (tip.textColor != null) {
            textView.setTextColor(tip.textColor);
        }
        textView.setText(tip.message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tip.backgroundColor);
        background.setCornerRadius(tip.cornerRadius);
        textView.setBackground(background);
        int padding = (int) (8 * tip.context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 3 / 2, padding, padding * 3 / 2, padding);

        PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        if (tip.animationStyle != -1) {
            window.setAnimationStyle(tip.animationStyle);
        }
        textView.setOnClickListener(v -> dismissFor(anchor));
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset;
        if (tip.align == TipPopup.ALIGN_RIGHT) {
            xOffset = anchor.getWidth() - textView.getMeasuredWidth();
        } else if (tip.align == TipPopup.ALIGN_LEFT) {
            xOffset = 0;
        } else {
            xOffset = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        }
        int yOffset = tip.position == TipPopup.POSITION_ABOVE ? -(anchor.getHeight() + textView.getMeasuredHeight()) : 0;
        window.showAsDropDown(anchor, xOffset, yOffset);
        shown.put(anchor, window);
        if (dismissDelay > 0) {
            anchor.postDelayed(() -> {
                if (shown.get(anchor) == window) {
                    dismissFor(anchor);
                }
            }, dismissDelay);
        }
        return window;
    }

    /**
     * 关闭指向 anchor 的气泡，没有时返回 false
     */
    public boolean dismissFor(View anchor) {
        PopupWindow window = shown.remove(anchor);
        if (window == null) {
            return false;
        }
        window.dismiss();
        return true;
    }
}
