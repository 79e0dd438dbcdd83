/*
 * Declares an object that owns an Android Path together with its Paint, stroke width, point and
 * size, can be reset, and also receives the draw-path callbacks of FaceCaptureContract.
 */
package com.torbelor.model.template;

import android.graphics.Paint;
import android.graphics.Path;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

public interface IFaceCapturePathManager extends FaceCaptureContract.IDrawPathCallback {
  Path getPath();

  void setStrokeWidth(float strokeWidth);

  Paint getPaint();

  JalvitiaPoint getPoint();

  void setSize(JalvitiaSize size);

  JalvitiaSize getSize();

  void reset();
}
