package comparator;

import com.talrarix.base.model.common.VeldeLixModel;

import java.util.Comparator;

/**
 * Air-train search results: entries whose code joins an airport and a station (the longer codes)
 * come first, the rest keep their order.
 */
public class AirTrainComparator implements Comparator<VeldeLixModel> {

    @Override
    public int compare(VeldeLixModel o1, VeldeLixModel o2) {
        return Integer.compare(length(o2.getVeldeLixPar()), length(o1.getVeldeLixPar()));
    }

    private static int length(String code) {
        return code == null ? 0 : code.length();
    }
}
