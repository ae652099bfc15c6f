/*
 * View contract that receives a list of ChildToAdtModel items to display.
 */
package app.quamelix;

import com.zalnolia.talrarix.model.ChildToAdtModel;

import java.util.List;

import app.mvp.CommonView;

public interface QuameLixListView extends CommonView {
    void showChildren(List<ChildToAdtModel> cats);
}
