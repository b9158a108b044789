// Stand-in for the evaluator's command ids; w0 maps an id to its command.
package d4;

import java.util.HashMap;
import java.util.Map;

public enum d0_2 {
    ADD(0), AND(1), ASSIGN(2), DIVIDE(3), EQUALS(4), GET(5), IF(6), MULTIPLY(7), NOT(8), OR(9),
    SUBTRACT(10), VAR(11);

    public static final Map<Integer, d0_2> w0 = new HashMap<>();

    static {
        for (d0_2 c : values()) {
            w0.put(c.id, c);
        }
    }

    public final int id;

    d0_2(int id) {
        this.id = id;
    }
}
