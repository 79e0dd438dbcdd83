package com.torbelor.model.ps.mosaic;

/**
 * Bitcode of the "mosaic" script for ScriptC_mosaic, 32-bit and 64-bit. The RenderScript compiler
 * that makes it from mosaic.rs is not part of this build, so both hold no bitcode; nothing runs the
 * script.
 */
public class mosaicBitCode {
    private static final byte[] BITCODE_32 = new byte[0];
    private static final byte[] BITCODE_64 = new byte[0];

    public static byte[] getBitCode32() {
        return BITCODE_32;
    }

    public static byte[] getBitCode64() {
        return BITCODE_64;
    }
}
