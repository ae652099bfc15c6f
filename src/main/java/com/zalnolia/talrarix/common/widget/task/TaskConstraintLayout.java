/*
 * Builds a task panel in code. It holds a coin-drawing TaskTopView that fills the layout, a Lottie
 * mascot anchored bottom-right with a square background image behind it, an image above the mascot
 * chosen by locale, and a coin count with a rule line at the top-left. The constructor creates
 * every child with a fixed id, then applyConstraints positions them through one ConstraintSet, so
 * all the views must exist before the set is cloned. The mascot moves between frame ranges: the
 * intro (0–50) plays once, then an endless loop (51–212) runs, and a finish segment (259–300)
 * returns to the loop when it ends. refreshLayout goes back to the intro, and coin visibility is
 * handed to the TaskTopView.
 */
package com.zalnolia.talrarix.common.widget.task;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.LocaleUtils;

public class TaskConstraintLayout extends ConstraintLayout {
    /**
     * Draws and animates the coins; getTask_top_view exposes it so callers can give it models and
     * a click listener.
     */
    private TaskTopView taskTopView;
    private ImageView backgroundImage;
    private ImageView topImage;
    private TextView coinCountView;
    private TextView coinHintView;
    /**
     * Plays one frame segment at a time; each segment switch overwrites the range, repeat count
     * and listeners on this same view.
     */
    private LottieAnimationView mascotAnimation;

    public TaskConstraintLayout(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 so that all setup runs through the three-argument constructor.
        this(context, attrs, 0);
    }

    public TaskConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    public void initViews(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TaskConstraint);
        // The styleable is read by index: index 0 is the coin count size and index 1 is the rule
        // text size, each defaulting to 12sp in pixels. The array is recycled before any view is
        // built.
        int coinTextSize = ta.getDimensionPixelSize(0, DensityUtils2.sp2px(context, 12));
        int ruleTextSize = ta.getDimensionPixelSize(1, DensityUtils2.sp2px(context, 12));
        ta.recycle();

        // Task top view
        taskTopView = new TaskTopView(context);
        // Added first, so with the default drawing order every later child paints over it.
        taskTopView.setId(R.id.task_top_view);
        int horizontal = DensityUtils2.dp2px(context, 20);
        // The 20dp side padding narrows the width that setModels divides into coin slots; the
        // 100dp top padding is added on top of that.
        taskTopView.setPadding(horizontal, DensityUtils2.dp2px(context, 100), horizontal, 0);
        addView(taskTopView);

        // background image
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setImageResource(2131233848);
        backgroundImage.setId(R.id.task_back_image);
        addView(backgroundImage);

        // mascot
        mascotAnimation = new LottieAnimationView(context);
        mascotAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mascotAnimation.setId(R.id.task_mascot_view);
        // RESTART matters for the infinite loop segment, which replays from its first frame
        // instead of running backwards.
        mascotAnimation.setRepeatMode(ValueAnimator.RESTART);
        addView(mascotAnimation);

        // top image thank
        topImage = new ImageView(context);
        topImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        topImage.setId(R.id.task_top_image);
        // If the locale matches none of the four checks, no image is set; applyConstraints hides
        // the view in any case until setTopImageShow(true) is called.
        if (LocaleUtils.isChineseLocale()) {
            topImage.setImageResource(2131234524);
        } else if (LocaleUtils.isEnglishLocale()) {
            topImage.setImageResource(2131234525);
        } else if (LocaleUtils.isJapaneseLocale()) {
            topImage.setImageResource(2131234526);
        } else if (LocaleUtils.isKoreanLocale()) {
            topImage.setImageResource(2131234527);
        }
        addView(topImage);

