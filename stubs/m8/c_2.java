// Stand-in for jsoup's Elements; selecting is done by org.jsoup.
package m8;

import java.util.ArrayList;
import java.util.Collection;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class c_2 extends ArrayList<k8.h_2> {
    public c_2(Collection<Element> elements) {
        for (Element e : elements) {
            add((k8.h_2) k8.l_2.of(e));
        }
    }

    public Elements elements() {
        Elements out = new Elements();
        for (k8.h_2 e : this) {
            out.add((Element) e.node);
        }
        return out;
    }

    public c_2 g(String cssQuery) {
        return new c_2(elements().select(cssQuery));
    }

    // The texts joined by spaces; never null.
    public String i() {
        return elements().text();
    }
}
