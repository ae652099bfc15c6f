/*
 * Holds the settings for one dialog as a single Serializable value: title and body text, confirm
 * and cancel labels, a confirm color id, a gravity, a drawable id, and flags for HTML rendering, a
 * clickable HTML title, closing on outside touch and cancelability. Each constructor fills only a
 * subset of fields and leaves the rest at their initial values. Callers pick the overload that
 * matches what they set, then chain the setters, which all return this, to adjust the remaining
 * options. The private HTML color and underline options are reachable only through their getter
 * and setter pairs.
 */
package com.zalnolia.talrarix.model.dialog;

import com.zalnolia.talrarix.R;

import java.io.Serializable;

/**
 * <p>
 * 一些弹窗
 * </p>
 */

public class DialogInfoModel implements Serializable {

    /**
     * Stays null unless a constructor with a title parameter or setTitle sets it; the constructors
     * taking one to three leading strings put their first string into content, not title.
     */
    public String title;
    public String content;
    /**
     * Only the (String, int) constructor assigns this, and there is no setter, so every other path
     * leaves it at 0.
     */
    public int gravity;
    public String confirmString;
    /**
     * Set only by the constructors that list it as a parameter; otherwise it stays 0.
     */
    public int confirmColorId;
    public String cancelString;
    public boolean isShowHtml = false;
    public boolean titleHtmlClick = false;
    public boolean isTouchSide = false;
    /**
     * Starts true, unlike the other flags, so a dialog is cancelable unless the (String, boolean,
     * boolean) constructor or setCancel turns it off.
     */
    public boolean isCancel = true;
    public String ErrorClickScreenName;
    public int drawableId;

    /**
     * Defaults to R.color.text_color rather than 0, and no constructor touches it; only
     * setContentHtmlColorId changes it.
     */
    private int contentHtmlColorId = R.color.text_color;

    /**
     * Starts true and changes only through setDelUnderLine.
     */
    private boolean isDelUnderLine = true;

    public DialogInfoModel(String content) {
        this.content = content;
    }

    public DialogInfoModel(String content, String confirmString) {
        this.content = content;
        this.confirmString = confirmString;
    }

    public DialogInfoModel(String content, boolean isTouchSide) {
        this.content = content;
        this.isTouchSide = isTouchSide;
    }

    public DialogInfoModel(String content, boolean isTouchSide, boolean isCancel) {
        this.content = content;
        this.isTouchSide = isTouchSide;
        this.isCancel = isCancel;
    }

    public DialogInfoModel(String content, int gravity) {
        this.content = content;
        this.gravity = gravity;
    }

    public DialogInfoModel(String content, String confirmString, String cancelString) {
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    public DialogInfoModel(String content, String confirmString, boolean isTouchSide) {
        this.content = content;
        this.confirmString = confirmString;
        this.isTouchSide = isTouchSide;
    }

    /**
     * Takes the same arguments as (content, confirmString, isTouchSide) plus one leading string,
     * and that shifts their meaning: with four arguments the first string becomes title and the
     * second becomes content.
     */
    public DialogInfoModel(String title, String content, String confirmString, boolean isTouchSide) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.isTouchSide = isTouchSide;
    }

    public DialogInfoModel(String title, String content, String confirmString, String cancelString) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    /**
     * The position of the int decides the overload: new DialogInfoModel("a", "b", 5, "c") lands
     * here and stores 5 as confirmColorId with "a" as content, while new DialogInfoModel("a", "b",
     * "c", 5) picks the (title, content_, submit, imgSource) overload and stores 5 as drawableId
     * with "a" as title.
     */
    public DialogInfoModel(String content, String confirmString, int confirmColorId, String cancelString) {
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
    }

    public DialogInfoModel(boolean isShowHtml, String content, String confirmString, String cancelString) {
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    public DialogInfoModel(boolean isShowHtml, String content, String confirmString, int confirmColorId, String cancelString, boolean titleHtmlClick) {
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, String cancelString) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, String cancelString, boolean titleHtmlClick) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
    }

    public DialogInfoModel(String title, String content, String confirmString, String cancelString, boolean isTouchSide) {
        this.title = title;
        this.content = content;
        this.confirmString = confirmString;
        this.cancelString = cancelString;
        this.isTouchSide = isTouchSide;
    }

    public DialogInfoModel(String title, boolean isShowHtml, String content, String confirmString, int confirmColorId, String cancelString, boolean titleHtmlClick, boolean isTouchSide) {
        this.title = title;
        this.isShowHtml = isShowHtml;
        this.content = content;
        this.confirmString = confirmString;
        this.confirmColorId = confirmColorId;
        this.cancelString = cancelString;
        this.titleHtmlClick = titleHtmlClick;
        this.isTouchSide = isTouchSide;
    }

    public DialogInfoModel(String title, String content_, String submit, int imgSource) {
        this.title = title;
        this.content = content_;
        this.confirmString = submit;
        this.drawableId = imgSource;
    }

    public int getContentHtmlColorId() {
        return contentHtmlColorId;
    }

    public boolean isDelUnderLine() {
        return isDelUnderLine;
    }


    /**
     * Returns this so it can be chained after any constructor, e.g. new
     * DialogInfoModel("msg").setCancel(false).
     */
    public DialogInfoModel setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

    public DialogInfoModel setContentHtmlColorId(int contentHtmlColorId) {
        this.contentHtmlColorId = contentHtmlColorId;
        return this;
    }

    public DialogInfoModel setDelUnderLine(boolean delUnderLine) {
        isDelUnderLine = delUnderLine;
        return this;
    }

    /**
     * 支持html
     */
    public DialogInfoModel setShowHtml(boolean showHtml) {
        isShowHtml = showHtml;
        return this;
    }


    /**
     * Lets a caller add a title after using a constructor that has no title parameter.
     */
    public DialogInfoModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
