// Stand-in for jsoup's NodeUtils.
package k8;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public final class m_2 {
    // The parser of the node's document, or an html parser.
    public static y0.n_2 b(l_2 n) {
        Document doc = n.node.ownerDocument();
        return new y0.n_2(doc == null ? Parser.htmlParser() : doc.parser());
    }
}
