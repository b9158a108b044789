// Stand-in for jsoup's Parser: m is its tree builder, o its settings.
package y0;

import org.jsoup.parser.Parser;

public class n_2 {
    public final l8.j_2 m;
    public final l8.e_2 o;

    public n_2(Parser parser) {
        m = new l8.j_2(parser);
        o = new l8.e_2(parser.settings());
    }
}
