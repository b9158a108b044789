package app.encoding;

public final class ThrowingEncoder implements x6.e_2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void a(Object value, Object context) {
        // Always fails. A null value throws NullPointerException here instead of x6.c_2.
        throw new x6.c_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
