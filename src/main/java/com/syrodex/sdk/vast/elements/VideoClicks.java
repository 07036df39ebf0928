package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Where a click on the video leads (ClickThrough) and the URLs to call on it (ClickTracking). */
public class VideoClicks implements Serializable {
    public final String clickThroughUrl;
    public final List<ClickTracking> clickTrackingList = new ArrayList<ClickTracking>();

    VideoClicks(Element element) {
        clickThroughUrl = VAST.text(VAST.child(element, "ClickThrough"));
        for (Element tracking : VAST.children(element, "ClickTracking")) {
            String url = VAST.text(tracking);
            if (url != null && url.length() > 0) {
                clickTrackingList.add(new ClickTracking(url));
            }
        }
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public List<ClickTracking> getClickTrackingList() {
        return clickTrackingList;
    }
}
