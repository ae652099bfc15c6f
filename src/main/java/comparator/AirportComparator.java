package comparator;

import com.talrarix.base.model.common.AirPortModel;

import java.util.Comparator;

/**
 * Airport search results: entries whose par joins several airports of one city (the longer
 * codes) come first, the rest keep their order.
 */
public class AirportComparator implements Comparator<AirPortModel> {

    @Override
    public int compare(AirPortModel o1, AirPortModel o2) {
        return Integer.compare(o2.par.length(), o1.par.length());
    }
}
