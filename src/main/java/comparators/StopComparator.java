/*
 * Comparator with two modes over route rows: by leading number, or by name ignoring case.
 */
package comparators;

import java.util.Comparator;

import model.Stop;

// Mode 1 orders rows by the number they start with ("2" before "10"); any other mode by name.
public class StopComparator implements Comparator<Stop> {
    public final int mode;

    public StopComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Stop a, Stop b) {
        if (mode != 1)
            return a.name.compareToIgnoreCase(b.name);
        // Equal leading numbers fall back to the full string, so "2A" sorts before "2B".
        int byNumber = Long.compare(leadingNumber(a.number), leadingNumber(b.number));
        return byNumber != 0 ? byNumber : a.number.compareTo(b.number);
    }

    // Rows without a leading number go last.
    public static long leadingNumber(String s) {
        int end = 0;
        // Capped at 18 digits so the parse always fits a long: "2" gives 2, "10X" gives 10, and
        // "N" gives Long.MAX_VALUE.
        while (end < s.length() && end < 18 && Character.isDigit(s.charAt(end)))
            end++;
        return end == 0 ? Long.MAX_VALUE : Long.parseLong(s.substring(0, end));
    }
}
