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

  @Override
  public final String toString()
  {
    // Width then height, e.g. "3.0x4.5" for width 3 and height 4.5.
    return this.width + "x" + this.height;
  }
}
