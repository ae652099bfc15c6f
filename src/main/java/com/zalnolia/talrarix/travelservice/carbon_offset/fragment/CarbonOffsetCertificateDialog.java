/*
 * Dialog that pages through the certificates passed as a parcelable list argument. bindContent
 * inflates one page per certificate, with linkified certificate text and a QR image. It sets a
 * "current/total" counter and a share label with the year, and updates both when the page changes.
 * Share opens the share dialog for the current certificate and then dismisses this dialog. show137
 * is the entry point that packs the argument.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.imageload.ImageLoader;
import app.util.HtmlTextHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 碳纯净证书DialogFragment
 */
public class CarbonOffsetCertificateDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_carbon_offset_certificate_count)
    TextView tvCount;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.vp_dialog_carbon_offset_certificate_certificate)
    ViewPager viewPager;

    @BindView(R.id.cl_dialog_carbon_offset_certificate_root)
    ConstraintLayout clRoot;

    /**
     * Filled in bindContent. The page listener and the share click then index into it by page
     * position.
     */
    private ArrayList<CarbonOffsetCertificateModel> certificates;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_carbon_offset_certificate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        // Without arguments nothing is bound, so the pager stays empty and the buttons get no
        // listeners.
        if (getArguments() == null) return;
        certificates = getArguments().getParcelableArrayList("certificateModels");
        List<View> views = new ArrayList<>();
        for (CarbonOffsetCertificateModel certificate : certificates) {
            // Pages are inflated in the same order as certificates, so a pager index is also a
            // certificate index.
            View view = getLayoutInflater().inflate(R.layout.item_carbon_offset_certificate_viewpager, null, false);
            TextView tvCert = view.findViewById(R.id.tv_item_carbon_offset_certificate_cert);
            ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
            tvCert.setText(HtmlTextHelper.buildLinkified(certificate.getCert()));
            ImageLoader.getInstance().loadSimple(getContext(), certificate.getUrl(), ivQrCode);
            views.add(view);
        }

        viewPager.setAdapter(new ViewAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The instrumentation calls before and after the handler body mark its start and
                // end for page-selection tracking.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The counter is 1-based: page index 1 of 3 certificates shows "2/3".
                tvCount.setText((position + 1) + "/" + certificates.size());
                tvShare.setText(getString(R.string.carbon_offset_22, certificates.get(position).getYear()));
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        // The listener reacts only to page changes, so the first page's counter and label are set
        // here directly.
        tvCount.setText((viewPager.getCurrentItem() + 1) + "/" + certificates.size());
        // 分享文字展示第一条数据中的年份
        tvShare.setText(getString(R.string.carbon_offset_22, certificates.get(0).getYear()));

        ivClose.setOnClickListener(this::onCloseClick);
        tvShare.setOnClickListener(this::onShareClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onShareClick(View view) {
        // The share dialog gets the certificate at the current pager index and is shown before
        // this dialog is dismissed. The dismiss callback passed to it does nothing.
        CarbonOffsetShareDialog.show138(getHostActivity(), certificates.get(viewPager.getCurrentItem()), CarbonOffsetCertificateDialog::onShareDismiss);
        dismiss();
    }

    /**
     * A no-op dismiss listener, used because show138 requires one.
     */
    private static void onShareDismiss(DialogInterface dialog) {

    }

    /**
     * The "certificateModels" key must match the one read in bindContent. The simple class name is
     * used as the fragment tag.
     */
    public static void show137(AppCompatActivity activity, ArrayList<CarbonOffsetCertificateModel> certificateModels) {
        CarbonOffsetCertificateDialog dialog = new CarbonOffsetCertificateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("certificateModels", certificateModels);
        dialog.setArguments(bundle);
        dialog.showIn(activity, CarbonOffsetCertificateDialog.class.getSimpleName());
    }

}
