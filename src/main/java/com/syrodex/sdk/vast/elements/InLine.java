/*
 * Reads impressions and creatives through AdContent, then takes the text of the AdTitle child as
 * the title.
 */
package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

/** An ad that carries its creative. */
public class InLine extends AdContent {
    public final String adTitle;

    InLine(Element element) {
        super(element);
        adTitle = VAST.text(VAST.child(element, "AdTitle"));
    }

    public String getAdTitle() {
        return adTitle;
    }
}
