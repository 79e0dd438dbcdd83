/*
 * Draws a face morph by warping two triangle meshes, one textured with the source face and one
 * with the replacement face, and cross-fading between them. Calls need an order: setPoints first,
 * then setTris, which reads both point lists to build vertex and texture arrays plus a per-point
 * index of mesh slots, then setBitmaps once the view has a size. After that setProcess, directly
 * or through ProcessUpdateListener, moves the vertices and sets the fade, and onDraw or draw
 * renders the result.
 */
package com.torbelor.psmaster.facemorph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Point;

public class FaceMorphView extends View {
  private final Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Point lists indexed by landmark; setProcess reads indices 0 to 76, so both lists need at least
   * 77 entries.
   */
  private List<Point> srcPoints;
  private List<Point> dstPoints;
  private float[] srcVertices;
  private float[] srcTexCoords;
  private float[] dstVertices;
  private float[] dstTexCoords;
  private Bitmap srcBitmap;
  private Bitmap dstBitmap;
  private Matrix scaleMatrix = new Matrix();
  private ValueAnimator animator;
  /**
   * Entry i lists every slot in the tris array that refers to point i, so moving a point updates
   * all triangles sharing it.
   */
  private List<List<Integer>> pointTriangles = new ArrayList<>();

  public FaceMorphView(Context context) {
    super(context);
  }

  /**
   * Only this constructor switches to a software layer; a view built in code with the one-argument
   * constructor keeps the default layer type.
   */
  public FaceMorphView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // 以下这句代码是为了关闭硬件加速
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  public void setPoints(List<Point> srcPoints, List<Point> dstPoints) {
    this.srcPoints = srcPoints;
    this.dstPoints = dstPoints;
  }

