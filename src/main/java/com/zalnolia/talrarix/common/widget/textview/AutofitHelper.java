/*
 * Shrinks a TextView's text size so its text fits the view's width within its line limit, and puts
 * back a stored base size when turned off. attach builds the helper from layout attributes and
 * enables it, which registers a text watcher and a layout listener. After that, each text edit or
 * layout pass calls resizeText, which runs autofit and notifies listeners if the size changed.
 * autofit measures with a private TextPaint copied from the view and tests the text at
 * maxTextSize. If the text overflows there, it binary-searches a size between 0 and maxTextSize,
 * then raises the result to minTextSize if needed. The adjusting flag is true only while autofit
 * applies a size, so setBaseTextSize ignores calls made during that time.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import java.util.ArrayList;

public class AutofitHelper {
    private TextView textView;
    private TextPaint textPaint;

    /**
     * Sizes are in pixels. The minimum defaults to 8 scaled pixels and the maximum to the view's
     * text size when the helper was built.
     */
    private float minTextSize;
    private float maxTextSize;
    private float baseTextSize;
    /**
     * The search stops once its low/high range is narrower than this many pixels.
     */
    private float precision;
    /**
     * This is 1 for a single-line transformation, the view's max lines on API 16 and above, and -1
     * otherwise. Values of 0 or less, or Integer.MAX_VALUE, turn fitting off.
     */
    private int maxLines;
    private boolean enabled;
    /**
     * True only during the autofit call inside resizeText.
     */
    private boolean adjusting;

    /**
     * Created on the first addListener; null means there is nobody to notify.
     */
    private ArrayList<OnTextSizeChangeListener> listeners;

    private TextWatcher textWatcher = new AutofitTextWatcher();
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

    /**
     * Private: use attach, which also reads attributes and enables the helper. Example: with
     * scaledDensity 2 the minimum is 16 px, and a view at 48 px text starts with base and max both
     * 48 px. The helper starts disabled because enabled defaults to false.
     */
    private AutofitHelper(TextView textView) {
        DisplayMetrics displayMetrics = textView.getContext().getResources().getDisplayMetrics();
        final float scaleDensity = displayMetrics.scaledDensity;

        this.textView = textView;
        this.textPaint = new TextPaint();

        setBaseSizePx(textView.getTextSize());
        maxLines = getMaxLinesOf(textView);
        minTextSize = (scaleDensity * 8);
        maxTextSize = baseTextSize;
        precision = 0.5f;
    }

    /**
     * Compares the view's text size before and after autofit, so listeners hear only real changes,
     * as (new, old).
     */
    private void resizeText() {
        final float oldSize = textView.getTextSize();

        adjusting = true;
        autofit(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        adjusting = false;

        final float newSize = textView.getTextSize();

        if (newSize != oldSize) {
            notifyListeners(newSize, oldSize);
        }
    }

    private static void autofit(TextView textView, TextPaint paint, float minTextSize,
                                float maxTextSize, int maxLines, float precision) {
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // Don't auto-size since there's no limit on lines.
            return;

        }

        // Width available to the text. Before the first layout it is 0 or less, so fitting is
        // skipped and the layout listener retries later.
        final int targetWidth = textView.getWidth() - textView.getPaddingLeft() -
                textView.getPaddingRight();

        if (targetWidth <= 0) {
            return;
        }

        // Measure the text as it is displayed, for example after a single-line transformation, not
        // the raw text.
        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        DisplayMetrics displayMetrics;

        if (context != null) {
            r = context.getResources();
        }

        displayMetrics = r.getDisplayMetrics();

        // Copy the view's paint (typeface, style) into the helper's own paint, so measuring never
        // changes the size on the view's paint.
        paint.set(textView.getPaint());
        paint.setTextSize(maxTextSize);
        float size = maxTextSize;
        // Search only when the text overflows at maxTextSize. For one line that means its measured
        // width exceeds the target; otherwise its wrapped layout has more lines than allowed. If
        // it already fits, size stays maxTextSize, so text grows back to the maximum when it gets
        // shorter.
        if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth)
                || lineCountAt(text, paint, maxTextSize, targetWidth, displayMetrics) > maxLines) {
            size = findFittingSize(text, paint, targetWidth, maxLines, 0, maxTextSize, precision, displayMetrics);
        }

        // The minimum wins over the search result, so text can still overflow when even
        // minTextSize is too big.
        if (size < minTextSize) {
            size = minTextSize;
        }

        // Pixel units, so the searched value is applied without scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Creates the helper for a view and, when attrs is given, reads the AutofitTextView
     * attributes. Index 2 enables fitting (default true), index 0 is a minimum size in pixels, and
     * index 1 is the precision; each defaults to the value the constructor set. Since the helper
     * starts disabled, enabling it here registers the listeners and resizes once.
     */
    public static AutofitHelper attach(TextView textView, AttributeSet attrs, int defStyleAttr) {
        AutofitHelper helper = new AutofitHelper(textView);
        boolean enabled = true;

        if (attrs != null) {
            Context context = textView.getContext();
            // Truncated to whole pixels to serve as the default for getDimensionPixelSize.
            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AutofitTextView, defStyleAttr, 0);
            enabled = typedArray.getBoolean(2, true);
            minTextSize = typedArray.getDimensionPixelSize(0,
                    minTextSize);
            precision = typedArray.getFloat(1, precision);
            typedArray.recycle();

            // Already in pixels, so applyDimension leaves it unchanged.
            helper.setMinTextSizeIn(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }

        helper.setEnabled(enabled);

        return helper;
    }

    /**
     * Recursive binary search for the largest size in [low, high] at which the text fits in
     * maxLines; converting mid with COMPLEX_UNIT_PX returns it unchanged. Too many lines narrows
     * the range to [low, mid], and too few moves it to [mid, high]. At exactly maxLines the widest
     * line decides, and an exact width match returns mid. Once the range is narrower than
     * precision, it returns low. Example: with high 40 and precision 0.5 the range halves 40, 20,
     * 10, 5, 2.5, 1.25, 0.625, 0.3125, and the check stops at the last.
     */
    private static float findFittingSize(CharSequence text, TextPaint paint,
                                         float targetWidth, int maxLines, float low, float high, float precision,
                                         DisplayMetrics displayMetrics) {
        float mid = (low + high) / 2.0f;
        int lineCount = 1;
        StaticLayout layout = null;
        float maxLineWidth = 0.0f;

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // A single line is never wrapped here, so lineCount stays 1 and only its width is tested
        // below.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL,
                    1.0f, 0, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            if ((high - low) < precision) {
                return low;
            }
            return findFittingSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        }

        if (lineCount < maxLines) {
            return findFittingSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        }

        // For one line, use the measured text width; for several, use the widest line of the
        // layout.
        if (maxLines == 1) {
            maxLineWidth = paint.measureText(text, 0, text.length());
        } else {
            for (int i = 0; i < lineCount; i++) {
                if (layout.getLineWidth(i) > maxLineWidth) {
                    maxLineWidth = layout.getLineWidth(i);
                }
            }
        }

        if ((high - low) < precision) {
            return low;
        }

        if(maxLineWidth > targetWidth){
            return findFittingSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
        }else if(maxLineWidth < targetWidth){
            return findFittingSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
        }else{
            return mid;
        }
    }

    /**
     * Returns how many lines the text wraps to at the given pixel size and width, and leaves that
     * size set on paint.
     */
    private static int lineCountAt(CharSequence text, TextPaint paint, float size, float width,
                                   DisplayMetrics dm) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, dm));
        StaticLayout layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0, true);
        return layout.getLineCount();
    }

    /**
     * The -1 returned below API 16 falls into autofit's no-limit case, so fitting never runs
     * there.
     */
    private static int getMaxLinesOf(TextView tv) {
        TransformationMethod method = tv.getTransformationMethod();
        return (method != null && method instanceof SingleLineTransformationMethod) ? 1 :
                Build.VERSION.SDK_INT >= 16 ? tv.getMaxLines() : -1;
    }

    private void notifyListeners(float textSize, float oldTextSize) {
        if (listeners == null) {
            return;
        }

        for (OnTextSizeChangeListener listener : listeners) {
            listener.onTextSizeChanged(textSize, oldTextSize);
        }
    }

    /**
     * Resizes at once, but only when the value differs.
     */
    private void setMaxTextSizePx(final float size) {
        if (size != maxTextSize) {
            maxTextSize = size;
            resizeText();
        }
    }

    private void setMinTextSizePx(final float size) {
        if (size != minTextSize) {
            minTextSize = size;
            resizeText();
        }
    }

    /**
     * Only records the size, which is restored when fitting is disabled; it does not trigger a
     * resize.
     */
    private void setBaseSizePx(float baseSize) {
        if (baseTextSize != baseSize) {
            baseTextSize = baseSize;
        }
    }

    /**
     * Listeners are kept in the order added, and adding one twice makes it hear each change twice.
     */
    public AutofitHelper addListener(OnTextSizeChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        return this;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public float getPrecision() {
        return precision;
    }

    /**
     * Acts only on a real change. Enabling hooks text and layout changes and fits immediately;
     * disabling unhooks both and restores baseTextSize.
     */
    public AutofitHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                resizeText();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
            }
        }

        return this;
    }

    /**
     * A new limit resizes at once. A value of 0 or less, or Integer.MAX_VALUE, makes autofit leave
     * the size as it is.
     */
    public AutofitHelper setMaxLines(int lines) {
        if (maxLines != lines) {
            maxLines = lines;
            resizeText();
        }

        return this;
    }

    public AutofitHelper setMaxTextSizeSp(float size) {
        return setMaxTextSizeIn(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Converts with the view's display metrics, or the system's when the view has no context, then
     * stores pixels. Example: 20 sp at scaledDensity 2 becomes 40 px.
     */
    public AutofitHelper setMaxTextSizeIn(int unit, float size) {
        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setMaxTextSizePx(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public AutofitHelper setMinTextSizeIn(int unit, float size) {
        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setMinTextSizePx(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public AutofitHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            resizeText();
        }
        return this;
    }

    /**
     * Converts to pixels and stores the base size to restore on disable. The call is ignored while
     * autofit itself is setting the size.
     */
    public void setBaseTextSize(int unit, float size) {
        if (adjusting) {
            return;
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setBaseSizePx(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(float textSize, float oldTextSize);
    }

    /**
     * Resizes on every text edit; the before and after hooks do nothing.
     */
    private class AutofitTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            resizeText();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Resizes after each layout pass the listener reports, including the first one, where the
     * width becomes known.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            resizeText();
        }
    }
}
