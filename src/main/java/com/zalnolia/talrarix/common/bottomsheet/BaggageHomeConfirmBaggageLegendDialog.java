/*
 * Bottom sheet that lists six fixed legend entries in a vertical RecyclerView. Each entry pairs an
 * activity string with an int value given in the constructor. The adapter is built in the
 * constructor, and prepareContent attaches it once the views are bound. shouldShowTitle returns
 * false, and the title text is set on the layout's tv_title instead. The close icon dismisses the
 * sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.BaggageHomeLegendAdapter;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeLegendItemModel;

import java.util.ArrayList;

public class BaggageHomeConfirmBaggageLegendDialog extends BaseBottomSheet {

    @BindView(R.id.rec_contnet)
    RecyclerView rec_contnet;
    @BindView(R.id.tv_title)
    MarqueeTextView tv_title;

    private BaggageHomeLegendAdapter adapter;

    public BaggageHomeConfirmBaggageLegendDialog(@NonNull AppCompatActivity activity) {
        super(activity);
        // Built once per dialog, so the strings are read from the activity at construction time
        // rather than when the sheet is shown.
        ArrayList<BaggageHomeLegendItemModel> modelList = new ArrayList<>();
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821016), 2131234135));
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821017), 2131234136));
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821018), 2131234137));
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821019), 2131234138));
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821020), 2131234139));
        modelList.add(new BaggageHomeLegendItemModel(activity.getString(2131821021), 2131234140));
        adapter = new BaggageHomeLegendAdapter(modelList);
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559037;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void prepareContent() {
        tv_title.setText(activity.getString(2131822112));
        // A LinearLayoutManager lays the entries out as a single vertical list.
        rec_contnet.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_contnet.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
