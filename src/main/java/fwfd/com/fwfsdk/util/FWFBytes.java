/*
 * Turns an object into bytes and back with Java serialization; what toByteArray writes, toObject
 * reads.
 */
package fwfd.com.fwfsdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FWFBytes {
    private FWFBytes() {
    }

    public static byte[] toByteArray(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before the bytes are taken, which flushes its buffered data into
        // them; an object that is not Serializable throws here.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    /**
     * Callers cast the result; a class missing on this side throws ClassNotFoundException.
     */
    public static Object toObject(byte[] bytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }
}
