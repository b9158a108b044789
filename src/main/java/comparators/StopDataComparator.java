/*
 * Names compare ignoring case; stops with the same name then order by the number string character
 * by character, so "10" sorts before "9".
 */
package comparators;

import java.util.Comparator;

import model.BusStop;

// Orders the stop list by name, then by stop number.
public class StopDataComparator implements Comparator<BusStop> {
    @Override
    public int compare(BusStop a, BusStop b) {
        int byName = a.name.compareToIgnoreCase(b.name);
        return byName != 0 ? byName : a.number.compareTo(b.number);
    }
}
