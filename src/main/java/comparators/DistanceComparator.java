/*
 * Float.compare of the stored distance fields, ascending; this only reads them, so they must be
 * computed before sorting.
 */
package comparators;

import java.util.Comparator;

import model.BusStop;

// Orders stops nearest first by their last computed distance.
public class DistanceComparator implements Comparator<BusStop> {
    @Override
    public int compare(BusStop a, BusStop b) {
        return Float.compare(a.distance, b.distance);
    }
}
