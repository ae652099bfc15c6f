/*
 * Describes one selectable invoice type, shown by its type name as both title and content.
 * getOrderType derives an order type from the sub code through InvoiceHelper on first use and
 * caches it, with -1 meaning not yet computed.
 */
package com.zalnolia.talrarix.model;

import com.talrarix.base.model.common.ContentModel;

import app.invoice.InvoiceHelper;

public class InvoiceTypeModel implements ContentModel {
    private String EMD_TYPE_NAME;
    private String EMD_SUB_CODE;
    private String REGISTER_TYPE;
    private String selectType;

    /**
     * -1 marks the cache as empty; if InvoiceHelper itself returns -1 for a code, the lookup
     * repeats on every call.
     */
    private int orderType = -1;

    public InvoiceTypeModel() {
    }

    /**
     * Leaves EMD_TYPE_NAME null, so getContent and getTitle return null for an instance built this
     * way.
     */
    public InvoiceTypeModel(String EMD_SUB_CODE, String REGISTER_TYPE) {
        this.EMD_SUB_CODE = EMD_SUB_CODE;
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public InvoiceTypeModel(String EMD_TYPE_NAME, String EMD_SUB_CODE, String REGISTER_TYPE) {
        this.EMD_TYPE_NAME = EMD_TYPE_NAME;
        this.EMD_SUB_CODE = EMD_SUB_CODE;
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    @Override
    public String getContent() {
        return getEMD_TYPE_NAME();
    }

    public String getEMD_SUB_CODE() {
        return EMD_SUB_CODE;
    }

    public String getEMD_TYPE_NAME() {
        return EMD_TYPE_NAME;
    }

    public int getOrderType() {
        if (orderType == -1) {
            // setEMD_SUB_CODE does not clear this cache, so set the sub code before the first call
            // or the earlier result is kept.
            orderType = InvoiceHelper.getOrderType(EMD_SUB_CODE);
        }
        return orderType;
    }

    public String getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getSelectType() {
        return selectType;
    }

    @Override
    public String getTitle() {
        return getEMD_TYPE_NAME();
    }

    public void setEMD_SUB_CODE(String EMD_SUB_CODE) {
        this.EMD_SUB_CODE = EMD_SUB_CODE;
    }

    public void setEMD_TYPE_NAME(String EMD_TYPE_NAME) {
        this.EMD_TYPE_NAME = EMD_TYPE_NAME;
    }

    public void setREGISTER_TYPE(String REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}
