/*
 * Base for named theme entries; toString returns the name.
 */
package com.zenrolio.foundation.layout;

public abstract class ThemeItem {
  public final String name;

  public ThemeItem(String name, boolean hasResourceValue) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
