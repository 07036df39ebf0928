package com.syrodex.sdk.vast.elements;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * A VAST document: its first Ad, which is either an InLine ad (the creative itself) or a Wrapper
 * (a pointer to another VAST document). Only what the SDK plays is read: impressions, the linear
 * creative's media files, tracking events and video clicks.
 */
public class VAST implements Serializable {

    public final String version;
    public final Ad ad;

    /**
     * Parses the document.
     *
     * @throws IllegalArgumentException when it is not well-formed VAST XML
     */
    public VAST(String xml) {
        if (xml == null) {
            throw new IllegalArgumentException("no VAST xml");
        }
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setExpandEntityReferences(false);
            setFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
            setFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            setFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xml.trim())));
            root = document.getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid VAST xml: " + e.getMessage(), e);
        }
        if (root == null || !"VAST".equals(root.getNodeName())) {
            throw new IllegalArgumentException("not a VAST document");
        }
        version = root.getAttribute("version");
        Element adElement = child(root, "Ad");
        ad = adElement != null ? new Ad(adElement) : null;
    }

    /** Sets a parser feature, skipping it where the platform parser does not know it. */
    private static void setFeature(DocumentBuilderFactory factory, String name, boolean value) {
        try {
            factory.setFeature(name, value);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser
        }
    }

    /** The first ad, or null when the document has none (no fill). */
    public Ad getAd() {
        return ad;
    }

    public String getVersion() {
        return version;
    }

    // --- helpers for the element classes ---

    static Element child(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        if (parent == null) {
            return list;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName())) {
                list.add((Element) node);
            }
        }
        return list;
    }

    static String text(Element element) {
        if (element == null) {
            return null;
        }
        String text = element.getTextContent();
        return text != null ? text.trim() : null;
    }

    static int intAttribute(Element element, String name) {
        try {
            return Integer.parseInt(element.getAttribute(name).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** One ad of the document: an InLine or a Wrapper. */
    public static class Ad implements Serializable {
        public final String id;
        public final InLine inLine;
        public final Wrapper wrapper;

        Ad(Element element) {
            id = element.getAttribute("id");
            Element inLineElement = child(element, "InLine");
            Element wrapperElement = child(element, "Wrapper");
            inLine = inLineElement != null ? new InLine(inLineElement) : null;
            wrapper = wrapperElement != null ? new Wrapper(wrapperElement) : null;
        }

        public String getId() {
            return id;
        }

        public boolean isWrapper() {
            return wrapper != null && inLine == null;
        }

        public InLine getInLine() {
            return inLine;
        }

        public Wrapper getWrapper() {
            return wrapper;
        }
    }

    /** The Creatives of an ad. */
    public static class Creatives implements Serializable {
        public final List<Creative> creatives = new ArrayList<Creative>();

        Creatives(Element element) {
            for (Element creative : children(element, "Creative")) {
                creatives.add(new Creative(creative));
            }
        }

        public List<Creative> getCreativeList() {
            return creatives;
        }

        /** The first creative that has a Linear part, or null. */
        public Creative getLinearCreative() {
            for (Creative creative : creatives) {
                if (creative.getLinear() != null) {
                    return creative;
                }
            }
            return null;
        }
    }

    public static class Creative implements Serializable {
        public final Linear linear;

        Creative(Element element) {
            Element linearElement = child(element, "Linear");
            linear = linearElement != null ? new Linear(linearElement) : null;
        }

        public Linear getLinear() {
            return linear;
        }
    }

    /** A linear (video) creative: its media files, tracking events and clicks. */
    public static class Linear implements Serializable {
        public final String duration;
        public final MediaFiles mediaFiles;
        public final TrackingEvents trackingEvents;
        public final VideoClicks videoClicks;

        Linear(Element element) {
            duration = text(child(element, "Duration"));
            mediaFiles = new MediaFiles(child(element, "MediaFiles"));
            Element events = child(element, "TrackingEvents");
            trackingEvents = events != null ? new TrackingEvents(events) : null;
            Element clicks = child(element, "VideoClicks");
            videoClicks = clicks != null ? new VideoClicks(clicks) : null;
        }

        public String getDuration() {
            return duration;
        }

        public MediaFiles getMediaFiles() {
            return mediaFiles;
        }

        public TrackingEvents getTrackingEvents() {
            return trackingEvents;
        }

        public VideoClicks getVideoClicks() {
            return videoClicks;
        }
    }

    public static class MediaFiles implements Serializable {
        public final List<MediaFile> mediaFiles = new ArrayList<MediaFile>();

        MediaFiles(Element element) {
            for (Element file : children(element, "MediaFile")) {
                mediaFiles.add(new MediaFile(file));
            }
        }

        public List<MediaFile> getMediaFileList() {
            return mediaFiles;
        }
    }
}
