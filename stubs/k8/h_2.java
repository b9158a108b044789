// Stand-in for jsoup's Element; o is its tag.
package k8;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;

public class h_2 extends l_2 {
    public final l8.f_2 o;

    public h_2(Element element) {
        super(element);
        // Read once, so o goes stale if the wrapped element is renamed later, which jsoup's tag()
        // would reflect.
        o = new l8.f_2(element.tag());
    }

    public h_2(l8.f_2 tag, String baseUri, Attributes attributes) {
        this(new Element(tag.tag, baseUri, attributes));
    }

    public m8.c_2 X(String cssQuery) {
        return new m8.c_2(((Element) node).select(cssQuery));
    }

    public h_2 Y(String cssQuery) {
        Element e = ((Element) node).selectFirst(cssQuery);
        return e == null ? null : (h_2) of(e);
    }

    public String Z() {
        return ((Element) node).text();
    }

    public List<h_2> M() {
        List<h_2> out = new ArrayList<>();
        for (Element e : ((Element) node).children()) {
            out.add((h_2) of(e));
        }
        return out;
    }

    public h_2 U(l_2 child) {
        ((Element) node).prependChild(child.node);
        return this;
    }

    public h_2 K(String tagName) {
        return (h_2) of(((Element) node).appendElement(tagName));
    }
}
