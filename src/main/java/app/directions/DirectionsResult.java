/*
 * Holds a parsed directions reply (its steps in order, the departure and arrival texts and the
 * reply status) and also acts as a name-to-value variable map for the measurement evaluator. The
 * constructor seeds runtime.counter with zero. getVariable turns a missing name into UNDEFINED, so
 * callers never receive null.
 */
package app.directions;

import com.google.android.gms.internal.measurement.EvaluatorValue;
import com.google.android.gms.internal.measurement.NumberValue;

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
    /**
     * Backs getVariable and setVariable; setVariable replaces any earlier value stored under the
     * same name.
     */
    public final Map<String, EvaluatorValue> vars = new HashMap<>();

    // kind 8 is the directions result; every kind starts with no steps and a zero runtime.counter.
    public DirectionsResult(int kind) {
        vars.put("runtime.counter", new NumberValue(0.0));
    }

    // An unset variable is undefined.
    public EvaluatorValue getVariable(String name) {
        EvaluatorValue value = vars.get(name);
        return value == null ? EvaluatorValue.UNDEFINED : value;
    }

    public void setVariable(String name, EvaluatorValue value) {
        vars.put(name, value);
    }
}
