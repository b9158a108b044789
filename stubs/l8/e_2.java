// Stand-in for jsoup's ParseSettings; wraps org.jsoup's.
package l8;

import org.jsoup.parser.ParseSettings;

public class e_2 {
    public final ParseSettings settings;

    public e_2(ParseSettings settings) {
        this.settings = settings;
    }
}
