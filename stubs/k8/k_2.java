// Stand-in for jsoup's LeafNode.
package k8;

import org.jsoup.nodes.Node;

public class k_2 extends l_2 {
    public k_2(Node node) {
        super(node);
    }

    // The core value (a declaration's name, a comment's data), which jsoup keeps under the node name.
    public String J() {
        return node.attr(node.nodeName());
    }
}
