/*
 * Abstract presenter that feeds a list of TransfereeAddModel entries to a TransfereeAddView.
 */
package app.transferee2;

import com.zalnolia.talrarix.model.TransfereeAddModel;

import java.util.List;

import app.mvp.BasePresenter2;

public abstract class TransfereeListPresenter extends BasePresenter2<TransfereeAddView> {

    public abstract void showTransferees(List<TransfereeAddModel> transferees);
}
