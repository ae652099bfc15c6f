/*
 * Holds the settings for opening a web page: it extends WebBaseModel and adds a share payload, an
 * event code and a free-form object. Every constructor follows the same sequence. It assigns the
 * URL to the inherited originalUrl field, passes the same value to the inherited setUrl, and then
 * fills whichever optional fields that overload takes: title, titleFromWeb, comeFromActivity,
 * shareModel or mObject. Fields an overload does not take keep their defaults.
 */
package com.zalnolia.talrarix.model;

import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.WebBaseModel;

public class WebViewModel extends WebBaseModel {

    /**
     * Starts as an empty string rather than null, and no constructor here assigns it, so readers
     * get "" until a caller writes the field directly.
     */
    public String tEventCode = "";
    /**
     * Only the (url, title, ShareModel) constructor sets this field; every other overload leaves
     * it null.
     */
    public ShareModel shareModel;
    /**
     * Untyped payload set only by the overloads that end in an Object parameter; it stays null
     * otherwise.
     */
    public Object mObject;

    public boolean isCanTouchOutside() {
        return isCanTouchOutside;
    }

    /**
     * Returns this so the call can be chained onto construction, e.g. new
     * WebViewModel(url).setCanTouchOutside(true).
     */
    public WebViewModel setCanTouchOutside(boolean canTouchOutside) {
        isCanTouchOutside = canTouchOutside;
        return this;
    }

    /**
     * New overloads should repeat both URL steps, the direct field write and the setUrl call, so
     * they start from the same state as these.
     */
    public WebViewModel(String originalUrl) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
    }

    public WebViewModel(String originalUrl, String title) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.title = title;
    }

    public WebViewModel(String originalUrl, String title, ShareModel shareModel) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.title = title;
        this.shareModel = shareModel;
    }

    /**
     * The boolean overloads set titleFromWeb instead of title, so title keeps the base class
     * default.
     */
    public WebViewModel(String originalUrl, boolean titleFromWeb) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.titleFromWeb = titleFromWeb;
    }

    public WebViewModel(String originalUrl, boolean titleFromWeb, String comeFromActivity) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.titleFromWeb = titleFromWeb;
        this.comeFromActivity = comeFromActivity;
    }

    /**
     * Overload resolution picks the most specific match: new WebViewModel(url, true, "x") selects
     * the String version and fills comeFromActivity, not mObject. With a String title, a bare null
     * third argument matches both the String and the ShareModel overloads, so it needs a cast.
     */
    public WebViewModel(String originalUrl, boolean titleFromWeb, Object mObject) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.titleFromWeb = titleFromWeb;
        this.mObject = mObject;
    }

    public WebViewModel(String originalUrl, String title, String comeFromActivity) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.title = title;
        this.comeFromActivity = comeFromActivity;
    }

    public WebViewModel(String originalUrl, String title, String comeFromActivity, Object mObject) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.title = title;
        this.comeFromActivity = comeFromActivity;
        this.mObject = mObject;
    }

    public WebViewModel(String originalUrl, boolean titleFromWeb, String comeFromActivity, Object mObject) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.titleFromWeb = titleFromWeb;
        this.comeFromActivity = comeFromActivity;
        this.mObject = mObject;
    }

    public WebViewModel(String originalUrl, String title, Object mObject) {
        this.originalUrl = originalUrl;
        setUrl(originalUrl);
        this.title = title;
        this.mObject = mObject;
    }

}
