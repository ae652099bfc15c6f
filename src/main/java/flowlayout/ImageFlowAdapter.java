/*
 * Builds one flow-layout child per map entry, showing an image loaded from the entry's "img" path
 * under a fixed host and the entry's "name" text. The constructor makes sure items is never null,
 * and createView inflates a new layout for every position.
 */
package flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageload.ImageLoader;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.flowlayout.BaseFlowAdapter;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageFlowAdapter extends BaseFlowAdapter<Map<String, Object>> {

    private LayoutInflater inflater;
    private Context context;

    public ImageFlowAdapter(Context context, List<Map<String, Object>> mVals) {
        super(mVals);
        this.context = context;
        // items is set by the superclass from mVals; a null list is replaced with an empty one, so
        // the layout simply shows no children.
        if (items == null) {
            items = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView(FlowLayout parent, int position, Map<String, Object> model) {
        // Inflated with a null root, so the layout_ attributes on the XML root are not applied
        // here; the flow layout parent sizes the child.
        View inflate = inflater.inflate(R.layout.view_text, null);
        ImageView rivCityImg_view = (ImageView) inflate.findViewById(R.id.riv_city_img);
        TextView tvCityName_view = (TextView) inflate.findViewById(R.id.tv_city_name);
        // toSafeString output is appended directly after the host and port, so "img" must hold a
        // path that begins with its own leading slash.
        ImageLoader.getInstance()
                .loadSimple(context, "https://m.airline.example:9062" + StringUtils2.toSafeString(model.get("img")), rivCityImg_view);
        tvCityName_view.setText(StringUtils2.toSafeString(model.get("name")));
        return inflate;
    }
}
