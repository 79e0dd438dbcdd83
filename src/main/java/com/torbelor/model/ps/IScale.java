/*
 * Contract for setting a scale outright, multiplying it, and reading it.
 */
package com.torbelor.model.ps;

public interface IScale {
    void setScale(float scale);
    void scaleBy(float scale);
    float getScale();
}
