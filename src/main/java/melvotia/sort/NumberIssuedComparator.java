/*
 * Orders models by number issued, largest first, parsing each value from
 * StringUtils2.toDisplayNumber as a double.
 */
package melvotia.sort;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import java.util.Comparator;

public class NumberIssuedComparator implements Comparator<MelvoTiaModel> {

    @Override
    public int compare(MelvoTiaModel o1, MelvoTiaModel o2) {
        // parseDouble accepts decimals, so "2.5" against "10" returns 1 and 10 sorts first.
        double number1 = Double.parseDouble(StringUtils2.toDisplayNumber(o1.getNUMBER_ISSUED()));
        double number2 =  Double.parseDouble(StringUtils2.toDisplayNumber(o2.getNUMBER_ISSUED()));

        // Descending order: larger numbers first
        if (number1 > number2) {
            return -1;
        } else if (number1 < number2) {
            return 1;
        } else {
            return 0;
        }
    }
}
