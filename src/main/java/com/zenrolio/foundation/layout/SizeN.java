package com.zenrolio.foundation.layout;

public class SizeN
{
  public static final SizeN EMPTY = new SizeN(0.0F, 0.0F);
  public final float height;
  public final float width;

  public SizeN(float newWidth, float newHeight)
  {
    this.width = newWidth;
    this.height = newHeight;
  }

  /** A layout length in whole pixels, rounded to the nearest. */
  public static int round(float value)
  {
    return Math.round(value);
  }

  /** A layout length as whole pixels for a view's measure spec, rounded to the nearest. */
  public static int toInt(float value)
  {
    return Math.round(value);
  }

  @Override
  public final String toString()
  {
    // Width then height, e.g. "3.0x4.5" for width 3 and height 4.5.
    return this.width + "x" + this.height;
  }
}
