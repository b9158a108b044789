// Stand-in for a value of the Play services measurement expression evaluator.
package com.google.android.gms.internal.measurement;

public interface EvaluatorValue {
    EvaluatorValue UNDEFINED = new UndefinedValue();
    EvaluatorValue NULL = new NullValue();

    // As text.
    String asString();

    // As a number (NaN when it is none).
    Double asNumber();

    // As a truth value.
    Boolean asBoolean();
}
