/*
 * Shows a dialog with a tab strip and a ViewPager holding four order-list pages. Each page is
 * built from a shared base model with a different order status, and all four pages share one
 * listener. When any page reports a chosen order string, the listener passes it to the callback
 * given to showOrderPicker and dismisses the dialog. selectedPage follows page changes and is
 * reapplied when the view is built again.
 */
package com.zalnolia.talrarix.common.dialogfragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.service.Callback;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.widget.recycler.TabAdapter;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.OrderBundleModel;

import java.util.ArrayList;
import java.util.List;

public class DialogOnlineMsgTicketOrder extends MvpDialogFragment {
    @BindView(R.id.tab_layout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Links the tab strip to the ViewPager. It is created in onViewReady after the pager has its
     * adapter.
     */
    private TabAdapter tabAdapter;
    @BindView(R.id.iv_dialog_sheet_checkin_close)
    ImageView ivDialogSheetCheckinClose;
    @BindView(R.id.tv_dialog_sheet_checkin_title)
    AirTextView tvDialogSheetCheckinTitle;
    /**
     * Starts at 0, the first tab. The page-change listener updates it, and onViewReady reapplies
     * it.
     */
    private int selectedPage = 0;
    private Callback<String> resultCallback;

    @Override
    protected void bindContent() {
        // The close icon has no generated listener, so it is wired here with a method reference.
        ivDialogSheetCheckinClose.setOnClickListener(this::dismissDialog);
        tvDialogSheetCheckinTitle.setText(R.string.del_ticket_server_title);
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_checkin_order;
    }

    /**
     * Set only through showOrderPicker. The field is null after the fragment is recreated, and the
     * pick listener then skips it.
     */
    private void setResultCallback(Callback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public static void showOrderPicker(AppCompatActivity activity, Callback<String> resultCallback) {
        DialogOnlineMsgTicketOrder fragment = new DialogOnlineMsgTicketOrder();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // The callback is stored on the instance before showIn, so the page listener can find it
        // when the user picks an order.
        fragment.setResultCallback(resultCallback);
        bundle.putString("style", "transparentDialog");
        fragment.showIn(activity, DialogOnlineMsgTicketOrder.class.getSimpleName());
    }

    @Override
    protected void onViewReady() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.all_tab));
        titles.add(getString(R.string.pay_tab));
        titles.add(getString(R.string.check_in_tab));
        titles.add(getString(R.string.finish_tab));
        final List<Fragment> fragments = new ArrayList<>();
        OrderBundleModel bundleModel = new OrderBundleModel();
        // Register type and type are set once on the base model, and each page then takes its own
        // clone() with a status added.
        bundleModel.setRegisterType("ONLINESERVICE").setType(10001);
        // One listener is shared by all four pages. The null check covers a fragment that was
        // recreated without going through showOrderPicker.
        Callback<String> listener = new Callback<String>() {
            @Override
            public void accept(String s) {
                if (resultCallback != null) {
                    resultCallback.accept(s);
                }
                dismiss();
            }
        };
        fragments.add(OnlineMsgTicketOrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB"), listener));
        fragments.add(OnlineMsgTicketOrderFragment.newInstance(bundleModel.clone().setOrderStatus("DZF"), listener));
        fragments.add(OnlineMsgTicketOrderFragment.newInstance(bundleModel.clone().setOrderStatus("DCP"), listener));
        fragments.add(OnlineMsgTicketOrderFragment.newInstance(bundleModel.clone().setOrderStatus("YWC"), listener));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, any limit of 3 or more keeps every page attached, so switching tabs
        // does not rebuild a list.
        viewPager.setOffscreenPageLimit(4);
        tabAdapter = new TabAdapter(viewPager);
        tabLayout.setUpWithAdapter(tabAdapter);
        // Passes false so that restoring the saved tab does not animate.
        tabLayout.setCurrentItem(selectedPage, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Only the position is recorded; this listener does not reload any page.
                selectedPage = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }
}
