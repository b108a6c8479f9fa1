// Stands in for the B4A ByteConverter library (outside code): numbers and strings to and from bytes,
// big endian.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteConverter {
    private final ByteOrder order = ByteOrder.BIG_ENDIAN;

    public float[] FloatsFromBytes(byte[] bytes) {
        float[] out = new float[bytes.length / 4];
        ByteBuffer.wrap(bytes).order(order).asFloatBuffer().get(out);
        return out;
    }

    public byte[] FloatsToBytes(float[] floats) {
        ByteBuffer b = ByteBuffer.allocate(floats.length * 4).order(order);
        b.asFloatBuffer().put(floats);
        return b.array();
    }

    public byte[] StringToBytes(String text, String encoding) throws java.io.UnsupportedEncodingException {
        return text.getBytes(encoding);
    }
}
