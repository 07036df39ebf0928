/*
 * Fixed set of SDK error kinds, each holding a readable message that toString returns, so logging
 * or string concatenation shows the message rather than the constant name.
 */
package com.syrodex.sdk;

/** Errors reported by the SDK **/
public enum RFMError {

	NO_FILL("No ads found."), SERVER_ERROR(
			"Unable to connect to RFMAd adserver."), INTERNAL_ERROR(
			"Unable to serve ad due to invalid internal state."), NO_CONNECTION(
			"No internet connection detected."), VIDEO_CACHE_ERROR(
			"Error while caching the downloaded video."), VIDEO_DOWNLOAD_ERROR(
			"Error downloading the video."), VIDEO_PLAYBACK_ERROR(
			"Error playing the video."), NO_RESPONSE_FROM_SERVER_ERROR(
			"No response received from server."), VAST_PARSE_ERROR(
			"VAST xml parse error."), CUE_POINT_OUT_OF_RANGE_ERROR(
			"Que Point out of range error."), UNSPECIFIED("Unspecified error.");

	public final String message;

	private RFMError(final String error_message) {
		this.message = error_message;
	}

	/**
	 * Returns the message, not the constant's identifier; use name() for the identifier.
	 */
	@Override
	public String toString() {
		return this.message;
	}
}
