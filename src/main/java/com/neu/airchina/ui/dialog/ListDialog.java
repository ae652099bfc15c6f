package com.neu.airchina.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 长按菜单: a short list of texts popped up where the finger touched the screen. A tap on a text
 * closes the menu and hands the text's view and position to the listener.
 */
public class ListDialog {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private final Context context;
    private final LinearLayout itemLayout;
    private final PopupWindow popup;
    private OnItemClickListener listener;

    public ListDialog(Context context) {
        this.context = context;
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        popup = new PopupWindow(itemLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the menu close it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
    }

    /** The texts of the menu, top to bottom; their positions are what the listener gets. */
    public void setItems(String[] items) {
        itemLayout.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView itemView = new TextView(context);
            itemView.setText(items[i]);
            itemView.setTextColor(Color.BLACK);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.dismiss();
                    if (listener != null) {
                        listener.onClick(view, position);
                    }
                }
            });
            itemLayout.addView(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** Shows the menu with its top left corner at a point of the screen (raw coordinates). */
    public void showAt(Point point) {
        View root = ((Activity) context).getWindow().getDecorView();
        popup.showAtLocation(root, Gravity.TOP | Gravity.START, point.x, point.y);
    }
}
