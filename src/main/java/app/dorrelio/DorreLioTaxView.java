/*
 * View contract that displays a tax model, a list of tip dialog models, and tour data as a raw
 * JSON object.
 */
package app.dorrelio;

import com.zalnolia.talrarix.model.dorrelio.DorreLioTaxModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;

import java.util.List;

import org.json.JSONObject;

import app.mvp.CommonView;

public interface DorreLioTaxView extends CommonView {

    void showTax(DorreLioTaxModel dorreLioTaxList);

    void showTipDialogs(List<DialogTipModel> Models);

    void showTourJson(JSONObject jsonObject);
}
