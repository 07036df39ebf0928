package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tracking URLs of a linear creative, one per event name (the first one given wins). */
public class TrackingEvents implements Serializable {
    public final Map<String, Tracking> trackingMap = new LinkedHashMap<String, Tracking>();

    TrackingEvents(Element element) {
        for (Element tracking : VAST.children(element, "Tracking")) {
            String event = tracking.getAttribute("event");
            String url = VAST.text(tracking);
            if (event != null && url != null && url.length() > 0 && !trackingMap.containsKey(event)) {
                trackingMap.put(event, new Tracking(event, url));
            }
        }
    }

    /** The tracking of that event, or null. */
    public Tracking getTrackingMapByType(String event) {
        return trackingMap.get(event);
    }

    public Map<String, Tracking> getTrackingMap() {
        return trackingMap;
    }
}
