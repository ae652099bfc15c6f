/*
 * Draws one rounded rectangle along the bottom of the view and recomputes it on every
 * onPageScrolled, using the title views handed in by onTitleViewsLaidOut. Its left and right edges
 * are each interpolated between the current title's and the next title's edges, with separate
 * start and end interpolators. Its colour is blended between the two titles' entries in colors,
 * and mode decides which edges of a title are used. onPageSelected and onPageScrollStateChanged do
 * nothing, so the line follows scroll calls only.
 */
package indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigatorapi.IPagerIndicator;
import pagertitle.TitleScrollListener2;

/**
 * 标题下方的一条线，随 ViewPager 滑动从当前标题移到下一个标题
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * 线和标题一样宽
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 线和标题文字一样宽
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * 线宽固定为 lineWidth，居中于标题
     */
    public static final int MODE_EXACTLY = 2;

    /**
     * Default mode: the line spans the title's full bounds, less xOffset on each side.
     */
    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Lifts the line up from the view's bottom edge; lineHeight is its thickness.
     */
    private float yOffset;
    private float lineHeight;
    /**
     * Insets both ends in MODE_MATCH_EDGE and MODE_WRAP_CONTENT; MODE_EXACTLY ignores it.
     */
    private float xOffset;
    /**
     * Read only in MODE_EXACTLY.
     */
    private float lineWidth;
    private float roundRadius;
    /**
     * Null until setColors; without colours the paint keeps whatever colour it has.
     */
    private List<Integer> colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Replaced, not copied, by onTitleViewsLaidOut; it may become null, which onPageScrolled
     * checks.
     */
    private List<View> titleViews = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        // Default line thickness is 3dp.
        this(context, 3 * context.getResources().getDisplayMetrics().density);
    }

    public LinePagerIndicator(Context context, float lineHeight) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        this.lineHeight = lineHeight;
        // Default fixed width is 10dp, used only in MODE_EXACTLY.
        this.lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first onPageScrolled the rect is all zero, so nothing visible is drawn.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onTitleViewsLaidOut(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleViews == null || titleViews.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // Colours cycle by position: with two colours, tab 2 uses colors[0] and tab 3 uses
            // colors[1]. Math.abs keeps a negative position from giving a negative index.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            // ArgbEvaluator blends each channel, so offset 0.5 lands halfway between the two
            // colours.
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        // Both indexes are clamped into range, so on the last tab next is the same view and the
        // line stays put.
        View current = titleViews.get(Math.min(Math.max(position, 0), titleViews.size() - 1));
        View next = titleViews.get(Math.min(Math.max(position + 1, 0), titleViews.size() - 1));
        float currentLeft = leftOf(current);
        float currentRight = rightOf(current);
        float nextLeft = leftOf(next);
        float nextRight = rightOf(next);
        // With linear interpolators and offset 0.25, the left edge moves a quarter of the way from
        // the current title to the next. Different start and end interpolators let the two ends
        // move at different speeds.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // Measured from the bottom: a 40px view with a 3px line and yOffset 2 gives top 35 and
        // bottom 38.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    private float leftOf(View title) {
        if (mode == MODE_EXACTLY) {
            // Centres lineWidth on the title: left 100, width 80 and lineWidth 30 give edges 125
            // and 155.
            return title.getLeft() + (title.getWidth() - lineWidth) / 2;
        } else if (mode == MODE_WRAP_CONTENT && title instanceof TitleScrollListener2) {
            // Text bounds are used only for titles implementing TitleScrollListener2; other titles
            // fall back to their full bounds.
            return ((TitleScrollListener2) title).getContentLeft() + xOffset;
        }
        return title.getLeft() + xOffset;
    }

    private float rightOf(View title) {
        if (mode == MODE_EXACTLY) {
            return title.getLeft() + (title.getWidth() + lineWidth) / 2;
        } else if (mode == MODE_WRAP_CONTENT && title instanceof TitleScrollListener2) {
            return ((TitleScrollListener2) title).getContentRight() - xOffset;
        }
        return title.getRight() - xOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setColors(Integer... colors) {
        // Keeps the given order. An empty call leaves colors empty, so the paint colour is left
        // unchanged.
        this.colors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null restores the linear default, so getInterpolation is never called on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}
