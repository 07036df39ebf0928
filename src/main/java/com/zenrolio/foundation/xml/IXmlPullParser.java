/*
 * Declares a parser that returns the root element reader or throws XmlReaderException.
 */
package com.zenrolio.foundation.xml;

public interface IXmlPullParser {
    IXmlElementReader readRoot() throws XmlReaderException;
}
