/*
 * Popup menu of text rows that opens at the last touched screen point. The constructor attaches a
 * touch listener to the anchor view, which records the raw coordinates of each touch-down.
 * setItems or setMenuItems then builds a vertical LinearLayout of TextViews, measures it and sizes
 * the popup to match. show places the popup beside the recorded point, choosing left or right by
 * screen half and below or above by whether it fits. Clicking a row dismisses the popup and
 * reports that row's index to the listener. Items must be set before setItemClickListener is
 * called, because it walks the built container.
 */
package ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuPopupWindow extends PopupWindow {

    private OnMenuItemClickListener itemClickListener;
    private Context context;
    private List<MenuItem> menuItems;
    private View anchorView;
    /**
     * Raw screen coordinates of the popup origin, written on touch-down by TouchTracker or by
     * showAtPoint; both are 0 until either happens.
     */
    private int anchorX, anchorY;
    /**
     * Measured size of the built container; show uses it to flip the popup to the left of the
     * point or above it.
     */
    private int contentWidth, contentHeight;
    /**
     * A 10dp gap between the point and the popup's top or bottom edge.
     */
    private final int margin;
    /**
     * Row width used by setItems: 180dp in a Japanese locale, 140dp otherwise.
     */
    private final int minWidth;
    private LinearLayout menuContainer;
    /**
     * Screen size read once in the constructor and used by show to pick the half and test the fit.
     */
    private Point screenSize;

    /**
     * Anchors to the activity's content view, so a touch anywhere in that view sets the origin.
     */
    public MenuPopupWindow(Activity activity) {
        this(activity, activity.findViewById(android.R.id.content));
    }

    public MenuPopupWindow(Context context, View anchorView) {
        super(context);
        setOutsideTouchable(true);
        setFocusable(true);
        // An empty BitmapDrawable background is set together with outside-touchable and focusable,
        // so touches outside the popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        // setOnTouchListener replaces any touch listener the anchor view already had.
        anchorView.setOnTouchListener(new TouchTracker());
        this.context = context;
        this.anchorView = anchorView;
        margin = ScreenUtils.dp2px(context, 10.0F);
        if (LocaleUtils.isJapaneseLocale()) {
            minWidth = ScreenUtils.dp2px(context, 180.0F);
        } else {
            minWidth = ScreenUtils.dp2px(context, 140.0F);
        }
        screenSize = ScreenUtils.getScreenSize(context);
        menuItems = new ArrayList<>();
    }

    /**
     * Creates a new container on every call and sets it as the content view, replacing the
     * previous one. Each row gets 12dp padding and the given width. A row also gets a start icon
     * when its MenuItem's icon id is not -1.
     */
    private void buildMenu(int width) {
        menuContainer = new LinearLayout(context);
        menuContainer.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_menu_popup_bg));
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        int dp12 = ScreenUtils.dp2px(context, 12.0F);

        for (int i = 0; i < menuItems.size(); i++) {
            TextView item = new TextView(context);
            item.setClickable(true);
            item.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.selector_menu_popup_item_bg_lollipop_));
            item.setPadding(dp12, dp12, dp12, dp12);
            item.setWidth(width);
            item.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            item.setTextSize(15.0F);
            item.setTextColor(Color.BLACK);
            MenuItem obj = menuItems.get(i);
            if (obj.getItemResId() != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, obj.getItemResId());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                item.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 12.0F));
                item.setCompoundDrawables(drawable, null, null, null);
            }
            item.setText(obj.getItem());

            // Rows get a click handler here only if a listener already exists; a listener set
            // later is wired by setItemClickListener.
            if (itemClickListener != null) {
                item.setOnClickListener(new MenuItemClickListener(i));
            }

            menuContainer.addView(item);
        }
        // Measuring with UNSPECIFIED specs gives the container its natural size. That size becomes
        // the popup size and drives placement in show.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        menuContainer.measure(widthSpec, heightSpec);
        contentWidth = menuContainer.getMeasuredWidth();
        contentHeight = menuContainer.getMeasuredHeight();

        setContentView(menuContainer);
        setWidth(contentWidth);
        setHeight(contentHeight);
    }

    @SuppressWarnings("unused")
    public void setMenuItems(int width, String... strings) {
        // Earlier items are dropped and the strings keep their order, so position i in the click
        // callback is strings[i].
        menuItems.clear();
        for (int i = 0; i < strings.length; i++) {
            MenuItem menuItem = new MenuItem();
            menuItem.setItem(strings[i]);
            menuItems.add(menuItem);
        }
        buildMenu(width);
    }

    public void setItems(String... strings) {
        setMenuItems(minWidth, strings);
    }

    @SuppressWarnings("unused")
    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener != null) {
            // Rewires each existing row with its index. Passing null keeps the old row handlers,
            // but their onClick then finds no listener and only dismisses.
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                View current = menuContainer.getChildAt(i);
                current.setOnClickListener(new MenuItemClickListener(i));
            }
        }
    }

    public void show() {
        // Calling show while the popup is visible does nothing, so it stays at its first position.
        if (isShowing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        // A point exactly at half the screen width counts as the left half. Example on a 1080x1920
        // screen with a 400x300 menu: a touch at (900, 1800) is in the right half, and 1800+300 is
        // not below 1920. The popup therefore opens at (500, 1800-300-margin), above and to the
        // left of the point.
        if (anchorX <= screenSize.x / 2) {
            // left
            if (anchorY + contentHeight < screenSize.y) {
                setAnimationStyle(R.style.MenuPopupWindowAnimLeftTop);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, anchorX, anchorY + margin);
            } else {
                setAnimationStyle(R.style.MenuPopupWindowAnimLeftBottom);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, anchorX, anchorY - contentHeight - margin);
            }
        } else {
            // right
            if (anchorY + contentHeight < screenSize.y) {
                setAnimationStyle(R.style.MenuPopupWindowAnimRightTop);
                // Right-half placements shift left by the content width, so the popup's right edge
                // lines up with the point.
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, anchorX - contentWidth, anchorY + margin);
            } else {
                setAnimationStyle(R.style.MenuPopupWindowAnimRightBottom);
                showAtLocation(anchorView, Gravity.START | Gravity.TOP, anchorX - contentWidth, anchorY - contentHeight - margin);
            }
        }
    }

    /**
     * Overrides the recorded touch position, then shows. If the popup is already showing, the new
     * point is stored but not applied.
     */
    public void showAtPoint(Point point) {
        this.anchorX = point.x;
        this.anchorY = point.y;
        show();
    }

    @Override
    public void setOnDismissListener(final OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    public interface OnMenuItemClickListener {

        void onItemClick(View view, int position);

    }

    @NBSInstrumented
    class MenuItemClickListener implements View.OnClickListener {

        /**
         * Row index captured when the handler is created, either at build time or when the
         * listener is wired.
         */
        int position;

        public MenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The instrumentation enter and exit calls wrap the whole handler body.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The popup is dismissed before the listener is notified.
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    // Remembers the last touch-down position on the anchor view as the popup origin
    class TouchTracker implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only touch-down updates the origin, so moves and lifts don't shift it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                anchorX = (int) event.getRawX();
                anchorY = (int) event.getRawY();
            }
            // Returning false leaves the touch to the anchor view's normal handling.
            return false;
        }
    }


}
