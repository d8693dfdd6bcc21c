package com.threatmetrix.TrustDefender.internal;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Basic DER encoding support for ASN.1 values
 */
final class DerEncoder {

    // ECDSA with SHA-256 OID - 1.2.840.10045.4.3.2
    static final byte[] ECDSA_SHA256_OID = {06, 8, 0x2a, (byte) 0x86, 0x48, (byte) 0xce, 0x3d, 0x04, 0x03, 0x02};

    // SHA-256 with RSA OID - 1.2.840.113549.1.1.11
    static final byte[] RSA_SHA256_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 01, 0x0b};

    // Common name OID - 2.5.4.3
    static final byte[] COMMON_NAME_OID = {06, 3, 0x55, 04, 03};

    // Message digest OID - 1.2.840.113549.1.9.4 (0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 01, 09, 04)
    static final byte[] MESSAGE_DIGEST_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 0x09, 04};

    // PKCS #9 OID - 1.2.840.113549.1.9.25.3
    static final byte[] PKCS9_25_3_OID = {06, 10, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 0x09, 0x19, 03};

    // Content type OID - 1.2.840.113549.1.9.3
    static final byte[] CONTENT_TYPE_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 0x09, 03};

    // PKCS #9 OID - 1.2.840.113549.1.9.21
    static final byte[] PKCS9_21_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 0x09, 21};

    // Data content OID - 1.2.840.113549.1.7.1
    static final byte[] DATA_CONTENT_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 07, 01};

    // PKCS#7 signed-data OID - 1.2.840.113549.1.7.2 (0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 01, 07, 02)
    static final byte[] SIGNED_DATA_OID = {06, 9, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 01, 07, 02};

    // SHA-256 OID - 2.16.840.1.101.3.4.2.1 (0x60, (byte) 0x86, 0x48, 01, 0x65, 03, 04, 02, 01)
    static final byte[] SHA256_OID = {06, 9, 0x60, (byte) 0x86, 0x48, 01, 0x65, 03, 04, 02, 01};

    /**
     * Encodes the input value as a bit-string
     *
     * @param value Binary data
     * @return DER-encoded byte array
     */
    @Nullable
    static byte[] toBitString(@Nullable byte[] value) {
        byte[] out = null;
        if (value != null) {
            // The content gets one extra leading byte, the count of unused bits, which is always 0
            // here. For 3 input bytes the output is 03 04 00 followed by the 3 bytes, 6 bytes in
            // all.
            int len = value.length + 1;
            int offset = 1;
            // Calling writeLength with a null buffer only measures the length field, so the array
            // gets its exact final size.
            out = new byte[offset + writeLength(len, null, -1) + len];
            out[0] = 0x03;
            offset += writeLength(len, out, offset);
            out[offset++] = 0x00;
            System.arraycopy(value, 0, out, offset, value.length);
        }
        return out;
    }

    /**
     * Encodes the input value as an octet-string
     *
     * @param value Binary data
     * @return DER-encoded byte array
     */
    @Nullable
    static byte[] toOctetString(@Nullable byte[] value) {
        byte[] out = null;
        if (value != null) {
            int len = value.length;
            int offset = 1;
            // For 200 input bytes the length needs the long form 81 C8, so the output is 1 + 2 +
            // 200 = 203 bytes.
            out = new byte[offset + writeLength(len, null, -1) + len];
            out[0] = 0x04;
            offset += writeLength(len, out, offset);
            System.arraycopy(value, 0, out, offset, value.length);
        }
        return out;
    }

    /**
     * Encode an ASN.1 length
     *
     * @param length Included data length
     * @param out    Optional output buffer
     * @param offset Offset in buffer to write encoded length
     * @return Length of DER encoding
     */
    private static int writeLength(int length, @Nullable byte[] out, int offset) {
        int size;
        // Lengths above 127 use the long form: 0x80 ORed with the byte count, then the length
        // big-endian. For 300 (0x012C) that is 82 01 2C, and the return is 3.
        if (length > 127) {
            size = 0;
            // Counts the significant bytes of the length. For a non-negative int this stops after
            // at most 4 steps.
            while ((length >> (size * 8)) != 0) {
                ++size;
            }
            if (out != null) {
                out[offset++] = (byte) (0x80 | size);
                for (int k = size - 1; k >= 0; --k) {
                    out[offset++] = (byte) ((length >> (k * 8)) & 0x0FF);
                }
            }
            ++size;
        } else {
            // The short form is written only at a positive offset. Every caller passes the
            // position just after a tag byte.
            if (out != null && offset > 0) {
                out[offset++] = (byte) length;
            }
            size = 1;
        }
        return size;
    }

    /**
     * Writes a SEQUENCE (0x30). One length byte is reserved before the size is known, and the
     * contents are written from offset + 2. With a null buffer it only returns the total size.
     */
    private static int encodeSequence(@Nonnull List all, @Nullable byte[] out, int offset) {
        int size = 0;
        int start = offset;
        if (out != null) {
            out[offset] = 0x30;
            offset += 2;
        }

        for (Object aAll : all) {
            Object obj = aAll;
            // With a null buffer the offset stays put, since only sizes are summed.
            int encSize = encodeValue(obj, out, offset);
            size += encSize;
            if (out != null) {
                offset += encSize;
            }
        }

        int len = writeLength(size, null, -1) + 1 + size;
        if (out != null) {
            int lenLen = writeLength(size, null, -1);
            // Make room for a length that needs more than one byte
            if (lenLen > 1) {
                // Shifts the contents right by lenLen - 1 bytes. For 200 content bytes lenLen is
                // 2, so they move from start + 2 to start + 3, leaving room for 81 C8. The buffer
                // must already hold the full measured size.
                System.arraycopy(out, start + 2, out, lenLen + start + 1, size);
            }
            writeLength(size, out, start + 1);
        }
        return len;
    }

    /**
     * Writes tag, length and key bytes, and returns the full size either way. For example, 5 key
     * bytes give 7.
     */
    private static int encodeTagged(int tag, @Nonnull byte[] key, @Nullable byte[] out, int offset) {
        int keyLength = key.length;
        int headLen = writeLength(keyLength, null, -1);
        int len = headLen + 1 + keyLength;
        if (out != null && out.length >= len) {
            out[offset++] = (byte) tag;
            offset += writeLength(keyLength, out, offset);
            System.arraycopy(key, 0, out, offset, keyLength);
        }
        return len;
    }

    /**
     * Writes a SET OF (0x31). Measuring sums the element sizes. Writing encodes each element on
     * its own so the encodings can be reordered before output.
     */
    private static int encodeSet(@Nonnull Set all, @Nullable byte[] out, int offset) {
        int len = 0;
        if (out == null) {
            for (Object obj : all) {
                len += encodeValue(obj, null, -1);
            }
            len += writeLength(len, null, -1) + 1;
        } else {
            int size = 0;
            List<byte[]> objEnc = new ArrayList<>(all.size());
            for (Object obj : all) {
                byte[] enc = DerEncoder.encode(obj);
                objEnc.add(enc);
                size += enc.length;
            }
            len = writeLength(size, null, -1) + 1 + size;
            if (out.length >= len) {

                // Order the encoded elements before writing the set
                Collections.sort(objEnc, new Comparator<byte[]>() {
                    @Override
                    public int compare(byte[] a, byte[] b) {
                        int res = 0;
                        int end;
                        // Compares the common prefix byte by byte as unsigned values. When the
                        // prefix is equal, the shorter array sorts first.
                        if (a.length > b.length) {
                            res = 1;
                            end = b.length;
                        } else if (a.length < b.length) {
                            res = -1;
                            end = a.length;
                        } else {
                            end = a.length;
                        }

                        for (int i = 0; i < end; ++i) {
                            if ((a[i] & 0xFF) < (b[i] & 0xFF)) {
                                return -1;
                            } else if ((a[i] & 0xFF) > (b[i] & 0xFF)) {
                                return 1;
                            }
                        }
                        return res;
                    }
                });

                out[offset++] = 0x31;
                int k = writeLength(size, out, offset);
                offset += k;
                for (byte[] enc : objEnc) {
                    System.arraycopy(enc, 0, out, offset, enc.length);
                    offset += enc.length;
                }
            }
        }
        return len;
    }

    /**
     * Encode a supported object in DER
     *
     * @param value Value to encode; a byte array is taken as already encoded
     * @return DER encoding of the object
     * @see #encodeValue(Object, byte[], int)
     */
    @Nonnull
    static byte[] encode(@Nullable Object value) {
        if (value != null && value instanceof byte[]) {
            // Copy so that pre-encoded data cannot be changed through the result
            byte[] arr = (byte[]) value;
            return arr.clone();
        } else {
            // Works in two passes: the first measures, the second writes into a buffer of exactly
            // that size. An unsupported type measures 0 and gives an empty array.
            byte[] result = new byte[encodeValue(value, null, -1)];
            encodeValue(value, result, 0);
            return result;
        }
    }

    /**
     * Encode a supported object in DER
     *
     * @param value  Value to object to encode
     * @param out    Optional output byte array
     * @param offset Offset in output buffer to write DER encoding
     * @return Length of bytes that are required/needed to encode the object in DER
     */
    @SuppressWarnings("unchecked")
    private static int encodeValue(@Nullable Object value, @Nullable byte[] out, int offset) {
        // null is encoded as the ASN.1 NULL, 05 00.
        if (value == null) {
            if (out != null) {
                out[offset] = 0x05;
                out[offset + 1] = 0;
            }
            return 2;
        }

        if (value instanceof List) {
            return encodeSequence((List) value, out, offset);
        } else if (value instanceof Set) {
            return encodeSet((Set) value, out, offset);
        } else if (value instanceof String) {
            // Tag 12 is the UTF8String tag.
            return encodeTagged(12, String.valueOf(value).getBytes(Charset.forName("UTF8")), out, offset);
        } else if (value instanceof Integer) {
            // toByteArray gives the minimal two's-complement form, so 128 becomes 00 80 and -1
            // becomes FF.
            return encodeTagged(0x02, BigInteger.valueOf((Integer) value).toByteArray(), out, offset);
        } else if (value instanceof BigInteger) {
            return encodeTagged(0x02, ((BigInteger) value).toByteArray(), out, offset);
        } else if (value instanceof byte[]) {
            // Raw bytes are copied as they are, with no tag or length added.
            byte[] raw = (byte[]) value;
            if (out != null) {
                System.arraycopy(raw, 0, out, offset, raw.length);
            }
            return raw.length;
        }

        // Any other type writes nothing and takes no space.
        return 0;
    }

    /**
     * Encode a value and replace its tag with context-specific constructed tag [0]
     *
     * @param value Value to encode
     * @return DER encoding with the replaced tag
     */
    @Nonnull
    static byte[] toContextTag(@Nullable Object value) {
        byte[] result = new byte[encodeValue(value, null, -1)];
        encodeValue(value, result, 0);
        // Only the first byte changes, and the length and contents stay as encoded. The value must
        // be of a supported type, since an empty encoding has no byte 0.
        result[0] = (byte) (0x80 | 0x20);   // Context-specific, constructed, tag 0
        return result;
    }
}
