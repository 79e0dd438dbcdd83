/*
 * Java binding for the RenderScript script named "mosaic". The constructor loads its 32-bit and
 * 64-bit bitcode and prepares element types. setAin and setAout bind allocations to the script's
 * globals 0 and 1. run checks that both allocations use U8_4 elements and the same shape, then
 * launches kernel 0 from the input to the output.
 */
package com.torbelor.model.ps.mosaic;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

public class ScriptC_mosaic extends ScriptC {

    private Allocation ain;
    private Allocation aout;
    private Element u8Element;
    private Element floatElement;
    private Element u8x4Element;

    public ScriptC_mosaic(RenderScript rs) {
        super(rs, "mosaic", mosaicBitCode.getBitCode32(), mosaicBitCode.getBitCode64());
        u8Element =  Element.U8(rs);
        floatElement =  Element.F32(rs);
        u8x4Element =  Element.U8_4(rs);

    }

    public void run(Allocation ain, Allocation aout) {
        runWithOptions(ain, aout, null);
    }

    public synchronized void setAin(Allocation in) {
        // Global slot 0 receives the input allocation. The Java field keeps the same reference,
        // and synchronized orders concurrent setters.
        setVar(0, in);
        this.ain = in;
    }

    public synchronized void setAout(Allocation out) {
        setVar(1, out);
        this.aout = out;
    }

    public void runWithOptions(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // Both allocations must hold four unsigned bytes per cell, which is checked before any
        // shape comparison.
        if (!ain.getType().getElement().isCompatible(u8x4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        if (!aout.getType().getElement().isCompatible(u8x4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }

        Type internalTypeIn = ain.getType();
        Type internalTypeOut = aout.getType();
        // Input and output must agree in cell count, in X, Y and Z extents, and in whether they
        // have faces and mipmaps.
        if ((internalTypeIn.getCount() != internalTypeOut.getCount()) ||
            (internalTypeIn.getX() != internalTypeOut.getX()) ||
            (internalTypeIn.getY() != internalTypeOut.getY()) ||
            (internalTypeIn.getZ() != internalTypeOut.getZ()) ||
            (internalTypeIn.hasFaces() != internalTypeOut.hasFaces()) ||
            (internalTypeIn.hasMipmaps() != internalTypeOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // Launches kernel slot 0 with the given options; null options cover the whole allocation.
        forEach(0, ain, aout, null, sc);
    }
}
