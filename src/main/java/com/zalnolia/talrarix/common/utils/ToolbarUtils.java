/*
 * Makes a Toolbar the activity's support action bar with the built-in title hidden, then fills the
 * layout's own title, subtitle and icon views and wires the back, home and dialog-close buttons.
 * setupToolbar is the base. setupToolbarWithBack adds a back click that runs the activity's back
 * handling and then logs analytics from the tv_title text. The title, icon and background variants
 * build on those calls, adding text, visibility, images or the c_fafafa background. The dialog
 * variants make the back button dismiss a given DialogFragment instead.
 */
package com.zalnolia.talrarix.common.utils;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.zalnolia.talrarix.R;

/**
 * Toolbar setup utility class
 * Provides methods to configure toolbar with various configurations
 */
public class ToolbarUtils {

    // ==================== Toolbar with Back Button ====================

    /**
     * Setup toolbar with back button
     */
    public static void setupToolbarWithBack(AppCompatActivity activity, Toolbar toolbar,
                                            ImageView btnBack) {
        // Action bar setup comes first, and the click listener replaces any earlier one on
        // btnBack.
        setupToolbar(activity, toolbar);
        btnBack.setOnClickListener(v -> onBackClicked(activity, toolbar, btnBack, v));
    }

    /**
     * Setup toolbar with back button and a visible icon
     */
    public static void setupToolbarWithBackAndIcon(AppCompatActivity activity, Toolbar toolbar,
                                                   ImageView btnBack, ImageView btnTop) {
        setupToolbarWithBack(activity, toolbar, btnBack);
        // Only visibility changes; btnTop gets no click listener here.
        btnTop.setVisibility(View.VISIBLE);
    }

    private static void onBackClicked(AppCompatActivity activity, Toolbar toolbar, ImageView btnBack, View v) {
        // Back handling runs before tracking, so navigation happens even if the analytics code
        // below throws.
        activity.onBackPressed();
        try {
            // The title is looked up by R.id.tv_title inside the toolbar rather than taken as an
            // argument, so a toolbar without that id skips tracking.
            View title = toolbar.findViewById(R.id.tv_title);
            if (title != null) {
                // A tv_title view that is not a TextView throws ClassCastException here, which the
                // empty catch swallows.
                String libValue = ((TextView) title).getText().toString();
                if (!TextHelper.isBlankOrNull(libValue)) {
                    // A String tag on the back button becomes the first argument of an extra
                    // trackEventSimple event; any other tag only skips that event.
                    Object tag = btnBack.getTag();
                    if (tag != null && tag instanceof String) {
                        AnalyticsUtils.trackEventSimple((String) tag, libValue, "Head_Click", "返回");
                    }
                    // Sent whenever the title text is not blank, with or without a tag.
                    AnalyticsUtils.trackEventWithValue("0001", libValue);
                }
            }
        } catch (Exception ignored) {
        }
    }

    // ==================== Toolbar with Title ====================

