// Stand-in for jsoup's XmlDeclaration.
package k8;

import org.jsoup.nodes.XmlDeclaration;

public class p_2 extends k_2 {
    public p_2(XmlDeclaration declaration) {
        super(declaration);
    }

    public p_2(String name, boolean isProcessingInstruction) {
        this(new XmlDeclaration(name, isProcessingInstruction));
    }
}
