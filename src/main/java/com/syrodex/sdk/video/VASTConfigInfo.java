/*
 * Holds the playback settings for a VAST video ad: skip flag, skip offset, playback count and
 * maximum duration. createObject builds it from JSON, parsing each key in its own try block, so a
 * missing or malformed value keeps that field's default without affecting the others; null input
 * returns null.
 */
package com.syrodex.sdk.video;

import com.syrodex.util.RFMLog;

import org.json.JSONObject;

public class VASTConfigInfo {

	public static final String LOG_TAG = "VASTConfigInfo";

	/**
	 * Playback count of the video content.
	 */
	public int playBack = 1;

	/**
	 * skipOffset => time after which the user is given the option to skip the ad.
	 */
	public long skipOffset = 0;

	/**
	 * skipEnabled => 1: skippable after skipOffset, 0: not skippable
	 */
	public int skipEnabled = 0;

	/**
	 * Default of 30 matches the fallback createObject uses when "maxduration" is absent or
	 * unparseable.
	 */
	public long maxDuration = 30;

	public VASTConfigInfo() {
	}

	public long getMaxDuration() {
		return maxDuration;
	}

	public int getPlayBack() {
		return playBack;
	}

	public int getSkipEnabled() {
		return skipEnabled;
	}

	public long getSkipOffset() {
		return skipOffset;
	}

	public VASTConfigInfo(final int skipEnabled, final long skipOffset, final int playBack, final long maxDuration) {
		this.skipEnabled = skipEnabled;
		this.skipOffset = skipOffset;
		this.maxDuration = maxDuration;
		this.playBack = playBack;
	}

	public static VASTConfigInfo createObject(final JSONObject configInfo) {
		try {
			if (configInfo == null) {
				return null;
			}

			// Default values
			int skipEnabled = 0;
			long skipOffset = 0;
			int playBack = 1;
			long maxDuration = 30;

			try {
				// Values are read as strings and parsed, so "5.0" makes parseInt throw and
				// skipEnabled falls back to 0.
				if (configInfo.has("skipEnabled")) {
					final String skipEnabledStr = configInfo.getString("skipEnabled");
					skipEnabled = Integer.parseInt(skipEnabledStr);
				}
			} catch (final Exception e) {
				skipEnabled = 0;
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}

			try {
				if (configInfo.has("skipOffset")) {
					final String skipOffsetStr = configInfo.getString("skipOffset");
					skipOffset = Long.parseLong(skipOffsetStr);
				}
			} catch (final Exception e) {
				skipOffset = 0;
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}

			try {
				// Keys "playback" and "maxduration" are all lowercase, unlike "skipEnabled" and
				// "skipOffset".
				if (configInfo.has("playback")) {
					final String playBackStr = configInfo.getString("playback");
					// isNumeric accepts decimals, so "2.5" passes here, but parseInt then throws
					// and the catch resets playBack to 1.
					if (isNumeric(playBackStr)) {
						playBack = Integer.parseInt(playBackStr);
					}
				}
			} catch (final Exception e) {
				playBack = 1;
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}

			try {
				if (configInfo.has("maxduration")) {
					final String maxDurationStr = configInfo.getString("maxduration");
					maxDuration = Long.parseLong(maxDurationStr);
				}
			} catch (final Exception e) {
				maxDuration = 30;
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
			}

			return new VASTConfigInfo(skipEnabled, skipOffset, playBack, maxDuration);
		} catch (final Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public static boolean isNumeric(final String str) {
		// Matches an optional minus, digits, then an optional fraction: "12", "-3" and "1.5"
		// match; ".5" and "" do not.
		return str.matches("-?\\d+(\\.\\d+)?"); // match a number with optional
												// decimal
	}
}
