// Stand-in for the ad SDK's parsable byte array.
package f6;

public class qe {
    private final byte[] data;
    private int position;

    public qe(byte[] data) {
        this.data = data;
    }

    /** Bytes left. */
    public int i() {
        return data.length - position;
    }

    /** Reads a big-endian int. */
    public int m() {
        return (s() << 24) | (s() << 16) | (s() << 8) | s();
    }

    /** Reads an unsigned byte. */
    public int s() {
        return data[position++] & 0xFF;
    }
}
