// Stand-in for jsoup's Comment.
package k8;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.XmlDeclaration;

public class d_2 extends k_2 {
    public d_2(Comment comment) {
        super(comment);
    }

    // Whether comment data is a bogus xml declaration (starts with ! or ?).
    public static boolean M(String data) {
        return data.length() > 1 && (data.startsWith("!") || data.startsWith("?"));
    }

    public p_2 L() {
        XmlDeclaration decl = ((Comment) node).asXmlDeclaration();
        return decl == null ? null : new p_2(decl);
    }
}
