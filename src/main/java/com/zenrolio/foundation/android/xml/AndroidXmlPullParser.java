/*
 * Adapts an XmlPull parser to the project's element-reader interfaces. The outer object is the
 * root reader, and one ChildReader per depth walks that element's direct children. readRoot must
 * come first, while the parser is still at document start. getParent, and getChild when the name
 * matches, then hand out the ChildReader for the current depth. Every reader shares the single
 * parser, so advancing one moves the position that all the others see.
 */
package com.zenrolio.foundation.android.xml;

import com.zenrolio.foundation.xml.BaseChildXmlElementReader;
import com.zenrolio.foundation.xml.BaseXmlElementReader;
import com.zenrolio.foundation.xml.IXmlElementReader;
import com.zenrolio.foundation.xml.IXmlPullParser;
import com.zenrolio.foundation.xml.XmlReaderException;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AndroidXmlPullParser extends BaseXmlElementReader implements IXmlPullParser {
    /**
     * The one underlying parser whose current event is the shared position for this reader and
     * every ChildReader.
     */
    public final XmlPullParser parser;
    /**
     * Indexed by parser depth, so one reader is reused per level; the array grows when a deeper
     * level is reached.
     */
    public ChildReader[] childReaders;

    /**
     * Iterates the direct children of the element at its depth; line and column come from wherever
     * the shared parser currently stands.
     */
    public class ChildReader extends BaseChildXmlElementReader {
        public ChildReader(int depth) {
            super(AndroidXmlPullParser.this, depth);
        }

        @Override
        public int getColumn() {
            return AndroidXmlPullParser.this.parser.getColumnNumber();
        }

        @Override
        public int getLine() {
            return AndroidXmlPullParser.this.parser.getLineNumber();
        }

        // Event types: 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
        @Override
        public boolean hasNext() throws XmlReaderException {
            int childDepth = getDepth();
            try {
                // When the parser still sits on this reader's own element, an end tag or a
                // self-closing start tag means there are no children, and the method returns false
                // without advancing.
                if (AndroidXmlPullParser.this.parser.getDepth() == childDepth) {
                    if (AndroidXmlPullParser.this.parser.getEventType() == 3) {
                        return false;
                    }
                    if (AndroidXmlPullParser.this.parser.getEventType() == 2 && AndroidXmlPullParser.this.parser.isEmptyElementTag()) {
                        return false;
                    }
                }
                // nextTag skips whitespace, and non-whitespace text makes it throw, which surfaces
                // here as XmlReaderException. For <a><b><c/></b><d/></a> with a reader at depth 1
                // sitting on b, the loop skips start c (depth 3), end c, and end b (depth 2), then
                // stops at start d (depth 2) and returns true.
                while (true) {
                    switch (AndroidXmlPullParser.this.parser.nextTag()) {
                        case 1:
                            return false;
                        case 2:
                            if (AndroidXmlPullParser.this.parser.getDepth() != childDepth + 1) {
                                break;
                            }
                            return
                                    true;
                        case 3:
                            if (AndroidXmlPullParser.this.parser.getDepth() != childDepth) {
                                break;
                            }
                            return
                                    false;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                throw new XmlReaderException("Failed to get next sibling at depth " + childDepth + ".", e);
            } catch (IOException e2) {
                throw new XmlReaderException("Failed to get next sibling at depth " + childDepth + ".", e2);
            }
        }
    }

    /**
     * Creates the factory shared through AndroidXmlPullParserFactory on the first construction;
     * the child-reader array starts with 10 slots.
     */
    public AndroidXmlPullParser() throws XmlReaderException {
        if (AndroidXmlPullParserFactory.factory == null) {
            try {
                AndroidXmlPullParserFactory.factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                throw new XmlReaderException("Failed to create XmlPullParserFactory.", e);
            }
        }
        try {
            this.parser = AndroidXmlPullParserFactory.factory.newPullParser();
            this.childReaders = new ChildReader[10];
        } catch (XmlPullParserException e2) {
            throw new XmlReaderException("Failed to create XmlPullParser.", e2);
        }
    }

    @Override
    public IXmlElementReader readRoot() throws XmlReaderException {
        // Event 0 is XmlPull's START_DOCUMENT, so this only works once, right after input is set;
        // afterwards the parser stands on the root start tag and this object acts as the root
        // reader.
        checkEventType(0);
        try {
            this.parser.nextTag();
            checkEventType(2);
            return this;
        } catch (XmlPullParserException e) {
            throw new XmlReaderException("Failed to move to next tag.", e);
        } catch (IOException e2) {
            throw new XmlReaderException("Failed to move to next tag.", e2);
        }
    }

    @Override
    public IXmlElementReader getChild(String tagName) throws XmlReaderException {
        // Only the current tag's name is compared; children are not searched, and a mismatch
        // yields the shared empty reader.
        checkEventType(2);
        if (!getName().equals(tagName)) {
            return BaseChildXmlElementReader.emptyReader;
        }
        return getParent();
    }

    @Override
    public IXmlElementReader getParent() {
        // Returns the reader for the current depth, not an enclosing one; at depth 12 with 10
        // slots the array is copied to length 13.
        int depth = this.parser.getDepth();
        if (depth >= this.childReaders.length) {
            this.childReaders = Arrays.copyOf(this.childReaders, depth + 1);
        }
        ChildReader reader = this.childReaders[depth];
        if (reader == null) {
            reader = new ChildReader(depth);
            this.childReaders[depth] = reader;
        }
        // A reused reader may have served an earlier element at the same depth, so its name is
        // reset on every call.
        reader.setElementName(getName());
        return reader;
    }

    @Override
    public boolean hasNext() {
        // The root reader reports no siblings; iteration happens through the child readers.
        return false;
    }

    /**
     * Throws with both the required and the actual event numbers when they differ, and also wraps
     * any failure to read the event type.
     */
    public final void checkEventType(int requiredType) throws XmlReaderException {
        try {
            int currentType = this.parser.getEventType();
            if (currentType != requiredType) {
                throw new XmlReaderException("Parser was not in required state '" + requiredType + "' (was '" + currentType + "')");
            }
        } catch (XmlPullParserException e) {
            throw new XmlReaderException("Error getting current parser event type.", e);
        }
    }

    @Override
    public String getAttribute(String attributeName) {
        // Linear scan comparing names exactly; when no attribute matches, or the parser is not on
        // a start tag, the result is null.
        for (int i = 0; i < this.parser.getAttributeCount(); i++) {
            if (this.parser.getAttributeName(i).equals(attributeName)) {
                return this.parser.getAttributeValue(i);
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return this.parser.getName();
    }

    @Override
    public int getColumn() {
        return this.parser.getColumnNumber();
    }

    @Override
    public int getDepth() {
        return this.parser.getDepth();
    }

    @Override
    public int getLine() {
        return this.parser.getLineNumber();
    }
}
