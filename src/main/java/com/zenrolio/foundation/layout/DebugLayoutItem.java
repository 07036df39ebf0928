/*
 * Base that stores a parent layout item given through setParentItem and returns it unchanged from
 * getParentItem.
 */
package com.zenrolio.foundation.layout;

public class DebugLayoutItem implements IDebugLayoutItem {
    public ILayoutItem parent;

    @Override
    public void setParentItem(ILayoutItem parent) {
        this.parent = parent;
    }

    public ILayoutItem getParentItem() {
        return parent;
    }
}