  /**
   * Process runs from 0 to 1: at 0 the source mesh sits on the source points, at 1 on the
   * destination points, while the replacement mesh fades in; process 0.5 gives alpha (int) 127.5 =
   * 127.
   */
  final void setProcess(float process) {
    dstPaint.setAlpha((int) (process * 255));
    for (int i = 0; i < 77; i++) {
      // 获取某个中间帧的人脸顶点
      float x = (float) srcPoints.get(i).x;
      float y = (float) srcPoints.get(i).y;
      float x1 = (float) dstPoints.get(i).x;
      float y1 = (float) dstPoints.get(i).y;
      // Linear interpolation: x = 10, x1 = 30, process 0.25 gives mX = 10 + 20 * 0.25 = 15.
      float mX = x + (x1 - x) * process;
      float mY = y + (y1 - y) * process;

      // 获取某个中间帧的替换人脸顶点
      float x2 = x1 + (x - x1) * (1 - process);
      float y2 = y1 + (y - y1) * (1 - process);
      for (Integer index : pointTriangles.get(i)) {
        setVertex(srcVertices, index, mX, mY);
        setVertex(dstVertices, index, x2, y2);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Ending the animator jumps it to its final value so no updates keep arriving for a detached
    // view.
    if (animator != null) {
      animator.end();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Until setTris has built a mesh, the plain source bitmap is drawn at the origin, already
    // scaled to the view by onSizeChanged.
    if (srcVertices == null) {
      if (srcBitmap != null) {
        canvas.drawBitmap(srcBitmap, 0, 0, null);
      }
      return;
    }
    canvas.save();
    // Mesh coordinates are in bitmap pixels, so the scale matrix from setBitmaps maps them to view
    // pixels; save and restore keep it from affecting later drawing.
    canvas.concat(scaleMatrix);
    // The vertex count passed is the number of floats, two per vertex; the replacement mesh is
    // drawn on top with its alpha, giving the cross-fade.
    canvas.drawVertices(Canvas.VertexMode.TRIANGLES, srcVertices.length, srcVertices, 0,
        srcTexCoords, 0, null, 0, null, 0, 0, srcPaint);

    // 绘制替换人脸
    canvas.drawVertices(Canvas.VertexMode.TRIANGLES, dstVertices.length, dstVertices, 0,
        dstTexCoords, 0, null, 0, null, 0, 0, dstPaint);
    canvas.restore();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // A size change that keeps both dimensions is ignored; otherwise the source bitmap is replaced
    // by a copy stretched to exactly w by h without filtering.
    if (w == oldw && h == oldh) {
      return;
    }
    if (srcBitmap != null) {
      srcBitmap = Bitmap.createScaledBitmap(srcBitmap, w, h, false);
      invalidate();
    }
  }

  public void setSrcBitmap(Bitmap srcBitmap) {
    this.srcBitmap = srcBitmap;
  }

  private static void setVertex(float[] result, int index, float x, float y) {
    // Each vertex takes two floats, so index 3 writes slots 6 and 7.
    result[index * 2 + 0] = x;
    result[index * 2 + 1] = y;
  }

  /**
   * Each entry of tris is a point index and every three consecutive entries form one triangle; for
   * tris [0,1,2,0,2,3] each array holds 12 floats and point 0 maps to slots 0 and 3.
   */
  public void setTris(List<Integer> tris) {
    srcVertices = new float[tris.size() * 2];
    srcTexCoords = new float[tris.size() * 2];
    dstVertices = new float[tris.size() * 2];
    dstTexCoords = new float[tris.size() * 2];

    for (int j = 0; j < tris.size(); j++) {
      setVertex(srcVertices, j, (float) srcPoints.get(tris.get(j)).x,
          (float) srcPoints.get(tris.get(j)).y);
      // Texture coordinates start equal to the vertex positions and are never moved afterwards, so
      // only moving vertices warps the image.
      setVertex(srcTexCoords, j, (float) srcPoints.get(tris.get(j)).x,
          (float) srcPoints.get(tris.get(j)).y);

      setVertex(dstVertices, j, (float) dstPoints.get(tris.get(j)).x,
          (float) dstPoints.get(tris.get(j)).y);
      setVertex(dstTexCoords, j, (float) dstPoints.get(tris.get(j)).x,
          (float) dstPoints.get(tris.get(j)).y);
    }

    // 初始化每个点对应的三角点数组索引
    for (int i = 0; i < 77; i++) {
      List<Integer> pointList = new ArrayList<>();
      for (int j = 0; j < tris.size(); j++) {
        if (tris.get(j) == i) {
          pointList.add(j);
        }
      }
      pointTriangles.add(pointList);
    }
  }

  /**
   * Unlike onDraw, no scale matrix is applied, so this draws in bitmap pixels over the replacement
   * bitmap; setBitmaps and setTris must have run first.
   */
  public void draw(Canvas canvas, float process) {
    setProcess(process);

    canvas.drawBitmap(dstBitmap, 0, 0, bitmapPaint);

    canvas.drawVertices(Canvas.VertexMode.TRIANGLES, srcVertices.length, srcVertices, 0,
        srcTexCoords, 0, null, 0, null, 0, 0, srcPaint);

    canvas.drawVertices(Canvas.VertexMode.TRIANGLES, dstVertices.length, dstVertices, 0,
        dstTexCoords, 0, null, 0, null, 0, 0, dstPaint);
  }

  public void setBitmaps(Bitmap srcBitmap, Bitmap dstBitmap) {
    // 转换原始人脸bitmap为变形后的填充bitmap
    BitmapShader bitmapShader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP);
    srcPaint.setShader(bitmapShader);

    // 转换替换人脸bitmap为变形后的填充bitmap
    BitmapShader dstBs = new BitmapShader(dstBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    dstPaint.setShader(dstBs);
    this.dstBitmap = dstBitmap;

    // 初始化变形矩阵
    float xScale = (float) getWidth() / srcBitmap.getWidth();
    float yScale = (float) getHeight() / srcBitmap.getHeight();
    scaleMatrix.setScale(xScale, yScale);
  }

  static class ProcessUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FaceMorphView view;

    ProcessUpdateListener(FaceMorphView view) {
      this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
      // The cast requires a float-valued animator; any other value type throws ClassCastException.
      float process = ((Float) animator.getAnimatedValue()).floatValue();
      this.view.setProcess(process);
      this.view.invalidate();
    }
  }
}
