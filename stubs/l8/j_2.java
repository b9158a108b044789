// Stand-in for jsoup's TreeBuilder; parses with an org.jsoup Parser.
package l8;

import java.io.Reader;
import java.io.UncheckedIOException;

import org.jsoup.parser.Parser;

public class j_2 {
    public final Parser parser;

    public j_2(Parser parser) {
        this.parser = parser;
    }

    /**
     * owner is ignored; jsoup parses with that parser.
     */
    public k8.f_2 d(Reader reader, String baseUri, y0.n_2 owner) {
        try {
            return new k8.f_2(parser.newInstance().parseInput(reader, baseUri));
        } catch (UncheckedIOException e) {
            throw new h8.h_2(e.getCause());
        }
    }
}
