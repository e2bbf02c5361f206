package com.elrelio.phoenix.android.widget.ratingBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Tiles the given source Drawable to create a repeating pattern. Over-writes alpha and colorFilter. tileCount specifies how many repetitions to draw, -1 for scale
 * to cover.
 */
public class TileDrawable extends BaseDrawable {

  /** The drawable resource that we'll tile into a pattern. */
  public Drawable mDrawable;

  /** The number of repetitions of the drawable. -1 scales to cover the whole shape. */
  public int mTileCount = -1;

  /**
   * Alpha and color filter of this drawable are pushed into the wrapped one on every draw.
   */
  public TileDrawable(Drawable d) {
    mDrawable = d;
  }

  public Drawable getDrawable() {
    return mDrawable;
  }

  public int getTileCount() {
    return mTileCount;
  }

  public void setTileCount(int tileCount) {
    mTileCount = tileCount;
    invalidateSelf();
  }

  @Override
  public Drawable mutate() {
    // Mutating the wrapped drawable keeps the per-draw alpha and filter changes from leaking into
    // other users of the same drawable state.
    mDrawable = mDrawable.mutate();
    return this;
  }

  @Override
  public void onDraw(Canvas canvas, int width, int height) {

    // Apply properties
    mDrawable.setAlpha(mAlpha);
    ColorFilter loCF = getColorFilterForDrawing();
    if (loCF != null) {
      mDrawable.setColorFilter(loCF);
    }

    // We scale the drawing to fill the bounds as best we can (so that aspect ratio is preserved, but the drawn height is the
    // full height of the view. Use scaling on the canvas for the sprite.
    int loDrawH = mDrawable.getIntrinsicHeight();
    // One uniform scale maps the sprite height to the full bounds height, so aspect ratio is kept
    // and all later coordinates are in sprite units. An intrinsic height of 0 or less gives an
    // infinite or negative scale.
    float loScale = (float)height / ((float)loDrawH);
    canvas.scale(loScale, loScale);

    // Now we can deal with the drawing in scaled terms.
    float loWidthInScaleCS = ((float)width) / loScale;

    // Tile it
    if (mTileCount < 0) {
      // Scale to cover
      int loDrawW = mDrawable.getIntrinsicWidth();
      int liX = 0;
      // Sprites are placed edge to edge until the scaled width is covered; the last one may be
      // clipped.
      while (liX < loWidthInScaleCS) {
        // TODO - note that scaling happens even if width of spot < width of sprite (due to rounding in width calculation above),
        // looking bad on the last spot. Mitigate by adding 1 to the width?
        mDrawable.setBounds(liX, 0, liX + loDrawW, loDrawH);
        mDrawable.draw(canvas);
        // An intrinsic width of 0 or less never advances and this loop never ends.
        liX += loDrawW;
      }
    } else {
      // Scale to tile #
      float loTileWidth = loWidthInScaleCS / ((float)mTileCount);
      for (int liX = 0; liX < mTileCount; ++liX) {
        int loDrawW = mDrawable.getIntrinsicWidth();
        float loMidX = (((float)liX) + 0.5f) * loTileWidth;
        float loDeltaX = ((float)loDrawW) / 2.0f;
        // Rounding both edges can make neighbouring sprites differ by one unit in width.
        mDrawable.setBounds(Math.round(loMidX - loDeltaX), 0, Math.round(loMidX + loDeltaX), loDrawH);
        mDrawable.draw(canvas);
      }
    }
  }
}
