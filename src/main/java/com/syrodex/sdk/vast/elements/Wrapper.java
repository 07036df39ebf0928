package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

/** An ad that points to another VAST document (VASTAdTagURI) and adds its own trackers. */
public class Wrapper extends AdContent {
    public final String vastAdTagUri;

    Wrapper(Element element) {
        super(element);
        vastAdTagUri = VAST.text(VAST.child(element, "VASTAdTagURI"));
    }

    public String getVASTAdTagUri() {
        return vastAdTagUri;
    }
}
