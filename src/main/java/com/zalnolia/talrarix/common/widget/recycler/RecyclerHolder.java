package com.zalnolia.talrarix.common.widget.recycler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

/**
 * Holder around one item view that caches child lookups by id. The unchecked cast in getView means
 * a wrong target type fails with ClassCastException at the caller's assignment, not inside
 * getView.
 */
@SuppressWarnings("unchecked")
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. The cache lives as long as the holder, and the holder keeps its item view,
     * so cached children stay valid across binds.
     */
    private SparseArray<View> views = new SparseArray<>();

    /**
     * Instances come only from fromView or inflate.
     */
    private RecyclerHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerHolder fromView(View itemView) {
        return new RecyclerHolder(itemView);
    }

    /**
     * The parent supplies layout params, but attachToRoot is false because RecyclerView attaches
     * item views itself; attaching here as well would fail when RecyclerView adds the view.
     */
    public static RecyclerHolder inflate(ViewGroup parent, @LayoutRes int resId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new RecyclerHolder(view);
    }


    /**
     * Searches the item view once per id and then serves the cached view. An id not present in the
     * layout yields null on every call, so the setters below throw NullPointerException for it.
     * SparseArray.append is cheapest when ids arrive in increasing order; otherwise it falls back
     * to an ordinary put.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.append(viewId, view);
        }
        return (T) view;
    }

    public AirButton getButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public CheckBox getCheckBox(@IdRes int viewId) {
        return getView(viewId);
    }

    public int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public CompoundButton getCompoundButton(@IdRes int viewId) {
        return getView(viewId);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public ImageView getImageView(@IdRes int viewId) {
        return getView(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public LinearLayout getLinearLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public ProgressBar getProgressBar(@IdRes int viewId) {
        return getView(viewId);
    }

    public RecyclerView getRecyclerView(@IdRes int viewId) {
        return getView(viewId);
    }

    // Formats the string with a single empty argument
    public String getString5(@StringRes int resId) {
        return getContext().getString(resId,"");
    }
    public String getString(@StringRes int stringRes, Object... formatArgs) {
        return getContext().getString(stringRes, formatArgs);
    }

    public CharSequence getText(@StringRes int stringRes) {
        return getContext().getText(stringRes);
    }

    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    public TitleContentLayout getTitleContentLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public TitleInputLayout getTitleInputLayout(@IdRes int viewId) {
        return getView(viewId);
    }

    public RecyclerHolder setEnabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /**
     * Hiding uses GONE, so the view gives up its space; use setInvisible to keep the space.
     */
    public RecyclerHolder setGone(@IdRes int viewId, boolean gone) {
        getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * A null or empty id list does nothing and still returns this for chaining.
     */
    public RecyclerHolder setGoneAll(@IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(View.GONE);
            }
        }
        return this;
    }

    public RecyclerHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public RecyclerHolder setInvisible(@IdRes int viewId, boolean invisible) {
        getView(viewId).setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    public RecyclerHolder setLayoutParams2(@IdRes int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place rather than being
     * cleared.
     */
    public RecyclerHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        if (listener != null) {
            getView(viewId).setOnClickListener(listener);
        }
        return this;
    }
    /**
     * As with setOnClickListener, null leaves the existing item listener in place.
     */
    public RecyclerHolder setItemOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            getItemView().setOnClickListener(listener);
        }
        return this;

    }
    public RecyclerHolder setItemOnLongClickListener(View.OnLongClickListener listener) {
        if (listener != null) {
            getItemView().setOnLongClickListener(listener);
        }
        return this;
    }

    public RecyclerHolder setSelected(@IdRes int viewId, boolean isSelected) {
        getView(viewId).setSelected(isSelected);
        return this;
    }

    public RecyclerHolder setTextRes(@IdRes int viewId, @StringRes int resId) {
        getTextView(viewId).setText(resId);
        return this;
    }

    public RecyclerHolder setText(@IdRes int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    /**
     * Replaces the whole typeface with the default family in the chosen style, so any custom font
     * on the view is lost.
     */
    public RecyclerHolder setTextBold(@IdRes int viewId, boolean isBold) {
        getTextView(viewId).setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }

    public RecyclerHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public RecyclerHolder setTextColorRes(@IdRes int viewId, @ColorRes int textColorId) {
        getTextView(viewId).setTextColor(ContextCompat.getColor(getContext(), textColorId));
        return this;
    }
    /**
     * The target view must be a TextLayout, otherwise the assignment throws ClassCastException.
     * The same applies to setLayoutText and setLayoutTitle.
     */
    public RecyclerHolder setTitleAndText(@IdRes int viewId, CharSequence title, CharSequence text) {
        TextLayout textLayout = getView(viewId);
        textLayout.setTitleText(title);
        textLayout.setTextText(text);
        return this;
    }
    public RecyclerHolder setLayoutText(@IdRes int viewId, CharSequence text) {
        TextLayout textLayout = getView(viewId);
        textLayout.setTextText(text);
        return this;
    }
    public RecyclerHolder setLayoutTitle(@IdRes int viewId, CharSequence text) {
        TextLayout textLayout = getView(viewId);
        textLayout.setTitleText(text);
        return this;
    }

    /**
     * The single-argument TextView.setTextSize takes scaled pixels (sp).
     */
    public RecyclerHolder setTextSize3(@IdRes int viewId, int size) {
        getTextView(viewId).setTextSize(size);
        return this;
    }

    /**
     * unit is a TypedValue.COMPLEX_UNIT_* constant, for example COMPLEX_UNIT_DIP or
     * COMPLEX_UNIT_PX.
     */
    public RecyclerHolder setTextSizeUnit(@IdRes int viewId, int unit, float size) {
        getTextView(viewId).setTextSize(unit, size);
        return this;
    }

    /**
     * The target must be a TitleContentLayout.
     */
    public RecyclerHolder setTitleAndContent(@IdRes int viewId, CharSequence title, CharSequence content) {
        TitleContentLayout titleContentLayout = getView(viewId);
        titleContentLayout.setTitleAndContent(title, content);
        return this;
    }

    public RecyclerHolder setVisibility(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerHolder setVisibilityAll(int visibility, @IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(visibility);
            }
        }
        return this;
    }

    public RecyclerHolder setVisible(@IdRes int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder setVisibleAll(@IdRes int... viewIds) {
        if (viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                getView(viewId).setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public RecyclerHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public RecyclerHolder setChecked(int viewId, boolean isChecked) {
        getCompoundButton(viewId).setChecked(isChecked);
        return this;
    }

    public RecyclerHolder setContentText(int viewId, CharSequence text) {
        TitleContentLayout titleContentLayout = getView(viewId);
        titleContentLayout.setContentText(text);
        return this;
    }
    /**
     * An Activity is itself a ContextWrapper, so it is excluded first. Any other wrapper is
     * unwrapped by exactly one level. Both paths cast to AppCompatActivity and throw
     * ClassCastException when the resolved context is not one.
     */
    public AppCompatActivity getActivity(){
        if (!(getContext() instanceof Activity) && getContext() instanceof ContextWrapper){
            return (AppCompatActivity)((ContextWrapper) getContext()).getBaseContext();
        }
        return (AppCompatActivity)getContext();
    }

    public void loadImage(int  viewId, String url) {
        ImageLoader.getInstance().load(getContext(), url, getImageView(viewId));
    }

    // The names below are the ones the adapters call; each hands on to the member above.
    public static RecyclerHolder inflate4(ViewGroup parent, @LayoutRes int resId) { return inflate(parent, resId); }
    public static RecyclerHolder create(ViewGroup parent, @LayoutRes int resId) { return inflate(parent, resId); }
    public String getFormattedString(@StringRes int stringRes, Object... formatArgs) { return getString(stringRes, formatArgs); }
    public ImageView getImageView2(@IdRes int viewId) { return getImageView(viewId); }
    public RecyclerHolder setVisibility3(@IdRes int viewId, int visibility) { return setVisibility(viewId, visibility); }
    public RecyclerHolder setViewVisibility(@IdRes int viewId, int visibility) { return setVisibility(viewId, visibility); }
    public RecyclerHolder setText3(@IdRes int viewId, CharSequence text) { return setText(viewId, text); }
    public RecyclerHolder setTextResource(@IdRes int viewId, @StringRes int resId) { return setTextRes(viewId, resId); }
    public RecyclerHolder setTextColor3(@IdRes int viewId, @ColorInt int textColor) { return setTextColor(viewId, textColor); }
    public RecyclerHolder setImageResource2(@IdRes int viewId, @DrawableRes int resId) { return setImageResource(viewId, resId); }
    public RecyclerHolder setBackgroundResource2(int viewId, int resId) { return setBackgroundResource(viewId, resId); }
    public RecyclerHolder setContentText2(int viewId, CharSequence text) { return setContentText(viewId, text); }
    public RecyclerHolder setEnabled3(@IdRes int viewId, boolean enabled) { return setEnabled(viewId, enabled); }
    public RecyclerHolder setChecked2(int viewId, boolean isChecked) { return setChecked(viewId, isChecked); }
    public RecyclerHolder setSelected2(@IdRes int viewId, boolean isSelected) { return setSelected(viewId, isSelected); }
    public RecyclerHolder setOnClickListener2(@IdRes int viewId, View.OnClickListener listener) { return setOnClickListener(viewId, listener); }
    public RecyclerHolder setOnItemClickListener(View.OnClickListener listener) { return setItemOnClickListener(listener); }
    public void setImageUrl(int viewId, String url) { loadImage(viewId, url); }

    // Title and text of a TextLayout, under the names the adapters use.
    public RecyclerHolder setTextPair(@IdRes int viewId, CharSequence title, CharSequence text) { return setTitleAndText(viewId, title, text); }
    public RecyclerHolder setTexts(@IdRes int viewId, CharSequence title, CharSequence text) { return setTitleAndText(viewId, title, text); }
    public RecyclerHolder setKeyValue(@IdRes int viewId, CharSequence title, CharSequence text) { return setTitleAndText(viewId, title, text); }
    public RecyclerHolder setLabelAndValue(@IdRes int viewId, CharSequence title, CharSequence text) { return setTitleAndText(viewId, title, text); }
    public RecyclerHolder setTitleAndSpanText(@IdRes int viewId, CharSequence title, CharSequence text) { return setTitleAndText(viewId, title, text); }

    // Title and content of a TitleContentLayout.
    public RecyclerHolder setLabelAndText(@IdRes int viewId, CharSequence title, CharSequence content) { return setTitleAndContent(viewId, title, content); }
    public RecyclerHolder setTitleContent(@IdRes int viewId, CharSequence title, CharSequence content) { return setTitleAndContent(viewId, title, content); }
}