    /**
     * Setup toolbar with title (includes back button)
     */
    public static void setupToolbarWithTitle(AppCompatActivity activity, Toolbar toolbar,
                                             ImageView btnBack, TextView tvTitle, String title) {
        setupToolbarWithBack(activity, toolbar, btnBack);
        // A null title leaves tvTitle's current text in place.
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Setup toolbar with title and subtitle (includes back button)
     */
    public static void setupToolbarWithSubtitle(AppCompatActivity activity, Toolbar toolbar,
                                                ImageView btnBack, TextView tvTitle, String title, TextView btnSubtitle, String subtitle) {
        // The subtitle view and text go into the title slots, so btnSubtitle gets subtitle only
        // when it is non-null, while tvTitle below is set every time, even to null.
        setupToolbarWithTitle(activity, toolbar, btnBack, btnSubtitle, subtitle);
        tvTitle.setText(title);
    }

    /**
     * Setup toolbar with title, drawable and back button
     */
    public static void setupToolbarWithDrawable(AppCompatActivity activity, Toolbar toolbar,
                                                ImageView btnBack, TextView tvTitle, String title,
                                                boolean isQuaternary) {
        setupToolbarWithTitle(activity, toolbar, btnBack, tvTitle, title);
        if (isQuaternary) {
            // The four arguments are left, top, right and bottom, and 0 means no drawable, so the
            // chosen icon sits to the right of the title text.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.icon_quaternary_top,
                    0);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.icon_basic_top,
                    0);
        }
    }

    // ==================== Toolbar with Title and Icon ====================

    /**
     * Setup toolbar with title and icon (includes back button)
     */
    public static void setupToolbarWithTitleAndIcon(AppCompatActivity activity, Toolbar toolbar,
                                                    ImageView ivIcon, TextView tvTitle, String title, ImageView btnMore) {
        // ivIcon receives the back click behaviour, so tapping it calls onBackPressed and logs
        // just as the back button would.
        setupToolbarWithBack(activity, toolbar, ivIcon);
        if (title != null) {
            tvTitle.setText(title);
        }
        // btnMore is only made visible; it gets no click listener here.
        btnMore.setVisibility(View.VISIBLE);
    }

    /**
     * Setup toolbar with title and two icons, the first with the given image (includes back button)
     */
    public static void setupToolbarWithTwoIcons(AppCompatActivity activity, Toolbar toolbar,
                                                ImageView btnBack, TextView tvTitle, String title, ImageView btnExport,
                                                int resId, ImageView btnSearch) {
        setupToolbarWithTitle(activity, toolbar, btnBack, tvTitle, title);
        // resId replaces btnExport's image before both icons are shown, and btnSearch keeps its
        // current image.
        btnExport.setImageResource(resId);
        btnExport.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Setup toolbar with two image icons (includes back button)
     */
    public static void setupToolbarWithTwoIconImages(AppCompatActivity activity, Toolbar toolbar,
                                                     ImageView btnBack, TextView tvTitle, String title, ImageView btnExport,
                                                     int exportIconRes, ImageView btnSearch, int searchIconRes) {
        setupToolbarWithTitle(activity, toolbar, btnBack, tvTitle, title);
        btnExport.setImageResource(exportIconRes);
        btnSearch.setImageResource(searchIconRes);
        btnExport.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Setup toolbar with title and an icon with the given image (includes back button)
     */
    public static void setupToolbarWithIcon(AppCompatActivity activity, Toolbar toolbar,
                                            ImageView btnBack, ImageView btnTop, int iconRes, TextView
                                                    tvTitle, String title) {
        setupToolbarWithTitleAndIcon(activity, toolbar, btnBack, tvTitle, title, btnTop);
        // btnBack receives the back click, and btnTop is made visible by
        // setupToolbarWithTitleAndIcon before it gets iconRes here.
        btnTop.setImageResource(iconRes);
    }

    // ==================== Toolbar with Icon ====================

    /**
     * Setup toolbar with back button, icon and background
     */
    public static void setupToolbarWithIconAndBackground(AppCompatActivity activity, Toolbar toolbar,
                                                         ImageView btnBack, ImageView btnTop, int iconRes, TextView
                                                                 tvTitle, String title) {
        setupToolbarWithIcon(activity, toolbar, btnBack, btnTop, iconRes, tvTitle, title);
        // Differs from setupToolbarWithIcon only by the c_fafafa toolbar background.
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }

    // ==================== Toolbar with Visible Icon ====================

    /**
     * Setup toolbar with title and a visible icon (includes back button)
     */
    public static void setupToolbarWithVisibleIcon(AppCompatActivity activity, Toolbar toolbar,
                                                   ImageView btnBack, ImageView btnTop, TextView tvTitle, String title) {
        setupToolbarWithTitle(activity, toolbar, btnBack, tvTitle, title);
        // The same as setupToolbarWithBackAndIcon, plus the optional title text.
        btnTop.setVisibility(View.VISIBLE);
    }

    /**
     * Setup toolbar with title, a visible icon and background (includes back button)
     */
    public static void setupToolbarWithVisibleIconAndBackground(AppCompatActivity activity, Toolbar toolbar,
                                                                ImageView btnBack, ImageView btnTop, TextView tvTitle, String title) {
        setupToolbarWithVisibleIcon(activity, toolbar, btnBack, btnTop, tvTitle, title);
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }

    // ==================== Title with Background ====================

    /**
     * Setup toolbar with title and background (includes back button)
     */
    public static void setupToolbarWithTitleAndBackground(AppCompatActivity activity, Toolbar toolbar,
                                                          ImageView btnBack, TextView tvTitle, String title, TextView btnTitle, String subtitle) {
        // Unlike setupToolbarWithTitle, the title is set even when null, while the subtitle is
        // guarded.
        setupToolbarWithBack(activity, toolbar, btnBack);
        if (subtitle != null) {
            btnTitle.setText(subtitle);
        }
        tvTitle.setText(title);
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }

    // ==================== Base Toolbar Setup ====================

    /**
     * Basic toolbar setup without title
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        // setSupportActionBar must run before getSupportActionBar so the latter returns this
        // toolbar's action bar. Hiding its built-in title leaves only the layout's own text views
        // showing text.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // ==================== Dialog Fragment Toolbar with Back Button ====================

    /**
     * Setup dialog fragment toolbar with back button
     */
    public static void setupDialogBackButton(AppCompatActivity activity, DialogFragment dialogFrg,
                                             Toolbar toolbar, ImageView btnBack) {
        setupToolbar(activity, toolbar);
        // The back button dismisses the dialog fragment instead of running the activity's back
        // handling, and no analytics event is sent.
        btnBack.setOnClickListener(v -> dismissDialog(dialogFrg, v));
    }

    private static void dismissDialog(DialogFragment dialogFrg, View v) {
        dialogFrg.dismiss();
    }

    // ==================== Home Button Toolbar ====================

    /**
     * Setup toolbar with a button that returns home
     */
    public static void setupToolbarWithHelp(AppCompatActivity activity, Toolbar toolbar,
                                            ImageView btnHelp, TextView tvTitle, String title) {
        setupToolbar(activity, toolbar);
        // The title string is captured at setup, so later changes to tvTitle do not change what is
        // logged.
        btnHelp.setOnClickListener(v -> onHelpClicked(activity, title, v));
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    private static void onHelpClicked(AppCompatActivity activity, String libValue, View v) {
        // Navigates with IntentUtils2.goHome first, then logs an analytics event carrying the
        // captured title, which may be null.
        IntentUtils2.goHome(activity);
        AnalyticsUtils.trackEventWithValue("0002", libValue);
    }

    /**
     * Basic toolbar with hidden back button
     */
    public static void setupToolbarHidden(AppCompatActivity activity, Toolbar toolbar,
                                          ImageView btnBack, TextView tvTitle, String title, TextView btnTitle, String subtitle) {
        setupToolbar(activity, toolbar);
        // INVISIBLE hides the button but keeps its layout space, and no click listener is
        // attached.
        btnBack.setVisibility(View.INVISIBLE);
        if (subtitle != null) {
            btnTitle.setText(subtitle);
        }
        tvTitle.setText(title);
    }

    public static void setupToolbarHiddenIcon(AppCompatActivity activity, Toolbar toolbar,
                                              ImageView btnBack, TextView tvTitle, String title, TextView btnTitle, String subtitle) {
        setupToolbar(activity, toolbar);
        if (subtitle != null) {
            btnTitle.setText(subtitle);
        }
        // The same effect as setupToolbarHidden; only the order of the subtitle and visibility
        // steps differs.
        btnBack.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
    }

    // ==================== Dialog Toolbar ====================

    /**
     * Setup dialog toolbar with title and right icon
     */
    public static void setupDialogWithRightIcon(AppCompatActivity activity, DialogFragment dialogFrg,
                                                Toolbar toolbar, ImageView btnBack, ImageView btnReload, TextView tvTitle, String title) {
        setupDialogWithTitle(activity, dialogFrg, toolbar, btnBack, tvTitle, title);
        // btnReload is only shown; its click handling is left to the caller.
        btnReload.setVisibility(View.VISIBLE);
    }

    /**
     * Setup dialog toolbar with title
     */
    public static void setupDialogWithTitle(AppCompatActivity activity, DialogFragment dialogFrg, Toolbar
            toolbar, ImageView btnBack, TextView tvTitle, String title) {
        setupDialogBackButton(activity, dialogFrg, toolbar, btnBack);
        // The title is set even when null, unlike the activity variants that skip a null title.
        tvTitle.setText(title);
    }

    /**
     * Setup dialog toolbar with title, subtitle and background
     */
    public static void setupDialogToolbarWithTitle(AppCompatActivity activity, DialogFragment dialogFrg,
                                                   Toolbar toolbar, ImageView btnBack, TextView tvTitle, String title, TextView btnTitle, String subtitle) {
        setupDialogBackButton(activity, dialogFrg, toolbar, btnBack);
        if (subtitle != null) {
            btnTitle.setText(subtitle);
        }
        tvTitle.setText(title);
        // Combines the dialog back button with the guarded subtitle and the c_fafafa background,
        // as setupToolbarWithTitleAndBackground does for activities.
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }

    /**
     * Setup dialog toolbar with title & background
     */
    public static void setupDialogToolbar(AppCompatActivity activity, DialogFragment dialogFrg, Toolbar
            toolbar, ImageView btnBack, TextView tvTitle, String title) {
        setupDialogWithTitle(activity, dialogFrg, toolbar, btnBack, tvTitle, title);
        // setupDialogWithTitle plus the c_fafafa background.
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }

    // ==================== Toolbar with HTML Title ====================

    /**
     * Setup toolbar with HTML title and background
     */
    public static void setupToolbarWithHtmlTitle(AppCompatActivity activity, Toolbar toolbar,
                                                 ImageView btnBack, TextView tvTitle, String title) {
        setupToolbarWithBack(activity, toolbar, btnBack);
        if (title != null) {
            // Html.fromHtml parses the title as markup, so tags such as <b> become styled text
            // instead of showing literally.
            tvTitle.setText(Html.fromHtml(title));
        }
        toolbar.setBackgroundResource(R.color.c_fafafa);
    }
}
