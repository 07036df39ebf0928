/*
 * Checked XML reading error; the two-argument constructor appends the cause's toString after a
 * period.
 */
package com.zenrolio.foundation.xml;

public class XmlReaderException extends Exception {
    public XmlReaderException(String message) {
        super(message);
    }

    public XmlReaderException(String message, Exception e) {
        // A null cause throws NullPointerException while the message is built.
        super(new StringBuilder().append(message).append(". ").append(e.toString()).toString(), e);
    }
}
