/*
 * Shows a dialog listing free package entries from a list passed to show. show stores the list in
 * the arguments, and bindContent reads it back into a vertical RecyclerView through
 * TicketPkgAdapter. Any of the three bound clickable views closes the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.ticket_book.TicketFreePkgModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketPkgAdapter;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogFreePkgFragment extends BaseDialogFragment {

    @BindView(2131364352)
    RecyclerView recycle_view;

    private TicketPkgAdapter adapter;

    private Bundle buildArguments(List<TicketFreePkgModel> pkgList) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be a Serializable implementation such as
        // ArrayList; any other list type fails here with ClassCastException.
        bundle.putSerializable("pkgList", (Serializable) pkgList);
        return bundle;
    }

    public static void show(AppCompatActivity activity, List<TicketFreePkgModel> pkgList) {
        DialogFreePkgFragment fragment = new DialogFreePkgFragment();
        fragment.setArguments(fragment.buildArguments(pkgList));
        fragment.showDialog(activity,
                DialogFreePkgFragment.class.getSimpleName());
    }

    @OnClick({2131363314, 2131368120, 2131362111})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // All three ids share one action, which is closing the dialog.
        if (id == 2131362111 || id == 2131363314 || id == 2131368120) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void bindContent() {
        // The list is read back under the same key it was stored with and handed to the adapter as
        // is.
        List<TicketFreePkgModel> pkgList = (List<TicketFreePkgModel>) getArguments()
                .getSerializable("pkgList");
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TicketPkgAdapter(pkgList, hostActivity);
        recycle_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return 2131559057;
    }
}
