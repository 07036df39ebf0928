/*
 * Collects tracking data gathered across a VAST wrapper chain: impression lists, video-click and
 * tracking-event groups, the final InLine ad, the number of redirects followed, and the ad's width
 * and height. The constructor creates the three lists empty, and they only grow through the add
 * methods, which skip a null argument with a verbose log. The getters return the live lists, so
 * callers see, and can change, the same objects.
 */
package com.syrodex.sdk.vast;

import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.util.RFMLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VASTXMLInfo implements Serializable {
    public final String tag = "VASTXMLInfo";
    public List<Impression> impressions;
    public List<VideoClicks> videoClicks;
    public List<TrackingEvents> trackingEvents;
    public InLine inLine;
    /**
     * Set by VASTXMLHandler when an inline ad ends the chain; it stays 0 for an inline document
     * reached without any wrapper.
     */
    public int wrapperRedirectCount;
    /**
     * Width and height are not set by VASTXMLHandler; they stay 0 until a caller sets them.
     */
    public int adWidth;
    public int adHeight;


    /**
     * @return the adWidth
     */
    public int getAdWidth() {
        return adWidth;
    }


    /**
     * @param adWidth the width to set
     */
    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }


    /**
     * @return the adHeight
     */
    public int getAdHeight() {
        return adHeight;
    }


    /**
     * @param adHeight the height to set
     */
    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }


    /**
     * Appends every element in order; null elements inside the list are copied as they are, since
     * only a null list is rejected.
     */
    public void addImpressions(List<Impression> impressionTrackers) {
        if (impressionTrackers != null) {
            this.impressions.addAll(impressionTrackers);
        } else if (RFMLog.canLogVerbose()) {
                RFMLog.v(tag, "adRequestStatus", "impressionTrackers cannot be null");
            }
    }


    /**
     * Each call adds one group, so a chain with a wrapper and an inline level yields two entries,
     * the wrapper's first.
     */
    public void addVideoClicks(VideoClicks videoClickObj) {
        if (videoClickObj != null) {
            this.videoClicks.add(videoClickObj);
        } else if (RFMLog.canLogVerbose()) {
                RFMLog.v(tag, "adRequestStatus", "LinearVideoClick cannot be null");
            }
    }


    public void setInLine(InLine inLine) {
        this.inLine = inLine;
    }


    public void addTrackingEvents(TrackingEvents tracking) {
        if (tracking != null) {
            this.trackingEvents.add(tracking);
        } else if (RFMLog.canLogVerbose()) {
                RFMLog.v(tag, "adRequestStatus", "linearTrackingEvents cannot be null");
            }
    }


    public void setWrapperRedirectCount(int count) {
        wrapperRedirectCount = count;
    }


    public VASTXMLInfo() {
        impressions = new ArrayList<Impression>();
        videoClicks = new ArrayList<VideoClicks>();
        trackingEvents = new ArrayList<TrackingEvents>();
    }


    public List<Impression> getImpressions() {
        return impressions;
    }


    public List<VideoClicks> getVideoClicks() {
        return videoClicks;
    }


    public InLine getInLine() {
        return inLine;
    }


    public List<TrackingEvents> getTrackingEvents() {
        return trackingEvents;
    }


    public int getWrapperRedirectCount() {
        return wrapperRedirectCount;
    }
}