        // coin count view
        coinCountView = new TextView(context);
        // Must come after the TextView is assigned, because setCoinCount writes to coinCountView;
        // the display starts at 0.
        setCoinCount("0");
        // The sizes from the TypedArray are already pixels, so COMPLEX_UNIT_PX keeps them from
        // being scaled a second time as sp.
        coinCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, coinTextSize);
        coinCountView.setTextColor(Color.WHITE);
        coinCountView.setId(R.id.task_coin_count_view);
        addView(coinCountView);

        // coin rule
        coinHintView = new TextView(context);
        coinHintView.setId(R.id.task_coin_rule_view);
        coinHintView.setTextColor(Color.WHITE);
        coinHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ruleTextSize);
        coinHintView.setText(2131822308);
        coinHintView.setGravity(Gravity.CENTER_VERTICAL);
        // Puts a drawable at the right end of the rule text, 5dp away from it.
        coinHintView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230903, 0);
        coinHintView.setCompoundDrawablePadding(DensityUtils2.dp2px(context, 5));
        addView(coinHintView);

        // Must run after every addView, because clone copies the constraints only of the children
        // present at that moment.
        applyConstraints();
    }

    /**
     * Clones the children's current layout params, rewrites each child's size, anchors and margins
     * by id, and applies them back. Each call hides the top image again.
     */
    public void applyConstraints() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // back
        set.connect(R.id.task_back_image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.task_back_image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        // Tied to both parent sides with a fixed 135dp width, so the image is centred horizontally
        // and shifted by its 10dp right margin; its bottom follows the mascot's bottom.
        set.connect(R.id.task_back_image, ConstraintSet.BOTTOM, R.id.task_mascot_view, ConstraintSet.BOTTOM);

        // top 0dp，based on constraints
        set.constrainWidth(R.id.task_top_view, ConstraintSet.MATCH_CONSTRAINT);
        // MATCH_CONSTRAINT with all four sides tied to the parent makes the top view fill the
        // layout below its 75dp top margin.
        set.constrainHeight(R.id.task_top_view, ConstraintSet.MATCH_CONSTRAINT);

        // wrap_content
        set.constrainWidth(R.id.task_coin_count_view, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.task_coin_count_view, ConstraintSet.WRAP_CONTENT);
        set.constrainWidth(R.id.task_coin_rule_view, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.task_coin_rule_view, ConstraintSet.WRAP_CONTENT);

        // mascot
        set.constrainWidth(R.id.task_mascot_view, DensityUtils3.dp2px(getContext(), 130));
        // The mascot is 130x159dp and is anchored to the parent's right and bottom with 5dp and
        // 10dp margins.
        set.constrainHeight(R.id.task_mascot_view, DensityUtils3.dp2px(getContext(), 159));
        // back
        set.constrainWidth(R.id.task_back_image, DensityUtils3.dp2px(getContext(), 135));
        set.constrainHeight(R.id.task_back_image, DensityUtils3.dp2px(getContext(), 135));
        // top image
        set.constrainWidth(R.id.task_top_image, DensityUtils3.dp2px(getContext(), 82));
        set.constrainHeight(R.id.task_top_image, DensityUtils3.dp2px(getContext(), 44));

        // link
        set.connect(R.id.task_mascot_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.connect(R.id.task_mascot_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // top image
        set.connect(R.id.task_top_image, ConstraintSet.LEFT, R.id.task_mascot_view, ConstraintSet.LEFT);
        set.connect(R.id.task_top_image, ConstraintSet.RIGHT, R.id.task_mascot_view, ConstraintSet.RIGHT);
        set.connect(R.id.task_top_image, ConstraintSet.BOTTOM, R.id.task_mascot_view, ConstraintSet.TOP);

        // coin count view
        set.clear(R.id.task_coin_count_view, ConstraintSet.RIGHT);
        // Clears these anchors so that only the left and top connections made below place the
        // count and rule views.
        set.clear(R.id.task_coin_count_view, ConstraintSet.BOTTOM);
        // coin rule
        set.clear(R.id.task_coin_rule_view, ConstraintSet.RIGHT);

        // count
        set.connect(R.id.task_coin_count_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.task_coin_count_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        // coin how
        set.connect(R.id.task_coin_rule_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        // The rule line stacks under the count: its top follows the count view's bottom plus a 5dp
        // margin.
        set.connect(R.id.task_coin_rule_view, ConstraintSet.TOP, R.id.task_coin_count_view, ConstraintSet.BOTTOM);

        // task top
        set.connect(R.id.task_top_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.task_top_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(R.id.task_top_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.connect(R.id.task_top_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        // margin
        set.setMargin(R.id.task_top_view, ConstraintSet.TOP, DensityUtils3.dp2px(getContext(), 75));
        set.setMargin(R.id.task_back_image, ConstraintSet.RIGHT, DensityUtils3.dp2px(getContext(), 10));
        set.setMargin(R.id.task_mascot_view, ConstraintSet.RIGHT, DensityUtils3.dp2px(getContext(), 5));
        set.setMargin(R.id.task_mascot_view, ConstraintSet.BOTTOM, DensityUtils3.dp2px(getContext(), 10));
        set.setMargin(R.id.task_coin_count_view, ConstraintSet.TOP, DensityUtils3.dp2px(getContext(), 70));
        set.setMargin(R.id.task_coin_count_view, ConstraintSet.LEFT, DensityUtils3.dp2px(getContext(), 20));
        set.setMargin(R.id.task_coin_count_view, ConstraintSet.RIGHT, DensityUtils3.dp2px(getContext(), 20));
        set.setMargin(R.id.task_coin_rule_view, ConstraintSet.TOP, DensityUtils3.dp2px(getContext(), 5));
        set.setMargin(R.id.task_coin_rule_view, ConstraintSet.LEFT, DensityUtils3.dp2px(getContext(), 20));
        set.setMargin(R.id.task_coin_rule_view, ConstraintSet.RIGHT, DensityUtils3.dp2px(getContext(), 20));
        set.applyTo(this);

        // Starts INVISIBLE, so the image keeps its 82x44dp space; setTopImageShow(false) uses GONE
        // instead.
        topImage.setVisibility(INVISIBLE);
    }

    /**
     * Kept as one instance so that removeCallbacks in refreshLayout and onDetachedFromWindow
     * removes exactly the callback that was posted.
     */
    private Runnable introRunnable = this::restartIntro;

    public void playIntroAnimation() {
        try {
            // Loads the composition synchronously on the calling thread from the asset file named
            // here. The intro then plays once and its end listener hands over to the loop.
            LottieComposition task = LottieCompositionFactory.fromAssetSync(getContext(), "xiongmao.json").getValue();
            mascotAnimation.setComposition(task);
            // The intro covers frames 0–50; the loop starts at 51, directly after it.
            mascotAnimation.setMinAndMaxFrame(0, 50);
            mascotAnimation.setRepeatCount(0);
            // The listener stays attached to the view until a later segment replaces it.
            mascotAnimation.removeAllAnimatorListeners();
            mascotAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Once the intro ends, the infinite loop takes over.
                    startLoopAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mascotAnimation.playAnimation();
        } catch (Exception e) {
        }
    }

    private void restartIntro() {
        playIntroAnimation();
    }

    public void startLoopAnimation() {
        // The click handler is first attached here, so the mascot ignores taps until the intro has
        // ended once. The infinite repeat never fires an end event, so the loop runs until another
        // segment replaces it.
        mascotAnimation.setOnClickListener(this::onMascotClick);
        mascotAnimation.setMinAndMaxFrame(51, 212);
        mascotAnimation.setRepeatCount(ValueAnimator.INFINITE);
        mascotAnimation.playAnimation();
    }

    private void onMascotClick(View view) {
        playFinishAnimation();
    }

    /**
     * finish
     */
    public void playFinishAnimation() {
        try {
            int frame = mascotAnimation.getFrame();
            // A tap while the finish segment is playing (frame 259–300) is ignored, so that
            // segment is not restarted. For example, a tap at frame 280 returns here, while a tap
            // at frame 100 in the loop starts the finish.
            if (frame < 301 && frame > 258) {
                return;
            }
            mascotAnimation.setRepeatCount(0);
            mascotAnimation.setMinAndMaxFrame(259, 300);
            // Removes the previous listeners, then adds one that goes back to the loop when this
            // single play ends.
            mascotAnimation.removeAllAnimatorListeners();
            mascotAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    startLoopAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mascotAnimation.playAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * The mascot's finish segment, played when a coin is collected.
     */
    public void startCoinAnimation() {
        playFinishAnimation();
    }

    /**
     * Shows the coins of the top view and starts their up-and-down loop.
     */
    public void showCoins() {
        // Shown before the loop starts. startCoinLoop returns at once when there are no active
        // coins, so the view is then visible but still.
        taskTopView.setVisibility(VISIBLE);
        taskTopView.startCoinLoop();
    }

    /**
     * Stops the coin loop and hides the coins; INVISIBLE keeps the constraints that refer to the
     * top view.
     */
    public void hideCoins() {
        taskTopView.cancelCoinLoop();
        taskTopView.setVisibility(INVISIBLE);
    }

    /**
     * Lays the children out again for the new data and restarts the mascot from its intro.
     */
    public void refreshLayout() {
        requestLayout();
        // Removing before posting means only one intro restart is pending, however often
        // refreshLayout is called.
        removeCallbacks(introRunnable);
        post(introRunnable);
    }

    public TaskTopView getTask_top_view() {
        return taskTopView;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending intro and any running mascot animation, so nothing restarts after the
        // view leaves the window.
        removeCallbacks(introRunnable);
        if (mascotAnimation != null && mascotAnimation.isAnimating()) {
            mascotAnimation.cancelAnimation();
        }
        super.onDetachedFromWindow();
    }

    public void setCoinCount(String count) {
        // The count is formatted into a string resource and the result is parsed as HTML, so
        // markup in that resource styles the text.
        coinCountView.setText(Html.fromHtml(getContext().getString(2131824377, count)));
    }

    public void setTopImageShow(boolean isShow){

        if(isShow){
            topImage.setVisibility(VISIBLE);
        }else {
            // GONE, unlike the initial INVISIBLE, takes the image out of the layout; the mascot it
            // is anchored to keeps its place.
            topImage.setVisibility(GONE);
        }
    }
}
