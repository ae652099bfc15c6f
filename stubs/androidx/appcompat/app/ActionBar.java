// Stand-in for androidx.appcompat's ActionBar. Set from a Toolbar by AppCompatActivity.setSupportActionBar, it
// shows the activity's title in that toolbar unless told not to. Without one it is the window's action bar:
// as AppCompat's decor does, the bar holds a Toolbar of its own, which shows the title, the home/up icon and
// the custom view.
package androidx.appcompat.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Concrete here, whereas androidx.appcompat's ActionBar is abstract and getSupportActionBar
 * returns one of its subclasses.
 */
public class ActionBar {

    private final Toolbar toolbar;
    // The window's own bar that holds toolbar; null when toolbar comes from the activity's layout.
    private final android.app.ActionBar windowBar;
    private final CharSequence title;
    private View customView;
    private boolean showCustom;
    private boolean showHome = true;
    private boolean useLogo;

    ActionBar(Toolbar toolbar, CharSequence title) {
        this(toolbar, null, title);
    }

    ActionBar(Toolbar toolbar, android.app.ActionBar windowBar, CharSequence title) {
        this.toolbar = toolbar;
        this.windowBar = windowBar;
        this.title = title;
        toolbar.setTitle(title);
        if (windowBar != null) {
            windowBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            windowBar.setCustomView(toolbar, new android.app.ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (toolbar.getParent() instanceof android.widget.Toolbar) {
                ((android.widget.Toolbar) toolbar.getParent()).setContentInsetsAbsolute(0, 0);
            }
        }
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        toolbar.setTitle(showTitle ? title : null);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        Drawable upIndicator = null;
        if (showHomeAsUp) {
            TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
            upIndicator = a.getDrawable(0);
            a.recycle();
        }
        toolbar.setNavigationIcon(upIndicator);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        this.showHome = showHome;
        updateHome();
    }

    public void setDisplayUseLogoEnabled(boolean useLogo) {
        this.useLogo = useLogo;
        updateHome();
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        this.showCustom = showCustom;
        if (customView != null) {
            customView.setVisibility(showCustom ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackgroundDrawable(Drawable background) {
        if (windowBar != null) {
            windowBar.setBackgroundDrawable(background);
        } else {
            toolbar.setBackground(background);
        }
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        if (customView != null) {
            toolbar.removeView(customView);
        }
        customView = view;
        if (view == null) {
            return;
        }
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(layoutParams);
        lp.gravity = layoutParams.gravity;
        view.setVisibility(showCustom ? View.VISIBLE : View.GONE);
        toolbar.addView(view, lp);
    }

    public View getCustomView() {
        return customView;
    }

    public void hide() {
        if (windowBar != null) {
            windowBar.hide();
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (windowBar != null) {
            windowBar.show();
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    // The home area shows the app's logo (or its icon) while home is shown.
    private void updateHome() {
        Drawable home = null;
        if (showHome) {
            Context context = toolbar.getContext();
            ApplicationInfo info = context.getApplicationInfo();
            home = useLogo ? info.loadLogo(context.getPackageManager()) : info.loadIcon(context.getPackageManager());
        }
        toolbar.setLogo(home);
    }

    /**
     * Only the width, height and gravity constructor exists here; androidx's
     * ActionBar.LayoutParams can also be built from a gravity alone, from a width and height, from
     * attributes or from other layout params.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public int gravity;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }
    }
}
