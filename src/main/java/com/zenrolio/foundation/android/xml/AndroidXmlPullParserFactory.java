/*
 * Builds AndroidXmlPullParser instances that read from in-memory XML strings. The static factory
 * field is shared with AndroidXmlPullParser, whose constructor creates it on first use.
 */
package com.zenrolio.foundation.android.xml;

import com.zenrolio.foundation.xml.IXmlPullParser;
import com.zenrolio.foundation.xml.IXmlPullParserFactory;
import com.zenrolio.foundation.xml.XmlReaderException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AndroidXmlPullParserFactory implements IXmlPullParserFactory {
    public static XmlPullParserFactory factory;

    static {
        new AndroidXmlPullParserFactory();
    }

    @Override
    public IXmlPullParser createParser(String xml) throws XmlReaderException {
        AndroidXmlPullParser parser = new AndroidXmlPullParser();
        try {
            parser.parser.setInput(new StringReader(xml));
            return parser;
        } catch (XmlPullParserException e) {
            throw new XmlReaderException("Failded to init with text.", e);
        }
    }
}
