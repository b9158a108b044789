/*
 * Fallback encoder that rejects whatever it is handed: encode always throws an EncodingException
 * naming the value's runtime class, and the single shared INSTANCE serves every caller.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder<Object> {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        // Always fails. A null value throws NullPointerException here instead of EncodingException.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
