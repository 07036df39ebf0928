/*
 * Named theme entry created from a name and a font file name.
 */
package com.zenrolio.foundation.layout;

public class ThemeFont extends ThemeItem {
  public ThemeFont(String name, String filename) {
    super(name, false);
  }
}
