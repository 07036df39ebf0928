package com.syrodex.sdk.ui.mediator;

/**
 * Watches a creative for the touch gesture that asks for an ad issue report; handed from the ad
 * handler to the creative views.
 */
public interface RFMAdForensicsTouchGesture {
}
