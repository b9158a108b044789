/*
 * Checks that ThrowingEncoder rejects a Long with an EncodingException whose message names the
 * value's runtime class; fail() makes the test fail if encode returns normally.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.firebase.encoders.EncodingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrowingEncoderTest {

    @Test
    public void namesTheTypeItCannotEncode() {
        try {
            ThrowingEncoder.INSTANCE.encode(3L, null);
            fail();
        } catch (EncodingException expected) {
            assertEquals("Couldn't find encoder for type java.lang.Long", expected.getMessage());
        }
    }
}
