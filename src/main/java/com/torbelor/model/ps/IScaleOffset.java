package com.torbelor.model.ps;

/**
 * Scaling that is bounded like a move offset. Only LimitedMoveScaleOffset names it, and no code
 * calls a member through it, so it declares none.
 */
public interface IScaleOffset {
}
