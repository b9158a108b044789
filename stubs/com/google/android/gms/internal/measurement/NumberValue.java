// Stand-in for the evaluator's number value.
package com.google.android.gms.internal.measurement;

public final class NumberValue implements EvaluatorValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    public String asString() {
        return value == Math.rint(value) && !value.isInfinite() ? Long.toString(value.longValue()) : value.toString();
    }

    public Double asNumber() {
        return value;
    }

    public Boolean asBoolean() {
        return !value.isNaN() && value != 0;
    }
}
