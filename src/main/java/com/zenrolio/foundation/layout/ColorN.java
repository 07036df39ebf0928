/*
 * Color value whose constructors accept three or four integer components; Transparent, White and
 * LightGray are shared instances created once when the class loads.
 */
package com.zenrolio.foundation.layout;

public class ColorN {

  public static final ColorN Transparent;
  public static final ColorN White;
  public static final ColorN LightGray;

  static {
    new ColorN(0, 0, 0);
    new ColorN(77, 112, 123);
    new ColorN(64, 64, 64);
    new ColorN(57, 84, 91);
    Transparent = new ColorN(0, 0, 0, 0);
    White = new ColorN(255, 255, 255);
    new ColorN(160, 10, 10);
    LightGray = new ColorN(207, 207, 207);
    new ColorN(0, 0, 0, 160);
  }

  public ColorN(int r, int g, int b) {}

  public ColorN(int r, int g, int b, int a) {}
}
