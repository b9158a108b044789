package app.directions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import route.RouteStep;

/**
 * A directions result (its steps, departure text, arrival text and status), which also serves as the
 * measurement evaluator's variable scope (getVariable, setVariable).
 */
public class DirectionsResult {
    public final List<RouteStep> steps = new ArrayList<>();
    public String departureText;
    public String arrivalText;
    public String status;
    public final Map<String, d4.m_2> vars = new HashMap<>();

    // kind 8 is the directions result; every kind starts with no steps and a zero runtime.counter.
    public DirectionsResult(int kind) {
        vars.put("runtime.counter", new d4.f_2(0.0));
    }

    // An unset variable is undefined.
    public d4.m_2 getVariable(String name) {
        d4.m_2 value = vars.get(name);
        return value == null ? d4.m_2.a : value;
    }

    public void setVariable(String name, d4.m_2 value) {
        vars.put(name, value);
    }
}
