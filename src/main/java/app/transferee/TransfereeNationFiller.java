/*
 * Listener that holds the transferee model, the nationality layout, a Chinese layout, a pinyin
 * layout and a callback, and forwards each selected value with them to a static adapter method.
 */
package app.transferee;

import listener.AirEditTextListener;
import app.service.Action;

import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.fhzy.transferee.adapter.TransfereeAddListAdapter;
import com.zalnolia.talrarix.model.TransfereeAddModel;

/**
 * 将选中的值转交给 TransfereeAddListAdapter 处理国籍联动。
 */
public final class TransfereeNationFiller implements AirEditTextListener {
    public final TransfereeAddModel model;
    public final NationLayout nationLayout;
    public final ChineseLayout chineseLayout;
    public final ChineseLayout pinyinLayout;
    public final Action callback;

    public TransfereeNationFiller(TransfereeAddModel model, NationLayout nationLayout, ChineseLayout chineseLayout,
                                  ChineseLayout pinyinLayout, Action callback) {
        this.model = model;
        this.nationLayout = nationLayout;
        this.chineseLayout = chineseLayout;
        this.pinyinLayout = pinyinLayout;
        this.callback = callback;
    }

    @Override
    public final void onValueSelected(String value) {
        // Nothing is computed here; the selected value goes unchanged as the last argument, after
        // the five references fixed at construction.
        TransfereeAddListAdapter.bindNationalityStatic(model, nationLayout, chineseLayout, pinyinLayout, callback, value);
    }
}
