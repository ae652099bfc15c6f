/*
 * Describes one entry in a travel service list. To the title and title id it inherits from
 * TravelServiceTitleModel, it adds a numeric service type, a subtitle, an icon resource, and an
 * optional service bean or URL. The constructors differ in where the subtitle and icon come from.
 * One looks both up from the type through ServiceCodeMapper. Others take them as arguments, with a
 * bean or a URL attached. The last sets only the type.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.DrawableRes;

import com.zalnolia.talrarix.model.travel.TicketImageBean;

import app.base.BaseApp;
import app.service.ServiceCodeMapper;

public class TravelServiceItemModel extends TravelServiceTitleModel {

    /**
     * Stays 0 when the type-only constructor is used, so callers should not treat it as a valid
     * resource id in that case.
     */
    @DrawableRes
    private int drawableId;
    private CharSequence subTitle;
    private TicketImageBean.ServiceListBean serviceListBean;
    private int type;
    private String url;

    /**
     * Derives the subtitle and icon from the type, using the application context from BaseApp.
     * That context must already be available when this constructor runs.
     */
    public TravelServiceItemModel(CharSequence title, int titleId, int type) {
        super(title, titleId);
        this.type = type;
        this.subTitle = ServiceCodeMapper.getServiceText(BaseApp.getContext(),
                type, true);
        this.drawableId = ServiceCodeMapper.getServiceIcon(type);
    }

    public int getDrawableId() {
        return drawableId;
    }

    public TicketImageBean.ServiceListBean getServiceListBean() {
        return serviceListBean;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setServiceListBean(TicketImageBean.ServiceListBean serviceListBean) {
        this.serviceListBean = serviceListBean;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TravelServiceItemModel(CharSequence title, int titleId, int type, CharSequence subTitle, int drawableId) {
        super(title, titleId);
        this.type = type;
        this.subTitle = subTitle;
        this.drawableId = drawableId;
    }

    public TravelServiceItemModel(CharSequence title, int titleId, int type, CharSequence subTitle, int drawableId,
                                  TicketImageBean.ServiceListBean serviceListBean) {
        super(title, titleId);
        this.type = type;
        this.subTitle = subTitle;
        this.drawableId = drawableId;
        this.serviceListBean = serviceListBean;
    }

    public TravelServiceItemModel(CharSequence title, int titleId, int type, CharSequence subTitle, int drawableId,
                                  String url) {
        super(title, titleId);
        this.type = type;
        this.subTitle = subTitle;
        this.drawableId = drawableId;
        this.url = url;
    }

    /**
     * Uses an empty title and titleId -1. The subtitle, bean and URL stay null and drawableId
     * stays 0 until the setters fill them.
     */
    public TravelServiceItemModel(int type) {
        super("", -1);
        this.type = type;
    }
}
