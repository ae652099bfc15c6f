/*
 * A centered pager title that shows an HTML label built from a leg name and a date, for the first
 * or second page of a calendar. buildTitle picks the leg label by trip type and position, with 0
 * using the start date and any other position the back date, and fills it into a format template.
 * onSelected and onDeselected use different templates, so the current tab and the other tab are
 * styled differently. The getContent methods report the bounds of the drawn text, centered in the
 * view, for the scroll listener's use. setStartDate and setBackDate store a new date and redraw
 * the matching title.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

import pagertitle.TitleScrollListener2;
import app.booking3.TripTypeChecker;

public class CalendarHtmlTitleView extends AppCompatTextView implements TitleScrollListener2{

    /**
     * The dates are never parsed; they are only inserted into the title text as given.
     */
    private String startDate, backDate,tripType;

    public CalendarHtmlTitleView(Context context, String tempDate, String tempDate2,String tripType) {
        // Null attrs means no XML attributes apply; setupView only sets styling, so running it
        // before the fields are assigned is harmless.
        super(context, null);
        setupView();
        startDate = tempDate;
        backDate = tempDate2;
        this.tripType = tripType;
    }

    /**
     * The template receives two arguments, the leg label first and then the date; isMoreTrip
     * switches to a second pair of labels, and position 0 versus any other value picks the label
     * and date within that pair.
     */
    private String buildTitle(String htmlTxt, int position) {
        String title;
        if (TripTypeChecker.isMoreTrip(tripType)) {
            if (position == 0) {
                title = String.format(htmlTxt, getContext().getString(2131823289), startDate);
            } else {
                title = String.format(htmlTxt, getContext().getString(2131824257), backDate);
            }
        } else {
            if (position == 0) {
                title = String.format(htmlTxt, getContext().getString(2131822295), startDate);
            } else {
                title = String.format(htmlTxt, getContext().getString(2131824083), backDate);
            }
        }
        return title;

    }
    private void setupView() {
        setGravity(Gravity.CENTER);
        // Adds 10dp of extra line spacing; a multiplier of 1 keeps the normal line height.
        setLineSpacing(DensityUtils2.dp2px(10.0F), 1);
        setTextSize(14);
    }

    /**
     * onLeave and onEnter do nothing, so the title text changes only when a tab is selected or
     * deselected.
     */
    @Override
    public void onLeave(int position, int resid2, float positionOffset, boolean isFromBack) {
    }

    @Override
    public void onDeselected(int position, int resid2) {
        String html = buildTitle(getContext().getString(2131824653), position);
        setText(Html.fromHtml(html));
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // The text's full font height is centered on the view's vertical middle. For example, a
        // height of 100 and a text height of 40 give a top of 30 and a bottom of 70; getHeight()/2
        // uses integer division.
        return (int) (this.getHeight()/2 + textHeight/2.0f);
    }

    @Override
    public int getContentLeft() {
        Paint paint = this.getPaint();
        Rect rect = new Rect();
        // The ink width of the whole current text is centered on the view's horizontal middle. For
        // example, a left of 0, a width of 200 and a text width of 80 give a left of 60 and a
        // right of 140; this uses getLeft, the position in the parent.
        paint.getTextBounds(this.getText().toString(), 0, this.getText().length(), rect);
        int width = rect.width();
        int xPos = this.getLeft() + this.getWidth() / 2 - width / 2;
        return xPos;
    }

    @Override
    public int getContentRight() {
        Paint paint = this.getPaint();
        Rect rect = new Rect();
        paint.getTextBounds(this.getText().toString(), 0, this.getText().length(), rect);
        int width = rect.width();
        int xPos = this.getLeft() + this.getWidth() / 2 + width / 2;
        return xPos;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fontMetrics = this.getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return (int) (this.getHeight()/2 - textHeight/2.0f);
    }

    @Override
    public void onEnter(int position, int resid2, float positionOffset, boolean isFromBack) {

    }

    /**
     * setBackDate always redraws position 1 in the selected style, and setStartDate always redraws
     * position 0 in the deselected style, whichever tab is actually current; the second argument
     * is ignored.
     */
    public void setBackDate(String backDate) {
        this.backDate = backDate;
        onSelected(1,2);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        onDeselected(0,2);
    }

    @Override
    public void onSelected(int position, int resid2) {
        String html = buildTitle(getContext().getString(2131824652), position);
        setText(Html.fromHtml(html));
    }
}
