// Stand-in for org.minilzo.common.LZOUtil of the vendored minilzo jar (not served): LZO1X-1 compression,
// handed on to the served org.anarres.lzo:lzo-core (a Java port of miniLZO's lzo1x_1_compress).
package org.minilzo.common;

import org.anarres.lzo.LzoAlgorithm;
import org.anarres.lzo.LzoCompressor;
import org.anarres.lzo.LzoLibrary;
import org.anarres.lzo.lzo_uintp;

import java.util.Arrays;

public class LZOUtil {

    /**
     * Compresses the whole array with LZO1X-1 and returns only the compressed bytes (no header),
     * as lzo1x_1_compress writes them; the printer decompresses them with lzo1x_decompress.
     */
    public static byte[] lzo1xCompress(byte[] src) {
        LzoCompressor compressor = LzoLibrary.getInstance().newCompressor(LzoAlgorithm.LZO1X, null);
        byte[] out = new byte[src.length + compressor.getCompressionOverhead(src.length)];
        lzo_uintp outLen = new lzo_uintp();
        int r = compressor.compress(src, 0, src.length, out, 0, outLen);
        if (r != 0) {
            throw new IllegalStateException("lzo1x_1_compress failed: " + r);
        }
        return Arrays.copyOf(out, outLen.value);
    }
}
