package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What an InLine ad and a Wrapper both carry: impressions and creatives. */
public abstract class AdContent implements Serializable {

    public final List<Impression> impressions = new ArrayList<Impression>();
    public final VAST.Creatives creatives;

    AdContent(Element element) {
        for (Element impression : VAST.children(element, "Impression")) {
            String url = VAST.text(impression);
            if (url != null && url.length() > 0) {
                impressions.add(new Impression(url));
            }
        }
        creatives = new VAST.Creatives(VAST.child(element, "Creatives"));
    }

    public List<Impression> getImpressions() {
        return impressions;
    }

    public VAST.Creatives getCreatives() {
        return creatives;
    }

    /** The tracking events of the linear creative, or null. */
    public TrackingEvents getLinearCreativeTrackingEvents() {
        VAST.Creative creative = creatives.getLinearCreative();
        return creative != null ? creative.getLinear().getTrackingEvents() : null;
    }

    /** The video clicks of the linear creative, or null. */
    public VideoClicks getLinearCreativeVideoClicks() {
        VAST.Creative creative = creatives.getLinearCreative();
        return creative != null ? creative.getLinear().getVideoClicks() : null;
    }
}
