/*
 * Display contract through which a details model is handed to the screen.
 */
package app.jalroza.view;

import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;

import app.mvp.CommonView;

public interface JalroZaDetailsView extends CommonView {
    void showDetails(JalroZaDetailsModel model);
}
