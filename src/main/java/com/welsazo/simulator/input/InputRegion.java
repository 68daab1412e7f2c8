/*
 * Holds one rectangular touch area, built from an int array, and maps it into screen coordinates.
 * getBounds scales the stored edges, adds the layout offset, base offset and drag offset, and
 * caches the result. setScale, setBaseOffset and setDragOffset clear that cache, so the next
 * getBounds call rebuilds it. commitDrag leaves the cache alone because it only moves the drag
 * into the base offset, which keeps their sum the same. getBaseRect caches the unscaled edges
 * once, since they never change after construction.
 */
package com.welsazo.simulator.input;

import android.graphics.Rect;

public final class InputRegion {
  // Bounds
  protected int left, top, right, bottom;
  protected int type;
  protected int subType;
  // Scale, offsets and cached rectangles
  protected float scaleX = 1.0f;
  protected float scaleY = 1.0f;
  protected int offsetX = 0;
  protected int offsetY = 0;
  protected int dragX = 0;
  protected int dragY = 0;
  protected int baseOffsetX = 0;
  protected int baseOffsetY = 0;
  protected Rect cachedBounds = null;
  protected Rect cachedRect = null;

  /**
   * bounds must hold at least six entries: type, subtype, left, top, width, height. Adjustments
   * are written back into the caller's array.
   */
  public InputRegion(int[] bounds, boolean isIcade) {
    type = bounds[0];
    subType = bounds[1];

    // For type 2 with the flag set, shrink the width by 18%
    // (subtype 5 also moves the left edge by that amount).
    if (type == 2 && isIcade) {
      if (subType == 4) {
        bounds[4] -= bounds[4] * 0.18f;
      }

      if (subType == 5) {
        // The left edge moves by the unshrunk width, so the right edge stays put. For example,
        // left 10 and width 100 become left 28 and width 82, and the right edge stays at 110.
        bounds[2] += bounds[4] * 0.18f;
        bounds[4] -= bounds[4] * 0.18f;
      }
    }

    left = bounds[2];
    top = bounds[3];
    // Edges are stored instead of sizes, so the width and height become right and bottom.
    right = left + bounds[4];
    bottom = top + bounds[5];
  }

  // Folds the drag offset into the base offset
  public final void commitDrag() {
    this.baseOffsetX += this.dragX;
    this.baseOffsetY += this.dragY;
    this.dragX = this.dragY = 0;
  }

  public final void setScale(float scaleX, float scaleY, int offsetX,
                             int offsetY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.cachedBounds = null;
  }

  public final void setBaseOffset(int x, int y) {
    this.baseOffsetX = x;
    this.baseOffsetY = y;
    this.dragX = this.dragY = 0;
    this.cachedBounds = null;
  }

  public final Rect getBounds() {
    if (this.cachedBounds == null) {
      // Each edge is truncated after scaling and before the offsets are added. For example, left
      // 10 with scaleX 1.5 gives 15, and offsetX 5, base 2 and drag 3 then give 25.
      this.cachedBounds = new Rect(
          (int) (left * this.scaleX) + this.offsetX + baseOffsetX + dragX,
          (int) (top * this.scaleY) + this.offsetY + baseOffsetY + dragY,
          (int) (right * this.scaleX) + this.offsetX + baseOffsetX + dragX,
          (int) (bottom * this.scaleY) + this.offsetY + baseOffsetY + dragY);
    }

    return this.cachedBounds;
  }

  public final void setDragOffset(int offsetX, int offsetY) {
    this.dragX = offsetX;
    this.dragY = offsetY;
    this.cachedBounds = null;
  }

  public final Rect getBaseRect() {
    if (this.cachedRect == null) {
      this.cachedRect = new Rect(this.left, this.top, this.right, this.bottom);
    }

    return this.cachedRect;
  }

  public final int getType() {
    return this.type;
  }

  public final int getSubType() {
    return this.subType;
  }

  public final int getDragX() {
    return dragX;
  }

  public final int getDragY() {
    return dragY;
  }

  public final int getBaseOffsetX() {
    return baseOffsetX;
  }

  public final int getBaseOffsetY() {
    return baseOffsetY;
  }
}
