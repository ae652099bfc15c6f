package app.fenvara;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_group.GroupHomeModel;

/**
 * MVP view contract receiving a single GroupHomeModel.
 */
public interface GroupHomeView extends CommonView {
    void showGroupHome(GroupHomeModel home);
}
