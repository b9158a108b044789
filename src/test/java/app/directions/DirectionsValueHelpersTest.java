/*
 * Checks the static value helpers of DirectionsParser under Robolectric: number-to-integer
 * conversions, comparing and unwrapping evaluator values, a bounded counter kept in a
 * DirectionsResult variable, command lookup with argument-count checks, colon joining, and reading
 * typed values back from a Bundle. Each test calls the helpers directly with fixed inputs and
 * compares exact results. A change to any helper's rounding, wrapping, defaults or exception type
 * therefore shows up here.
 */
package app.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.EvaluatorValue;
import com.google.android.gms.internal.measurement.NullValue;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.StringValue;
import com.google.android.gms.internal.measurement.UndefinedValue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DirectionsValueHelpersTest {

    @Test
    public void numericConversions() {
        // 4294967297.9 truncates to 4294967297, which is 2^32 + 1, so wrapping modulo 2^32 leaves
        // 1.
        assertEquals(1, DirectionsParser.toInt32(4294967297.9));
        // 3e9 is above 2^31 - 1, so it wraps to 3000000000 - 4294967296 = -1294967296.
        assertEquals(-1294967296, DirectionsParser.toInt32(3e9));
        // -1 taken modulo 2^32 as an unsigned value is 2^32 - 1 = 4294967295.
        assertEquals(4294967295L, DirectionsParser.toUint32(-1));
        // Truncation goes toward zero, so -2.7 becomes -2 rather than -3.
        assertEquals(-2.0, DirectionsParser.toInteger(-2.7), 0);
        assertTrue(DirectionsParser.isWholeNonNegative(new NumberValue(3.0)));
        // Only a whole, non-negative number passes; a fraction fails, and so does a value that is
        // not a number at all.
        assertFalse(DirectionsParser.isWholeNonNegative(new NumberValue(3.5)));
        assertFalse(DirectionsParser.isWholeNonNegative(new StringValue("x")));
    }

    @Test
    public void valuesCounterAndCommands() {
        assertTrue(DirectionsParser.isSameValue(new NumberValue(2.0), new NumberValue(2.0)));
        assertFalse(DirectionsParser.isSameValue(new NumberValue(2.0), new StringValue("2")));
        // Null unwraps to Java null while undefined unwraps to an empty string, and a numeric
        // string unwraps to the Double it spells.
        assertNull(DirectionsParser.unwrapValue(new NullValue()));
        assertEquals("", DirectionsParser.unwrapValue(new UndefinedValue()));
        assertEquals(4.5, DirectionsParser.unwrapValue(new StringValue("4.5")));

        // The counter lives in the state's runtime.counter variable and starts unset, so the first
        // increment returns 1 and the next returns 2.
        DirectionsResult state = new DirectionsResult(0);
        assertEquals(1, DirectionsParser.incrementCounter(state));
        assertEquals(2, DirectionsParser.incrementCounter(state));
        // At 1000000 the counter is at its limit: the increment throws and the stored value is
        // left unchanged.
        state.setVariable("runtime.counter", new NumberValue(1000000.0));
        assertThrows(IllegalStateException.class, () -> DirectionsParser.incrementCounter(state));
        assertEquals(1000000.0, state.getVariable("runtime.counter").asNumber(), 0);

        // Code 5 maps to GET, while an unknown code throws instead of returning null.
        assertSame(d4.d0_2.GET, DirectionsParser.lookupCommand("5"));
        assertThrows(IllegalArgumentException.class, () -> DirectionsParser.lookupCommand("99"));
        List<EvaluatorValue> two = List.of(new NumberValue(1.0), new NumberValue(2.0));
        // Two arguments pass an exact check for two, but fail an exact check for 3, a minimum of 3
        // and a maximum of 1.
        DirectionsParser.checkExactArgCount("ADD", 2, two);
        assertThrows(IllegalArgumentException.class, () -> DirectionsParser.checkExactArgCount("ADD", 3, two));
        assertThrows(IllegalArgumentException.class, () -> DirectionsParser.checkMinArgCount("ADD", 3, two));
        assertThrows(IllegalArgumentException.class, () -> DirectionsParser.checkMaxArgCount("ADD", 1, two));
        // Parts are joined with colons in the order given.
        assertEquals("a:1", DirectionsParser.formatPair("a", "1"));
        assertEquals("ADD:a:1", DirectionsParser.formatTriple("ADD", "a", "1"));
    }

    @Test
    public void bundleValues() {
        Bundle bundle = new Bundle();
        // putValue stores under the key value; a Long reads back as a Long, and an int reads back
        // as its string form when CharSequence is asked for.
        DirectionsParser.putValue(bundle, 7L);
        assertEquals(Long.valueOf(7), DirectionsParser.getBundleValue(bundle, "value", Long.class, null));
        DirectionsParser.putValue(bundle, 3);
        assertEquals("3", DirectionsParser.getBundleValue(bundle, "value", CharSequence.class, null));
        // A missing key yields the given default, but a present value of the wrong type throws
        // IllegalStateException even though a default is supplied.
        assertEquals("d", DirectionsParser.getBundleValue(bundle, "absent", String.class, "d"));
        assertThrows(IllegalStateException.class, () -> DirectionsParser.getBundleValue(bundle, "value", Long.class, 0L));
    }
}
