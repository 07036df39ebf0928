package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Element;

import java.io.Serializable;

/** One encoding of the video: its URL, MIME type, delivery, size and bitrate. */
public class MediaFile implements Serializable {
    public final String videoUrl;
    public final String type;
    public final String delivery;
    public final int width;
    public final int height;
    public final String bitrate;

    MediaFile(Element element) {
        videoUrl = VAST.text(element);
        type = element.getAttribute("type");
        delivery = element.getAttribute("delivery");
        width = VAST.intAttribute(element, "width");
        height = VAST.intAttribute(element, "height");
        bitrate = element.getAttribute("bitrate");
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getType() {
        return type;
    }

    /** "progressive" or "streaming". */
    public String getDelivery() {
        return delivery;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getBitrate() {
        return bitrate;
    }

    /** The bitrate in kbit/s, 0 when absent or not a number. */
    public int getBitrateAsInt() {
        try {
            return Integer.parseInt(bitrate.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
