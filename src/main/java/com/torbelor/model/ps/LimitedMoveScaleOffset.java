/*
 * Abstract base that joins the move and scale-offset contracts and declares no members of its own.
 */
package com.torbelor.model.ps;

public abstract class LimitedMoveScaleOffset implements IMove, IScaleOffset {
}
