/*
 * Named theme color; two entries are created when the class loads.
 */
package com.zenrolio.foundation.layout;

public class ThemeColor extends ThemeItem {

  static {
    new ThemeColor("Transparent", ColorN.Transparent);
    new ThemeColor("AppBackground", ColorN.LightGray);
  }

  public ThemeColor(String name, ColorN color) {
    super(name, false);
  }
}
