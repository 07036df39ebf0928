/*
 * Immutable 2D point with float coordinates; zero is a shared instance that layout code compares
 * by reference.
 */
package com.zenrolio.foundation.layout;

public class PointN {

  public static final PointN zero = new PointN(0.0f, 0.0f);

  public final float y;
  public final float x;

  public PointN(float x, float y) {

    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
