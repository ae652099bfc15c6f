/*
 * A tappable row for choosing between two invoice options, stored as invoiceType 0 or 1. The
 * constructor attaches the click handler and starts at 1. A tap opens a two-item selector with the
 * current option preselected. The chosen position becomes the new type, updates the shown label
 * and is logged through the key-event analytics.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;

import java.util.ArrayList;

public class InvoiceTypeLayout extends TitleContentLayout {

    private int invoiceType;

    public InvoiceTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> showInvoiceTypeDialog(context, view));

        // Defaults to option 1, so the row shows the invoice6 text before any choice is made.
        setInvoiceType(1);
    }

    @SuppressWarnings("SameParameterValue")
    private void onInvoiceTypeSelected(ContentModel selectedCity, int position) {
        // The list position doubles as the type: item 0 is invoice27 and item 1 is invoice6, which
        // matches setInvoiceType.
        setInvoiceType(position);
        setContentText(selectedCity.getContent());
        trackKeyEventWith(selectedCity.getContent());
    }

    private void showInvoiceTypeDialog(Context context, View sender) {
        ArrayList<ContentModel> cityModels = new ArrayList<>();
        // The options are rebuilt on each tap; each label is read from string resources when
        // getContent is called.
        cityModels.add(new ContentModel() {
            @Override
            public String getContent() {
                return getContext().getString(R.string.invoice27);
            }

            @Override
            public String getTitle() {
                return "";
            }
        });
        cityModels.add(new ContentModel() {
            @Override
            public String getContent() {
                return getContext().getString(R.string.invoice6);
            }

            @Override
            public String getTitle() {
                return "";
            }
        });

        SelectorDialogFragment.showWithPosition(getAirActivity(), context.getText(R.string.common_invoice),
                cityModels,
                invoiceType == 0 ? 0 : 1,
                this::onInvoiceTypeSelected);
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int type) {
        // Values other than 0 and 1 are ignored, leaving both the type and the shown text
        // unchanged.
        if (type == 0) {
            this.invoiceType = 0;
            setContentText(getContext().getString(R.string.invoice27));
        } else if (type == 1) {
            this.invoiceType = 1;
            setContentText(getContext().getString(R.string.invoice6));
        }
    }
}
