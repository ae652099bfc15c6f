/*
 * Serializable holder for the title, URL and texts of a web dialog. The constructor sets the URL,
 * title and agree text. Button text and source flag start as null and are set afterwards through
 * setters.
 */
package com.zalnolia.talrarix.model.common;

import java.io.Serializable;

public class DialogWebModel implements Serializable {
    private String title;
    private String url;
    private String agreeText;
    private String buttonText;
    private String sourceFlag;

    /**
     * Parameter order is url, title, agreeText, which differs from the field order; swapped
     * arguments still compile because all three are strings.
     */
    public DialogWebModel(String url, String title, String agreeText) {
        this.url = url;
        this.title = title;
        this.agreeText = agreeText;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAgreeText(String agreeText) {
        this.agreeText = agreeText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
