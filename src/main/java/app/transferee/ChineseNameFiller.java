/*
 * Listener that holds the Chinese name layout, two English layouts, the transferee model and a
 * callback. On each value selection it passes all of them, together with the selected value, to a
 * static adapter method.
 */
package app.transferee;

import listener.AirEditTextListener;
import app.service.Action;

import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.fhzy.transferee.adapter.TransfereeAddListAdapter;
import com.zalnolia.talrarix.model.TransfereeAddModel;

/**
 * 将选中的值转交给 TransfereeAddListAdapter 处理中文姓名联动。
 */
public final class ChineseNameFiller implements AirEditTextListener {
    public final ChineseLayout chineseLayout;
    public final EnglishLayout englishNameLayout;
    public final EnglishLayout englishLayout;
    public final TransfereeAddModel model;
    public final Action callback;

    public ChineseNameFiller(ChineseLayout chineseLayout, EnglishLayout englishNameLayout, EnglishLayout englishLayout,
                             TransfereeAddModel model, Action callback) {
        this.chineseLayout = chineseLayout;
        this.englishNameLayout = englishNameLayout;
        this.englishLayout = englishLayout;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void onValueSelected(String value) {
        // Each call reuses the references given at construction; the listener keeps no other
        // state, so one instance can serve repeated selections.
        TransfereeAddListAdapter.bindCnLastNameStatic(chineseLayout, englishNameLayout, englishLayout, model, callback, value);
    }
}
