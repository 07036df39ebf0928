/*
 * Builds AdSettings from either a JSON object or an XML element tree of segments. Each segment
 * yields selectors keyed in lowercase, so AdSegmentSettings.match can find them, and providers
 * whose show rate defaults to 1.0 and timeout to 15 seconds. A segment that fails to parse is
 * logged and left out while the others are kept. A missing root requirement throws instead.
 */
package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.json.IJsonObject;
import com.zenrolio.foundation.json.JsonSerializationException;
import com.zenrolio.foundation.xml.IXmlElementReader;
import com.zenrolio.foundation.xml.XmlReaderException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdSettingsParser {

    public static final Log log = LogFactory.createLog("AdSettingsParser");

    public static AdSettings parseAdSettings(IJsonObject jsonObj) throws JsonSerializationException {
	// A missing segments array is rejected outright instead of yielding empty settings.
	if (!jsonObj.hasKey("segments")) {
	    throw new UnsupportedOperationException("Settings JSON must include segments array");
	}

	List<AdSegmentSettings> adSegments = new LinkedList<AdSegmentSettings>();
	String version = jsonObj.getString("version");

	for (IJsonObject segment : jsonObj.getArray("segments")) {
	    AdSegmentSettings segmentSettings = readSegmentSettings(segment);

	    if (segmentSettings != null) {
		adSegments.add(segmentSettings);
	    }
	}

	// JSON settings carry no primary URL, so it is null here.
	return new AdSettings(adSegments, version, null);
    }

    public static AdSegmentSettings readSegmentSettings(IJsonObject segment) {
	try {
	    // Placeholder name used when the segment has no name key.
	    String name = "(null)";
	    if (segment.hasKey("name")) {
		name = segment.getString("name");
	    }

	    Map<String, String> selectors = new HashMap<String, String>();
	    LinkedList<AdSegmentProvider> providers = new LinkedList<AdSegmentProvider>();
	    int defaultAdDisplaySeconds = 0;

	    if (segment.hasKey("defaultDisplay")) {
		defaultAdDisplaySeconds = segment.getInt("defaultDisplay");
	    }

	    IJsonObject jsonSelectors = segment.getObject("selectors");
	    for (String fieldName : jsonSelectors.getKeys()) {
		String fieldValue = jsonSelectors.getString(fieldName);
		selectors.put(fieldName.toLowerCase(), fieldValue);
	    }

	    for (IJsonObject jsonProvider : segment.getArray("providers")) {
		// JSON provider names are lowercased; the XML path keeps them as written.
		String providerName = jsonProvider.getString("name").toLowerCase();
		float showRate = 1.0f;

		if (jsonProvider.hasKey("showRate")) {
		    // showRate is read as a string and converted with Float.valueOf, so "0.25" gives
		    // 0.25f.
		    showRate = Float.valueOf(jsonProvider.getString("showRate"));
		}

		int timeoutSeconds = 15;
		if (jsonProvider.hasKey("timeoutSeconds")) {
		    timeoutSeconds = jsonProvider.getInt("timeoutSeconds");
		}

		providers.add(new AdSegmentProvider(providerName, showRate, timeoutSeconds));
	    }

	    return new AdSegmentSettings(name, selectors, providers, defaultAdDisplaySeconds);
	} catch (JsonSerializationException e) {
	    log.errorWithException("Failed to parse segment settings.", e);
	    return null;
	}
    }

    public static AdSettings parseAdSettings(IXmlElementReader segments) throws XmlReaderException {
	if (!segments.getName().equals("Segments")) {
	    throw new UnsupportedOperationException("Settings file must have Segments root node");
	}

	List<AdSegmentSettings> adSegments = new LinkedList<AdSegmentSettings>();
	// version goes through getRequiredAttribute, while primaryUrl may be absent and stay null.
	String version = segments.getRequiredAttribute("version");
	String primaryUrl = segments.getAttribute("primaryUrl");

	// The loop body never steps the reader itself; moving through the child elements rests on
	// hasNext.
	for (IXmlElementReader segmentElement = segments.getParent(); segmentElement.hasNext();) {
	    AdSegmentSettings segmentSettings = readSegmentSettings(segmentElement);

	    if (segmentSettings != null) {
		adSegments.add(segmentSettings);
	    }
	}

	return new AdSettings(adSegments, version, primaryUrl);
    }

    public static AdSegmentSettings readSegmentSettings(IXmlElementReader segment) {
	try {
	    Map<String, String> selectors = new HashMap<String, String>();
	    LinkedList<AdSegmentProvider> providers = new LinkedList<AdSegmentProvider>();

	    String name = segment.getAttribute("name");
	    // A missing name and an empty name both become the placeholder.
	    if (StringHelper.isNullOrEmpty(name)) {
		name = "(null)";
	    }

	    int defaultAdDisplaySeconds = segment.getIntAttribute("defaultDisplay", 0);

	    // Only Selectors and Providers children are read; any other child element is passed over.
	    for (IXmlElementReader child = segment.getParent(); child.hasNext();) {
		if (child.getName().equals("Selectors")) {
		    IXmlElementReader jsonSelectors = child.getParent();
		    while (jsonSelectors.hasNext()) {
			String fieldName = jsonSelectors.getRequiredAttribute("name");
			String fieldValue = jsonSelectors.getRequiredAttribute("value");
			selectors.put(fieldName.toLowerCase(), fieldValue);
		    }
		} else if (child.getName().equals("Providers")) {
		    IXmlElementReader jsonProvider = child.getParent();
		    while (jsonProvider.hasNext()) {
			String providerName = jsonProvider.getRequiredAttribute("name");
			String showRateAttr = jsonProvider.getAttribute("showRate");
			int timeoutSeconds = jsonProvider.getIntAttribute("timeoutSeconds", 15);
			// Without a showRate attribute the rate is 1.0.
			float showRate = showRateAttr == null ? 1.0f : Float.valueOf(showRateAttr);
			providers.add(new AdSegmentProvider(providerName, showRate, timeoutSeconds));
		    }
		}
	    }

	    return new AdSegmentSettings(name, selectors, providers, defaultAdDisplaySeconds);
	} catch (XmlReaderException e) {
	    log.errorWithException("Failed to parse segment settings.", e);
	    return null;
	}
    }
}
