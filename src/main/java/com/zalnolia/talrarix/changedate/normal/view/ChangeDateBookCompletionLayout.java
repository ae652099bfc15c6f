/*
 * Shows a passenger's booking details as title/content rows filled from a
 * ChangeDateCompletionModel by setData. setData writes the text of every row first, then chooses
 * one of two sets of visible rows. For a non-international booking whose identity kind is one of
 * four codes and whose nationality passes the China-region check, only the nation, document type,
 * credential number and place-of-issue rows remain. Otherwise every row shows, and a toggle row
 * expands or collapses the five document rows. The expanded flag is shared by the toggle handler
 * and updateExpandedViews, and it persists across setData calls.
 */
package com.zalnolia.talrarix.changedate.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.changedate.ChangeDateCompletionModel;

public class ChangeDateBookCompletionLayout extends LinearLayout {

    @BindView(R.id.cl_name)
    TitleContentLayout clName;
    @BindView(R.id.cl_gender)
    TitleContentLayout clGender;
    @BindView(R.id.cl_birthday)
    TitleContentLayout clBirthday;
    @BindView(R.id.cl_nation)
    TitleContentLayout clNation;
    @BindView(R.id.cl_id_document_type)
    TitleContentLayout clIdDocumentType;
    @BindView(R.id.cl_credential_no)
    TitleContentLayout clCredentialNo;
    @BindView(R.id.cl_placeOfIssue)
    TitleContentLayout clPlaceOfIssue;
    @BindView(R.id.cl_card_date)
    TitleContentLayout clCardDate;
    @BindView(R.id.cl_spread)
    TitleContentLayout clSpread;

    /**
     * Starts collapsed. setData never resets it, so a later setData keeps whichever state the user
     * last toggled to.
     */
    private boolean expanded = false;

    public ChangeDateBookCompletionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeDateBookCompletionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself (attach true) before ButterKnife.bind, so
        // the bound ids resolve against the inflated children; binding first would find none of
        // them.
        LayoutInflater.from(context).inflate(2131560178, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the toggle row. The View parameter is unused but is needed so the method
     * reference fits View.OnClickListener.
     */
    private void toggleExpanded(View view) {
        expanded = !expanded;
        updateExpandedViews();
    }

    /**
     * Shows or hides the five document rows as one group and swaps the toggle row's title and
     * right icon between two resources to match. Name, birthday and gender are not touched here.
     */
    private void updateExpandedViews() {
        clNation.setVisibility(expanded ? VISIBLE : GONE);
        clIdDocumentType.setVisibility(expanded ? VISIBLE : GONE);
        clCredentialNo.setVisibility(expanded ? VISIBLE : GONE);
        clPlaceOfIssue.setVisibility(expanded ? VISIBLE : GONE);
        clCardDate.setVisibility(expanded ? VISIBLE : GONE);

        clSpread.setTitleText(expanded ? 2131824079 : 2131824458);
        clSpread.setRightIcon(ResourceUtils.getDrawable2(expanded ? 2131233637 : 2131234093));
    }

    public void setData(ChangeDateCompletionModel model) {
        // Hidden first so the whole block stays hidden when the model is null. It is shown again
        // only after the row visibilities are settled.
        setVisibility(GONE);

        if (model == null) return;

        // Shown as surname, then "/", then given name; a null part is concatenated as the text
        // "null".
        clName.setContentText(model.getSurName() + "/" + model.getGivenName());
        clBirthday.setContentText(model.getBirthday());
        clGender.setContentText(GenderLayout.formatGender(getContext(), model.getGender()));
        clNation.setContentText(AppConfigHolder.getAppConfig().getCountryName(model.getNationalityId()));
        clIdDocumentType.setContentText(AppConfigHolder.getAppConfig().getIdentityKindName(model.getIdentityKind()));
        clCredentialNo.setContentText(model.getIdentityId());
        clPlaceOfIssue.setContentText(AppConfigHolder.getAppConfig().getCountryName(model.getIssueCountry()));
        clCardDate.setContentText(DateLayout.formatDate(getContext(), model.getIdentityValidDate()));

        // Domestic booking with one of these documents: only the document fields are shown
        if (!model.isInter() && StringUtils.equalsAny(model.getIdentityKind(), "TID", "RP", "MP", "MHI")
                && NationLayout.isChinaRegion(model.getNationalityId())) {
            // Name, birthday, gender, card date and the toggle row are hidden, so the expanded
            // flag has no visible effect in this branch.
            clName.setVisibility(GONE);
            clBirthday.setVisibility(GONE);
            clGender.setVisibility(GONE);
            clNation.setVisibility(VISIBLE);
            clIdDocumentType.setVisibility(VISIBLE);
            clCredentialNo.setVisibility(VISIBLE);
            clPlaceOfIssue.setVisibility(VISIBLE);
            clCardDate.setVisibility(GONE);
            clSpread.setVisibility(GONE);
        } else {
            // Every row is made visible here, and updateExpandedViews then hides the five document
            // rows again when collapsed. With expanded false, only name, birthday, gender and the
            // toggle row remain.
            clName.setVisibility(VISIBLE);
            clBirthday.setVisibility(VISIBLE);
            clGender.setVisibility(VISIBLE);
            clNation.setVisibility(VISIBLE);
            clIdDocumentType.setVisibility(VISIBLE);
            clCredentialNo.setVisibility(VISIBLE);
            clPlaceOfIssue.setVisibility(VISIBLE);
            clCardDate.setVisibility(VISIBLE);
            clSpread.setVisibility(VISIBLE);
            // The listener is attached only in this branch. It replaces any earlier listener, so
            // repeated setData calls do not stack handlers.
            clSpread.setOnClickListener(this::toggleExpanded);
            updateExpandedViews();
        }
        setVisibility(VISIBLE);
    }
}
