// Stand-in for the evaluator's "undefined" value.
package com.google.android.gms.internal.measurement;

public final class UndefinedValue implements EvaluatorValue {
    public String asString() {
        return "undefined";
    }

    public Double asNumber() {
        return Double.NaN;
    }

    public Boolean asBoolean() {
        return false;
    }

    // Every instance is the same value.
    @Override
    public boolean equals(Object other) {
        return other instanceof UndefinedValue;
    }

    @Override
    public int hashCode() {
        return UndefinedValue.class.hashCode();
    }
}
