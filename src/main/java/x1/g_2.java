package x1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A directions result (a = steps, b = departure text, c = arrival text, d = status), merged
 * with the measurement evaluator's variable scope (m gets, k sets).
 */
public class g_2 {
    public final List<Object> a = new ArrayList<>();
    public String b;
    public String c;
    public String d;
    public final Map<String, d4.m_2> vars = new HashMap<>();

    // kind 8 is the directions result; every kind starts with no steps and a zero runtime.counter.
    public g_2(int kind) {
        vars.put("runtime.counter", new d4.f_2(0.0));
    }

    // An unset variable is undefined.
    public d4.m_2 m(String name) {
        d4.m_2 value = vars.get(name);
        return value == null ? d4.m_2.a : value;
    }

    public void k(String name, d4.m_2 value) {
        vars.put(name, value);
    }
}
