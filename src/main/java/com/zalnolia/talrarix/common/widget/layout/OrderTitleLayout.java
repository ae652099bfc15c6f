/*
 * Builds an order header row in code: an icon at the start, a title with an optional content line
 * under it, optional right-hand text and a horizontal tag row beside the title, a status text at
 * the end, and a divider and bold money text below. The constructor reads styled attributes,
 * creates each child, and lays them all out with one ConstraintSet. setOrderType then fills the
 * title and icon from the order type. Tags become OrderTagModel objects styled from shared fields
 * and are shown by a RecyclerView created on first use. A mask view that fills the whole layout is
 * kept as the last child by onViewAdded.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderTagModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import order.status.OrderStatusHelper;

public class OrderTitleLayout extends ConstraintLayout {
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView statusView;
    private TextView moneyView;
    private View lineView;
    private ImageView maskView;
    /**
     * Read from attributes with a 24dp default each, and used only for the image view's fixed
     * layout params.
     */
    private int imageWidth;
    private int imageHeight;
    private TextView titleRightContentView;
    /**
     * The tag text size in pixels, the tag color and the tag background are copied into every tag
     * model that setTagText builds. setTagTextSize, setTagBackground and setTagTextAndStyle change
     * them.
     */
    @Px
    private int tagTextSize;
    @ColorInt
    private int tagColor;
    @DrawableRes
    private int tagBackground;
    /**
     * Stays null until the first setTagTextModels call creates it, so getTagsView can return null.
     */
    private RecyclerView tagsView;
    /**
     * Holds the last non-empty list handed to the adapter. setTagBackground and setTagTextSize
     * rewrite its models in place.
     */
    private List<OrderTagModel> tagModelList;

    public OrderTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by their index in R.styleable.OrderTitleLayout, so each number below
        // must match that attribute's position in the styleable.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OrderTitleLayout);

        // When an attribute is absent, the defaults are a 24dp square image and text sizes of 11sp
        // for the title, 9sp for tags and content, 13sp for status and 15sp for money.
        int orderType = array.getInteger(13, 0);
        imageWidth = array.getDimensionPixelSize(6, DensityUtils3.dpToPx(getContext(), 24.0F));
        imageHeight = array.getDimensionPixelSize(4, DensityUtils3.dpToPx(getContext(), 24.0F));
        int imageSrc = array.getResourceId(5, 0);
        int imageBackground = array.getResourceId(3, 0);
        int titleSize = array.getDimensionPixelSize(26, DensityUtils3.spToPx(getContext(), 11.0F));
        tagTextSize = array.getDimensionPixelSize(23, DensityUtils3.spToPx(getContext(), 9.0F));
        int contentSize = array.getDimensionPixelSize(1, DensityUtils3.spToPx(getContext(), 9.0F));
        int statusSize = array.getDimensionPixelSize(19, DensityUtils3.spToPx(getContext(), 13.0F));
        int moneySize = array.getDimensionPixelSize(9, DensityUtils3.spToPx(getContext(), 15.0F));
        int titleColor = array.getColor(25,
                ContextCompat.getColor(getContext(), 2131100222));
        tagColor = array.getColor(22,
                ContextCompat.getColor(getContext(), 2131100222));
        int contentColor = array.getColor(0,
                ContextCompat.getColor(getContext(), 2131100222));
        int statusColor = array.getColor(18,
                ContextCompat.getColor(getContext(), 2131100211));
        int moneyColor = array.getColor(8,
                ContextCompat.getColor(getContext(), 2131100215));
        CharSequence titleText = array.getText(27);
        String tagText = array.getString(24);
        CharSequence contentText = array.getText(2);
        CharSequence statusText = array.getText(20);
        CharSequence moneyText = array.getText(11);
        // The money view's top anchors to the divider unless another id is given. Its start is
        // constrained only when a start anchor id is set.
        int moneyTopTo = array.getResourceId(12, R.id.otl_line_view);
        int moneyBottomTo = array.getResourceId(7, 0);
        int moneyStartTo = array.getResourceId(10, 0);
        tagBackground = array.getResourceId(21, 2131231339);
        int statusBackground = array.getResourceId(17, 0);
        // Content, divider and money start visible unless the attributes turn them off.
        boolean contentVisible = array.getBoolean(14, true);
        boolean lineVisible = array.getBoolean(15, true);
        boolean moneyVisible = array.getBoolean(16, true);

        // Every value is copied out before recycling, because the TypedArray must not be read
        // afterwards.
        array.recycle();

        imageView = new ImageView(getContext());
        imageView.setId(R.id.otl_image_view);
        imageView.setLayoutParams(new LayoutParams(imageWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageSrc);
        imageView.setBackgroundResource(imageBackground);

        titleView = new TextView(getContext());
        titleView.setId(R.id.otl_title_view);
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setGravity(Gravity.START);

        contentView = new TextView(getContext());
        contentView.setId(R.id.otl_content_view);
        contentView.setText(contentText);
        contentView.setTextColor(contentColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        contentView.setGravity(Gravity.START);
        contentView.setVisibility(contentVisible ? VISIBLE : GONE);

        titleRightContentView = new TextView(getContext());
        titleRightContentView.setId(R.id.otl_right_content_view);
        titleRightContentView.setTextColor(contentColor);
        titleRightContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        titleRightContentView.setGravity(Gravity.START);
        // Hidden until setTitleRightContentText supplies text. It reuses the content color and
        // size.
        titleRightContentView.setVisibility(GONE);

        statusView = new TextView(getContext());
        statusView.setId(R.id.otl_status_view);
        statusView.setText(statusText);
        statusView.setTextColor(statusColor);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusSize);
        statusView.setBackgroundResource(statusBackground);
        statusView.setSingleLine(true);
        // Single line, marquee ellipsizing, an unlimited repeat count (-1) and the selected state
        // together make a long status scroll instead of being cut off.
        statusView.setMarqueeRepeatLimit(-1);
        statusView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        statusView.setSelected(true);
        statusView.setGravity(Gravity.CENTER_VERTICAL);

        moneyView = new TextView(getContext());
        moneyView.setId(R.id.otl_money_view);
        moneyView.setText(moneyText);
        moneyView.setTextColor(moneyColor);
        moneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, moneySize);
        moneyView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moneyView.setGravity(Gravity.START);
        // With a start anchor, the money text gets 0 width, so its width comes from the
        // constraints between that anchor and the parent end, and a long amount scrolls as a
        // centered one-line marquee.
        if (moneyStartTo != 0) {
            moneyView.setSingleLine(true);
            moneyView.setMarqueeRepeatLimit(-1);
            moneyView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            moneyView.setSelected(true);
            moneyView.setGravity(Gravity.CENTER);
            moneyView.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Can run before the divider exists because it touches only moneyView.
        setMoneyVisible(moneyVisible);

        lineView = new View(getContext());
        lineView.setId(R.id.otl_line_view);
        lineView.setBackgroundResource(2131100069);
        // Must come after lineView is created, since it dereferences it.
        setLineVisible(lineVisible);

        maskView = new ImageView(getContext());
        maskView.setId(R.id.otl_mask_view);
        // Not added directly here; onViewAdded attaches it.
        maskView.setImageResource(com.valbedor.mobilepayment.R.color.transparent);

        // The add order matters for onViewAdded. titleRightContentView and lineView are not on its
        // skip list, so adding titleRightContentView first attaches maskView, and adding lineView
        // moves it back to the end.
        addView(imageView);
        addView(titleView);
        addView(contentView);
        addView(titleRightContentView);
        addView(statusView);
        addView(moneyView);
        addView(lineView);

        // clone copies each child's current layout params, so it must run after every addView. The
        // constraints below modify that copy, and applyTo writes it back.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.clone(this);

        // A width or height of 0 means match constraints. The divider spans from the image start
        // to the status end and is 1dp tall, and the mask fills the parent.
        set.constrainWidth(lineView.getId(), 0);
        set.constrainHeight(lineView.getId(), DensityUtils3.dpToPx(getContext(), 1.0F));
        set.constrainWidth(maskView.getId(), 0);
        set.constrainHeight(maskView.getId(), 0);
        set.constrainWidth(statusView.getId(), ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(statusView.getId(), ConstraintSet.WRAP_CONTENT);

        // The image sits at the parent's top start with the divider directly below it, so the
        // divider's position follows the image height plus margins.
        set.connect(imageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(imageView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(imageView.getId(), ConstraintSet.BOTTOM, lineView.getId(), ConstraintSet.TOP);

        // Status is pinned to the parent end and, through the constraints further down, centered
        // vertically on the image.
        set.connect(statusView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        // Title and content stack in the column after the image, together spanning the image's top
        // to its bottom.
        set.connect(titleView.getId(), ConstraintSet.START, imageView.getId(), ConstraintSet.END);
        set.connect(titleView.getId(), ConstraintSet.TOP, imageView.getId(), ConstraintSet.TOP);
        set.connect(titleView.getId(), ConstraintSet.BOTTOM, contentView.getId(), ConstraintSet.TOP);

        set.connect(R.id.item_tag_tv, ConstraintSet.START, titleView.getId(), ConstraintSet.END);
        set.connect(R.id.item_tag_tv, ConstraintSet.TOP, titleView.getId(), ConstraintSet.TOP);
        set.connect(R.id.item_tag_tv, ConstraintSet.BOTTOM, titleView.getId(), ConstraintSet.BOTTOM);

        set.connect(contentView.getId(), ConstraintSet.START, imageView.getId(), ConstraintSet.END);
        set.connect(contentView.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.BOTTOM);
        set.connect(contentView.getId(), ConstraintSet.BOTTOM, imageView.getId(), ConstraintSet.BOTTOM);

        set.connect(titleRightContentView.getId(), ConstraintSet.BOTTOM, titleView.getId(), ConstraintSet.BOTTOM);
        set.connect(titleRightContentView.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.TOP);
        set.connect(titleRightContentView.getId(), ConstraintSet.START, titleView.getId(), ConstraintSet.END);

        set.connect(statusView.getId(), ConstraintSet.TOP, imageView.getId(), ConstraintSet.TOP);
        set.connect(statusView.getId(), ConstraintSet.BOTTOM, imageView.getId(), ConstraintSet.BOTTOM);

        set.connect(lineView.getId(), ConstraintSet.START, imageView.getId(), ConstraintSet.START);
        set.connect(lineView.getId(), ConstraintSet.TOP, imageView.getId(), ConstraintSet.BOTTOM);
        set.connect(lineView.getId(), ConstraintSet.END, statusView.getId(), ConstraintSet.END);

        // The money view sits at the parent end, with its top aligned to the top of moneyTopTo,
        // which is the divider by default.
        set.connect(moneyView.getId(), ConstraintSet.TOP, moneyTopTo, ConstraintSet.TOP);
        set.connect(moneyView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(moneyView.getId(), ConstraintSet.BOTTOM, moneyBottomTo, ConstraintSet.BOTTOM);
        if (moneyStartTo != 0) {
            set.connect(moneyView.getId(), ConstraintSet.START, moneyStartTo, ConstraintSet.END);
        }

        set.connect(maskView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(maskView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(maskView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(maskView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        // Margins in dp: the image has 15 top and 20 start, status and money have 20 end, title
        // and content sit 10 after the image, the right-hand text sits 30 after the title, and the
        // divider is 15 below the image.
        set.setMargin(imageView.getId(), ConstraintSet.TOP, DensityUtils3.dpToPx(getContext(), 15.0F));
        set.setMargin(imageView.getId(), ConstraintSet.START, DensityUtils3.dpToPx(getContext(), 20.0F));
        set.setGoneMargin(imageView.getId(), ConstraintSet.BOTTOM, DensityUtils3.dpToPx(getContext(), 15.0F));
        set.setMargin(statusView.getId(), ConstraintSet.END, DensityUtils3.dpToPx(getContext(), 20.0F));
        set.setMargin(titleView.getId(), ConstraintSet.START, DensityUtils3.dpToPx(getContext(), 10.0F));
        set.setMargin(R.id.item_tag_tv, ConstraintSet.START, DensityUtils3.dpToPx(getContext(), 6.0F));
        set.setMargin(contentView.getId(), ConstraintSet.START, DensityUtils3.dpToPx(getContext(), 10.0F));
        set.setMargin(contentView.getId(), ConstraintSet.END, DensityUtils3.dpToPx(getContext(), 10.0F));
        set.setMargin(titleRightContentView.getId(), ConstraintSet.START, DensityUtils3.dpToPx(getContext(), 30.0F));
        set.setMargin(lineView.getId(), ConstraintSet.TOP, DensityUtils3.dpToPx(getContext(), 15.0F));
        set.setMargin(moneyView.getId(), ConstraintSet.END, DensityUtils3.dpToPx(getContext(), 20.0F));

        set.applyTo(this);

        // Runs after the layout is applied. The title text and icon from the order type replace
        // the titleText and imageSrc attributes read above.
        setOrderType(orderType);
        // A comma list such as "A,B" becomes two tags, "A" and "B". Tags are built only when
        // StringUtils.isNotEmpty accepts the attribute text.
        if (StringUtils.isNotEmpty(tagText)) {
            setTagText(tagText.split(","));
        }
    }

    /**
     * Overwrites any title text or image set earlier. setOrderTypeWithIcon differs only in also
     * passing icon to getStatusIcon2.
     */
    public void setOrderType(int orderType) {
        titleView.setText(OrderStatusHelper.getServiceText(getContext(), orderType));
        imageView.setImageResource(OrderStatusHelper.getStatusIcon2(orderType));
    }

    public void setOrderTypeWithIcon(int orderType, String icon) {
        titleView.setText(OrderStatusHelper.getServiceText(getContext(), orderType));
        imageView.setImageResource(OrderStatusHelper.getStatusIcon2(orderType, icon));
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Resolves the resource with getText, so styled spans in the string resource are kept.
     */
    public void setContentText(@StringRes int text) {
        setContentText(getContext().getText(text));
    }

    public void setContentText(@NonNull CharSequence text) {
        contentView.setText(text);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageResource(@DrawableRes int imageResource) {
        getImageView().setImageResource(imageResource);
    }

    public View getLineView() {
        return lineView;
    }

    public ImageView getMaskView() {
        return maskView;
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public void setMoneyText(CharSequence money) {
        getMoneyView().setText(money);
    }

    public TextView getStatusView() {
        return statusView;
    }

    public RecyclerView getTagsView() {
        return tagsView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleText(@StringRes int text) {
        setTitleText(getContext().getText(text));
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setStatusText(@StringRes int text) {
        getStatusView().setText(text);
    }

    public void setStatusText(CharSequence text) {
        getStatusView().setText(text);
    }

    /**
     * color here is an already resolved ColorInt, not a resource id as in setTagTextAndStyle.
     */
    public void setStatusTextResAndColor(@StringRes int text, @ColorInt int color) {
        getStatusView().setText(text);
        getStatusView().setTextColor(color);
    }

    public void setStatusTextAndColor(CharSequence text, @ColorInt int color) {
        getStatusView().setText(text);
        getStatusView().setTextColor(color);
    }

    /**
     * Produces a single tag through the varargs overload, which replaces all tags currently shown.
     */
    public void setTagText(@StringRes int tag) {
        setTagText(getContext().getString(tag));
    }

    /**
     * Copies the varargs into an ArrayList so that the List overload builds the models.
     */
    public void setTagText(CharSequence... tag) {
        setTagText(new ArrayList<CharSequence>(Arrays.asList(tag)));
    }

    /**
     * Each tag takes the current shared background, color and size, so any style setter must run
     * before this call to affect the new tags. The whole list then goes to setTagTextModels, which
     * replaces what is shown, and an empty list hides the tag row.
     */
    public void setTagText(List<CharSequence> tags) {
        List<OrderTagModel> tagModels = new ArrayList<>();
        for (CharSequence tag : tags) {
            OrderTagModel model = new OrderTagModel();
            model.setTagText(tag);
            model.setTagBackground(tagBackground);
            model.setTagColor(tagColor);
            model.setTagSize(tagTextSize);
            tagModels.add(model);
        }
        setTagTextModels(tagModels);
    }

    public void setTagTextResAndStyle(@StringRes int tag, @ColorRes int color, @DrawableRes int bg) {
        String text = getContext().getString(tag);
        setTagTextAndStyle(text, color, bg);
    }

    /**
     * color is a resource id and is resolved here to a ColorInt. The new color and background stay
     * in the shared fields for later tags, and the tags shown are replaced by this single tag.
     */
    public void setTagTextAndStyle(String tag, @ColorRes int color, @DrawableRes int bg) {
        tagColor = ContextCompat.getColor(getContext(), color);
        tagBackground = bg;
        setTagText(tag);
    }

    /**
     * Changes future tags through the field and current ones by rewriting tagModelList in place,
     * then redraws through notifyDataSetChanged. Before any tags exist, only the field changes.
     */
    public void setTagBackground(@DrawableRes int tagBackground) {
        this.tagBackground = tagBackground;
        if (tagModelList != null) {
            for (OrderTagModel model : tagModelList) {
                model.setTagBackground(tagBackground);
            }
        }
        if (tagsView != null && tagsView.getAdapter() != null)
            tagsView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Follows the same pattern as setTagBackground, for the tag text size in pixels.
     */
    public void setTagTextSize(@Px int tagTextSize) {
        this.tagTextSize = tagTextSize;
        if (tagModelList != null) {
            for (OrderTagModel model : tagModelList) {
                model.setTagSize(tagTextSize);
            }
        }
        if (tagsView != null && tagsView.getAdapter() != null)
            tagsView.getAdapter().notifyDataSetChanged();
    }

    /**
     * On first use, creates a horizontal RecyclerView whose items bind each model's text,
     * background, color and pixel size to R.id.item_tag_tv.
     */
    public void setTagTextModels(List<OrderTagModel> models) {
        if (tagsView == null) {
            tagsView = new RecyclerView(getContext());
            tagsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            tagsView.setAdapter(new CommonAdapter<OrderTagModel>() {
                @Override
                protected int getLayoutId3() {
                    return 2131559893;
                }

                @Override
                protected void convertItem(RecyclerHolder holder, OrderTagModel model, int position) {
                    holder.setSelected2(R.id.item_tag_tv, true);
                    holder.setText(R.id.item_tag_tv, model.getTagText());
                    holder.setBackgroundResource(R.id.item_tag_tv, model.getTagBackground());
                    holder.setTextColor3(R.id.item_tag_tv, model.getTagColor());
                    holder.setTextSizeUnit(R.id.item_tag_tv, TypedValue.COMPLEX_UNIT_PX, model.getTagSize());
                }
            });
            tagsView.setPadding(DensityUtils3.dpToPx(getContext(), 3.0F), 0, DensityUtils3.dpToPx(getContext(), 3.0F), 0);
            tagsView.setLayoutFrozen(false);
            // Width 0, with the start at the title end and the end at the status start, makes the
            // tag row fill the gap between them while it is aligned vertically to the title.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.startToEnd = R.id.otl_title_view;
            params.topToTop = R.id.otl_title_view;
            params.endToStart = R.id.otl_status_view;
            params.bottomToBottom = R.id.otl_title_view;
            // tagsView is on onViewAdded's skip list, so adding it does not move the mask.
            addView(tagsView, params);
        }
        // A null or empty list only hides the row and leaves tagModelList and the adapter data
        // unchanged. Otherwise the adapter gets the list and the row is shown.
        RecyclerAdapter adapter = (CommonAdapter) tagsView.getAdapter();
        if (adapter != null && models != null && models.size() > 0) {
            adapter.setData2(models);
            tagModelList = models;
            tagsView.setVisibility(VISIBLE);
        } else {
            tagsView.setVisibility(GONE);
        }
    }

    /**
     * The right-hand text starts hidden, and setting any text, even an empty one, shows it.
     */
    public void setTitleRightContentText(CharSequence s) {
        titleRightContentView.setText(s);
        titleRightContentView.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the divider's 1dp space, so the image bottom and any money
     * view anchored to the divider stay in place.
     */
    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * GONE removes the money view from the layout entirely.
     */
    public void setMoneyVisible(boolean visible) {
        moneyView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Same effect as calling setLineVisible and setMoneyVisible with one flag.
     */
    public void setLineAndMoneyVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        moneyView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Children on the list below skip the move. Every other child, including
     * titleRightContentView, lineView and views added from outside, makes maskView get removed and
     * re-added at the end. Re-adding maskView calls this method again, but by then it is the last
     * child, so nothing more happens.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // keep the mask view as the topmost child when other views are added
        if (!(imageView == child
                || titleView == child
                || tagsView == child
                || contentView == child
                || statusView == child
                || moneyView == child)) {
            // The first time through, maskView is not a child yet, so this is what attaches it.
            if (maskView != getChildAt(getChildCount() - 1)) {
                removeView(maskView);
                addView(maskView);
            }
        }
    }
}
