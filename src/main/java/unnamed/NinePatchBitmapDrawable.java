/*
 * Draws a bitmap as a nine-patch: the four corners keep their size, the edges stretch along one
 * axis, and the center stretches along both to fill the bounds. Patch sizes are either passed in
 * or read from black marker pixels in the bitmap's top row and left column. setPatches turns them
 * into nine source rectangles that skip the one-pixel border. draw builds matching destination
 * rectangles on each call and paints them with a shared Paint, whose alpha and color filter come
 * from the Drawable setters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.ixtatia.sdk.android.LuaBitmap;

import java.io.IOException;

public class NinePatchBitmapDrawable extends Drawable implements GcHandler {
  private Bitmap bitmap;
  private Paint paint=new Paint();
  private Rect topLeftSrc;
  private Rect topMidSrc;
  private Rect topRightSrc;
  private Rect midLeftSrc;
  private Rect centerSrc;
  private Rect midRightSrc;
  private Rect bottomLeftSrc;
  private Rect bottomMidSrc;
  private Rect bottomRightSrc;
  private int leftWidth;
  private int topHeight;
  private int rightWidth;
  private int bottomHeight;
  private boolean recycled;

  public NinePatchBitmapDrawable(String local) throws IOException {
    this(LuaBitmap.getLocalBitmap(local));
  }

  // Patch sizes come from the black marker pixels in the top row and the left column.
  public NinePatchBitmapDrawable(Bitmap bitmap) {
    int width=bitmap.getWidth();
    int height=bitmap.getHeight();

    int leftWidth=0,rightWidth=0,topHeight=0,bottomHeight=0;

    // leftWidth is the x of the first black pixel in the top row. With width 10 and black at x=3
    // to 6, leftWidth is 3.
    for(int x=0;x < width;x++) {
      if(bitmap.getPixel(x, 0) == Color.BLACK) {
        leftWidth=x;
        break;
      }
    }

    // 0 means there is no black pixel or that the marker starts at the first column. width - 1
    // means it only touches the last column.
    if(leftWidth == 0 || leftWidth == width - 1) {
      throw new IllegalArgumentException(StringDecoder2.decode("",""));
    }

    // rightWidth runs from the first non-black pixel after the marker to the right edge, so in the
    // example x=7 gives 10 - 7 = 3. It stays 0 when the marker reaches the edge.
    for(int x=leftWidth;x < width;x++) {
      if(bitmap.getPixel(x, 0) != Color.BLACK) {
        rightWidth=width - x;
        break;
      }
    }

    if(rightWidth == 0 || rightWidth == 1) {
      throw new IllegalArgumentException(StringDecoder2.decode("",""));
    }

    // The left column is read the same way to get topHeight and bottomHeight.
    for(int y=0;y < height;y++) {
      if(bitmap.getPixel(0, y) == Color.BLACK) {
        topHeight=y;
        break;
      }
    }

    if(topHeight == 0 || topHeight == height - 1) {
      throw new IllegalArgumentException(StringDecoder2.decode("",""));
    }

    for(int y=topHeight;y < height;y++) {
      if(bitmap.getPixel(0, y) != Color.BLACK) {
        bottomHeight=height - y;
        break;
      }
    }

    if(bottomHeight == 0 || bottomHeight == 1) {
      throw new IllegalArgumentException(StringDecoder2.decode("",""));
    }

    setPatches(bitmap, leftWidth, topHeight, rightWidth, bottomHeight);
  }

  public NinePatchBitmapDrawable(Bitmap bitmap, int leftWidth, int topHeight, int rightWidth, int bottomHeight) {
    setPatches(bitmap, leftWidth, topHeight, rightWidth, bottomHeight);
  }

  private void setPatches(Bitmap bitmap, int leftWidth, int topHeight, int rightWidth, int bottomHeight) {
    this.bitmap=bitmap;
    int width=bitmap.getWidth();
    int height=bitmap.getHeight();

    this.leftWidth=leftWidth;
    this.topHeight=topHeight;
    this.rightWidth=rightWidth;
    this.bottomHeight=bottomHeight;

    // wMid and hMid are the x and y at which the right and bottom patches begin.
    int wMid=width - rightWidth;
    int hMid=height - bottomHeight;

    // Sources start at 1 and end at width - 1 or height - 1, so the marker row and column and the
    // opposite border pixels are never drawn.
    topLeftSrc=new Rect(1, 1, leftWidth, topHeight);
    topMidSrc=new Rect(leftWidth, 1, wMid, topHeight);
    topRightSrc=new Rect(wMid, 1, width - 1, topHeight);
    midLeftSrc=new Rect(1, topHeight, leftWidth, hMid);
    centerSrc=new Rect(leftWidth, topHeight, wMid, hMid);
    midRightSrc=new Rect(wMid, topHeight, width - 1, hMid);
    bottomLeftSrc=new Rect(1, hMid, leftWidth, height - 1);
    bottomMidSrc=new Rect(leftWidth, hMid, wMid, height - 1);
    bottomRightSrc=new Rect(wMid, hMid, width - 1, height - 1);
  }

  @Override
  public void draw(Canvas canvas) {
    // Only the bounds' right and bottom are used, so the patches are laid out from the canvas
    // origin, not from the bounds' left and top.
    Rect b=getBounds();
    int w=b.right;
    int h=b.bottom;

    // Corner destinations keep fixed sizes, and the edges and the center take whatever width and
    // height remain.
    Rect topLeftDst=new Rect(0, 0, leftWidth, topHeight);
    Rect topMidDst=new Rect(leftWidth, 0, w - rightWidth, topHeight);
    Rect topRightDst=new Rect(w - rightWidth, 0, w, topHeight);
    Rect midLeftDst=new Rect(0, topHeight, leftWidth, h - bottomHeight);
    Rect centerDst=new Rect(leftWidth, topHeight, w - rightWidth, h - bottomHeight);
    Rect midRightDst=new Rect(w - rightWidth, topHeight, w, h - bottomHeight);
    Rect bottomLeftDst=new Rect(0, h - bottomHeight, leftWidth, h);
    Rect bottomMidDst=new Rect(leftWidth, h - bottomHeight, w - rightWidth, h);
    Rect bottomRightDst=new Rect(w - rightWidth, h - bottomHeight, w, h);

    canvas.drawBitmap(bitmap, topLeftSrc, topLeftDst, paint);
    canvas.drawBitmap(bitmap, topMidSrc, topMidDst, paint);
    canvas.drawBitmap(bitmap, topRightSrc, topRightDst, paint);
    canvas.drawBitmap(bitmap, midLeftSrc, midLeftDst, paint);
    canvas.drawBitmap(bitmap, centerSrc, centerDst, paint);
    canvas.drawBitmap(bitmap, midRightSrc, midRightDst, paint);
    canvas.drawBitmap(bitmap, bottomLeftSrc, bottomLeftDst, paint);
    canvas.drawBitmap(bitmap, bottomMidSrc, bottomMidDst, paint);
    canvas.drawBitmap(bitmap, bottomRightSrc, bottomRightDst, paint);
  }

  @Override
  public void gc() {
    try {
      bitmap.recycle();
      // recycled is set only if recycle returned normally, so isGc stays false after a failure.
      recycled=true;
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean isGc() {
    return recycled;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    // UNKNOWN makes no claim about the drawable's transparency.
    return PixelFormat.UNKNOWN;
  }
}
