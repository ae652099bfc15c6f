/*
 * A vertical layout that holds a tab bar, a 1dp underline and a content container, in which the
 * page content, a tinted mask and a popup container are stacked. setup must run before use: it
 * adds one tab per title with dividers between them, and one popup per tab inside the popup
 * container. Clicking a tab shows its popup and the mask and hides the other popups. Clicking the
 * same tab again or the mask closes everything and calls onFinish. selectedTab holds the open
 * tab's child index in tabBar, or -1 when closed, and setTabText and setCurrentTabChecked act on
 * that tab.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

import java.util.List;

/**
 * Product filtering menu
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabBar;
    private FrameLayout contentContainer;
    private View shadowView;
    private FrameLayout popupContainer;

    private OnMenuListener listener;


    /**
     * These defaults apply when the XML attribute is absent; the colours are ARGB, so maskColor is
     * a semi-transparent grey.
     */
    private int dividerColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xFF890C85;
    private int normalTextColor = 0xFF111111;
    private int maskColor = 0x88888888;
    private int textSize = 14;
    private int selectedIconRes;
    private int normalIconRes;
    private int checkedIconRes;
    /**
     * This is a child index in tabBar, not a tab number. Tabs sit at even indices because dividers
     * fill the odd ones, so the third tab is 4; -1 means the menu is closed.
     */
    private int selectedTab = -1;
    private float menuHeightRatio = 0.5f;


    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        // init colors and size
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // The numbers are positions in the R.styleable.DropDownMenu array, so they must follow the
        // order of that array.
        int underlineColor = ta.getColor(10, 0xffcccccc);
        dividerColor = ta.getColor(0, dividerColor);
        selectedTextColor = ta.getColor(8, selectedTextColor);
        normalTextColor = ta.getColor(9, normalTextColor);
        int backgroundColor = ta.getColor(2, 0xffffffff);
        maskColor = ta.getColor(1, maskColor);
        // The default 14 is taken as pixels, and addTab applies it with COMPLEX_UNIT_PX.
        textSize = ta.getDimensionPixelSize(6, textSize);
        selectedIconRes = ta.getResourceId(5, selectedIconRes);
        normalIconRes = ta.getResourceId(7, normalIconRes);
        checkedIconRes = ta.getResourceId(4, checkedIconRes);
        menuHeightRatio = ta.getFloat(3, menuHeightRatio);
        ta.recycle();

        //init tabBar
        tabBar = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(backgroundColor);
        tabBar.setPadding(dpToPx(20), dpToPx(10), dpToPx(20), dpToPx(10));

        tabBar.setLayoutParams(lp);
        addView(tabBar, 0);

        //init underLine
        View underLine = new View(getContext());
        underLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 1);

        // content container
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        addView(contentContainer, 2);
    }

    public void setup(OnMenuListener listener, List<String> titleList, List<View> popupViews, View contentView) {
        this.listener = listener;

        // A tab without a popup, or a popup without a tab, is rejected before any view is added.
        if (titleList.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < titleList.size(); i++) {
            addTab(titleList, i);
        }

        // Inside contentContainer the order is fixed: content at 0, mask at 1, popups at 2, so the
        // mask and the popups draw over the content.
        contentContainer.addView(contentView, 0);

        //shadow
        shadowView = new View(getContext());
        shadowView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        shadowView.setBackgroundColor(maskColor);
        shadowView.setOnClickListener((v) -> onMaskClick(v));
        contentContainer.addView(shadowView, 1);
        shadowView.setVisibility(GONE);

        // Whatever already sits at index 2 is removed before the new popup container takes that
        // place.
        if (contentContainer.getChildAt(2) != null) {
            contentContainer.removeViewAt(2);
        }
        // popupMenus
        popupContainer = new FrameLayout(getContext());
        // The popup height is the screen height times menuHeightRatio, e.g. 1920 px at 0.5 gives
        // 960.
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (DeviceUtils.getScreenHeight(null) * menuHeightRatio)));
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Popup i is child i of popupContainer and matches the tab at tabBar child 2i.
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    private void addTab(List<String> titles, int index) {
        MarqueeTextView tab = new MarqueeTextView(getContext());
        // Zero width with weight 1 gives every tab an equal share of the bar.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        tab.setLayoutParams(params);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end.
        tab.setMarqueeRepeatLimit(-1);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tab.setMaxEms(4);
        tab.setTextColor(normalTextColor);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIconRes, 0);
        tab.setCompoundDrawablePadding(dpToPx(5));
        tab.setText(titles.get(index));
        tab.setOnClickListener(v -> onTabClick(tab, index, v));

        tabBar.addView(tab);

        // A 0.5dp divider follows each tab except the last, so three titles make five children:
        // tab, divider, tab, divider, tab.
        if (index < titles.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabBar.addView(view);
        }
    }

    private void onTabClick(MarqueeTextView tab, int index, View v) {
        switchTab(tab, index);
    }

    private void onMaskClick(View view) {
        closeMenu();
    }

    private void switchTab(View tab, int index) {
        // The listener hears of every tab click before any state changes, including the click that
        // closes the menu.
        listener.onTabSelected(index);

        // The loop steps by 2 to visit only the tabs and skip the dividers.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            if (tab == tabBar.getChildAt(i)) {
                if (selectedTab == i) {
                    closeMenu();
                } else {
                    // The container and the mask are shown and animated only when opening from
                    // closed; moving between tabs while open just swaps popups.
                    if (selectedTab == -1) {
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), 2130771982));
                        shadowView.setVisibility(View.VISIBLE);
                        shadowView.setAnimation(AnimationUtils.loadAnimation(getContext(), 2130771981));
                    }

                    // i / 2 maps the tab's child index to its popup, e.g. child 4 to popup 2.
                    popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    selectedTab = i;

                    ((TextView) tabBar.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(selectedIconRes), null);
                }
            } else {
                ((TextView) tabBar.getChildAt(i)).setTextColor(normalTextColor);
                ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(normalIconRes), null);
                // Every tab other than the clicked one returns to the normal colour and icon, and
                // its popup is hidden.
                popupContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * set if the current selected tab is checked
     *
     * @param checked
     */
    public void setCurrentTabChecked(boolean checked) {
        ((TextView) tabBar.getChildAt(selectedTab)).setTag(checked);

        // The checked flag is stored as a Boolean tag on the open tab for closeMenu to read;
        // closing here applies it at once.
        if (isMenuOpen()) {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (selectedTab != -1) {
            TextView currentTab = ((TextView) tabBar.getChildAt(selectedTab));
            Object tag = currentTab.getTag();

            // A checked tab keeps the selected text colour and gets the checked icon; an unchecked
            // or never-tagged tab goes back to the normal colour and icon.
            if (tag == null || !(boolean) tag) {
                currentTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalIconRes, 0);
                currentTab.setTextColor(normalTextColor);
            } else {
                currentTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, checkedIconRes, 0);
            }

            // Only the container is hidden; the open popup stays VISIBLE inside it until switchTab
            // hides it on a later click.
            popupContainer.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            selectedTab = -1;
            // onFinish runs only when a tab was actually open.
            listener.onFinish();
        }
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 0.5dp at density 3
        // gives 1.5 + 0.5 = 2 px.
        return ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5));
    }

    public boolean isMenuOpen() {
        return selectedTab != -1;
    }

    public int getCurrent_tab_position() {
        return selectedTab;
    }

    public void setTabClickable(boolean clickable) {
        // Only the tabs are changed; the dividers at odd indices are skipped.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    public interface OnMenuListener {
        void onTabSelected(int index);

        void onFinish();
    }

    public void setTabText(String tabText) {
        // When no tab is open the call is ignored.
        if (selectedTab != -1) {
            ((TextView) tabBar.getChildAt(selectedTab)).setText(tabText);
        }
    }
}
