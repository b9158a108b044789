// Stand-in for the evaluator's string value.
package com.google.android.gms.internal.measurement;

public final class StringValue implements EvaluatorValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public Double asNumber() {
        if (value.isBlank()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public Boolean asBoolean() {
        return !value.isEmpty();
    }
}
