/*
 * Reader for an element's children that sends name, attribute, child and parent lookups to the
 * reader it was created from. It keeps its own depth and element name for diagnostics. Subclasses
 * supply line, column and iteration. A shared EmptyChildReader answers every query with null, zero
 * or false.
 */
package com.zenrolio.foundation.xml;

public abstract class BaseChildXmlElementReader extends BaseXmlElementReader {
    /**
     * One shared instance; it holds no state, so sharing it across readers is harmless.
     */
    public static final IXmlElementReader emptyReader = new EmptyChildReader();

    /**
     * Every lookup goes through this reference, so it must be non-null before getChild,
     * getAttribute, getName or getParent is called.
     */
    public IXmlElementReader parent;
    public String elementName;
    public final int depth;

    public BaseChildXmlElementReader(IXmlElementReader parent, int depth) {
        this.parent = parent;
        this.depth = depth;
    }

    @Override
    public IXmlElementReader getChild(String name) throws XmlReaderException {
        return parent.getChild(name);
    }

    @Override
    public String getAttribute(String attributeName) {
        return parent.getAttribute(attributeName);
    }

    @Override
    public String getName() {
        // Reports the delegate's name, not elementName; elementName appears only in toString.
        return parent.getName();
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public String toString() {
        // Example: elementName "item" at depth 2 gives "Children of 'item' - (depth: 2, line: L,
        // column: C)", with L and C taken from the subclass.
        StringBuilder append = new StringBuilder("Children of '")
                .append(elementName == null ? "(null)" : elementName)
                .append("' - ").append(super.toString());

        return append.toString();
    }

    @Override
    public IXmlElementReader getParent() {
        // Returns the delegate's own parent, so the result skips the delegate itself.
        return parent.getParent();
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    /**
     * Because getAttribute returns null, the inherited getIntAttribute returns the default and
     * getRequiredAttribute always throws.
     */
    public static class EmptyChildReader extends BaseXmlElementReader {
        @Override
        public IXmlElementReader getChild(String name) {
            return null;
        }

        @Override
        public String getAttribute(String name) {
            return null;
        }

        @Override
        public IXmlElementReader getParent() {
            return null;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public int getDepth() {
            return 0;
        }

        @Override
        public int getLine() {
            return 0;
        }

        @Override
        public int getColumn() {
            return 0;
        }

        @Override
        public boolean hasNext() {
            return false;
        }
    }
}
