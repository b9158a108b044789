// Stand-in for the evaluator's "null" value.
package com.google.android.gms.internal.measurement;

public final class NullValue implements EvaluatorValue {
    public String asString() {
        return "null";
    }

    public Double asNumber() {
        return 0.0;
    }

    public Boolean asBoolean() {
        return false;
    }

    // Every instance is the same value.
    @Override
    public boolean equals(Object other) {
        return other instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return NullValue.class.hashCode();
    }
}
