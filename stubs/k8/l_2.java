// Stand-in for jsoup's Node; wraps an org.jsoup node.
package k8;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.XmlDeclaration;

public abstract class l_2 {
    public final Node node;

    l_2(Node node) {
        this.node = node;
    }

    // The wrapper class matching the org.jsoup node's kind.
    public static l_2 of(Node n) {
        // Each call makes a new wrapper, so two wrappers of one node are never ==, while jsoup
        // hands back the same node object.
        if (n instanceof Document) {
            return new f_2((Document) n);
        }
        if (n instanceof Element) {
            return new h_2((Element) n);
        }
        if (n instanceof XmlDeclaration) {
            return new p_2((XmlDeclaration) n);
        }
        if (n instanceof Comment) {
            return new d_2((Comment) n);
        }
        return new k_2(n);
    }

    public boolean w(String key) {
        return node.hasAttr(key);
    }

    public String g(String key) {
        return node.attr(key);
    }

    public l_2 i(String key, String value) {
        node.attr(key, value);
        return this;
    }

    public int o() {
        return node.childNodeSize();
    }

    public l_2 m(int index) {
        return of(node.childNode(index));
    }

    public List<l_2> v() {
        List<l_2> out = new ArrayList<>();
        for (Node n : node.childNodes()) {
            out.add(of(n));
        }
        return out;
    }

    public void G() {
        node.remove();
    }

    public String k() {
        return node.baseUri();
    }
}
