/*
 * Declares creation of a pull parser from a file name, failing with XmlReaderException.
 */
package com.zenrolio.foundation.xml;

public interface IXmlPullParserFactory {
    IXmlPullParser createParser(String fileName) throws XmlReaderException;
}
