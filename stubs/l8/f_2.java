// Stand-in for jsoup's Tag; wraps org.jsoup's, m is its normal name.
package l8;

import org.jsoup.parser.Tag;

public class f_2 {
    public final Tag tag;
    public final String m;

    public f_2(Tag tag) {
        this.tag = tag;
        m = tag.normalName();
    }

    public static f_2 d(String name, e_2 settings) {
        return new f_2(Tag.valueOf(name, settings.settings));
    }
}
