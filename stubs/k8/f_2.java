// Stand-in for jsoup's Document: u is its output settings, x updateMetaCharset.
package k8;

import java.nio.charset.Charset;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class f_2 extends h_2 {
    public final a_2 u = new a_2();
    public boolean x;

    public f_2(Document doc) {
        super(doc);
        // Copied once, so later changes to u never reach the wrapped document's settings.
        u.m = doc.outputSettings().charset();
        u.r = doc.outputSettings().syntax() == Document.OutputSettings.Syntax.xml ? 2 : 1;
    }

    public f_2(String baseUri) {
        this(new Document(baseUri));
    }

    // The root html element, added when missing.
    public h_2 c0() {
        for (Element e : ((Document) node).children()) {
            if (e.normalName().equals("html")) {
                return (h_2) of(e);
            }
        }
        return K("html");
    }

    // Output settings: m is the charset, r the syntax (1 html, 2 xml).
    public static final class a_2 {
        public Charset m;
        public int r;
    }
}
