/*
 * Lets a parent layout item be attached to a layout item.
 */
package com.zenrolio.foundation.layout;

public interface IDebugLayoutItem {
    void setParentItem(ILayoutItem parent);
}
