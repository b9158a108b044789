// Stand-in for the evaluator's boolean value.
package com.google.android.gms.internal.measurement;

public final class BooleanValue implements EvaluatorValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    public String asString() {
        return value.toString();
    }

    public Double asNumber() {
        return value ? 1.0 : 0.0;
    }

    public Boolean asBoolean() {
        return value;
    }
}
