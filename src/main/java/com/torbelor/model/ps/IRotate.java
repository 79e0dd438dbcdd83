/*
 * Contract for setting and reading an object's rotation angle in degrees.
 */
package com.torbelor.model.ps;

public interface IRotate {
    void setDegree(float degree);
    float getDegree();
}
