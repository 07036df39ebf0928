/*
 * Declares navigation over XML elements: iteration with hasNext, lookup of children, parent and
 * name, and plain, required or integer attribute reads.
 */
package com.zenrolio.foundation.xml;

public interface IXmlElementReader {
    boolean hasNext() throws XmlReaderException;

    String getName();

    IXmlElementReader getParent();

    IXmlElementReader getChild(String name) throws XmlReaderException;

    String getAttribute(String attributeName);

    String getRequiredAttribute(String attributeName) throws XmlReaderException;

    int getIntAttribute(String attributeName, int defaultValue);
}
