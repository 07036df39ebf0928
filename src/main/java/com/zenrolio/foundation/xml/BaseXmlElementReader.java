/*
 * Adds integer and required-attribute parsing and a toString that reports position. It builds
 * these on the attribute lookup and the depth, line and column getters that subclasses implement.
 */
package com.zenrolio.foundation.xml;

public abstract class BaseXmlElementReader implements IXmlElementReader {
    @Override
    public int getIntAttribute(String name, int defaultValue) {
        // Example: "0x1F" gives 31 and "42" gives 42, while a missing attribute gives
        // defaultValue. "0X1F", "0x", "-0x1" and "0xFFFFFFFF" throw NumberFormatException.
        final String attribute = getAttribute(name);
        int value;

        if (attribute == null) {
            value = defaultValue;
        } else if (attribute.startsWith("0x")) {
            value = Integer.parseInt(attribute.substring(2), 16);
        } else {
            value = Integer.parseInt(attribute);
        }

        return value;
    }

    @Override
    public String getRequiredAttribute(String name) throws XmlReaderException {
        String attribute = getAttribute(name);

        // Only null counts as missing; an empty string is returned as present.
        if (attribute == null) {
            throw new XmlReaderException("Required attribute '" + name + "' is missing.");
        }

        return attribute;
    }

    @Override
    public String toString() {
        return new StringBuilder("(depth: ").append(getDepth())
                .append(", line: ").append(getLine())
                .append(", column: ").append(getColumn()).append(")")
                .toString();
    }

    public abstract int getDepth();

    public abstract int getLine();

    public abstract int getColumn();
}
