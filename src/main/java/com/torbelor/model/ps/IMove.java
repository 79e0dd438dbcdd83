/*
 * Contract for repositioning an object and reading its current center point.
 */
package com.torbelor.model.ps;

public interface IMove {
    void moveTo(int x, int y);
    JalvitiaPoint getCenter();
}
