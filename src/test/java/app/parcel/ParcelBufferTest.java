/*
 * Writes a Parcel in numbered sections through ParcelBuffer, then reads it back with a second
 * ParcelBuffer that jumps forward by key. A key that is absent returns false without blocking
 * later keys, and byte arrays, null arrays, strings, booleans and CharSequences all round-trip.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBufferTest {

    @Test
    public void writesAndReadsTaggedSections() {
        Parcel parcel = Parcel.obtain();
        ParcelBuffer out = new ParcelBuffer(parcel);
        out.beginSection(1);
        out.writeInt(42);
        out.beginSection(2);
        out.writeString("two");
        out.writeBoolean(true);
        out.beginSection(3);
        out.writeByteArray(new byte[] {7, 8});
        out.writeByteArray(null);
        out.beginSection(9);
        out.writeCharSequence("nine");
        out.beginSection(10);
        out.writeInt(10);
        out.endSection();
        parcel.setDataPosition(0);
        // The parcel's leading int must read back as 8 + 4 once endSection has run.
        assertEquals(8 + 4, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelBuffer in = new ParcelBuffer(parcel);
        // Section 1 is skipped without its 42 being read.
        assertTrue(in.skipToKey(2));
        assertEquals("two", in.readString());
        assertTrue(in.readBoolean());
        assertTrue(in.skipToKey(3));
        assertArrayEquals(new byte[] {7, 8}, in.readByteArray());
        assertNull(in.readByteArray());
        // Key 4 was never written, and after the miss key 9 is still found.
        assertFalse(in.skipToKey(4));
        assertTrue(in.skipToKey(9));
        assertEquals("nine", in.readCharSequence().toString());
        assertTrue(in.skipToKey(10));
        assertEquals(10, in.readInt());
        // Returns the parcel to the system pool, and it must not be used afterwards.
        parcel.recycle();
    }
}
