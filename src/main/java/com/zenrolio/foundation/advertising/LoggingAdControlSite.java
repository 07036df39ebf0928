package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

/**
 * Extends the {@link AdControlSite} class to report the state of the
 * advertisement system to the usage logger.
 *
 */
public class LoggingAdControlSite extends AdControlSite {

  /**
   * Creates an instance of a {@link LoggingAdControlSite} class.
   */
  public LoggingAdControlSite() {
    setAdSystemState("initializing");
  }

  private static void setAdSystemState(String state) {
    PlatformSpecific.getInstance().getUsageLogger().logMessage("adSystemState: " + state);
  }

  @Override
  public void destroyAds() {
    // Each call is logged before and after the base call. If the base call throws, only the first
    // entry appears.
    setAdSystemState("destroying");
    super.destroyAds();
    setAdSystemState("destroyed");
  }

  @Override
  public void pauseAds() {
    setAdSystemState("pausing");
    super.pauseAds();
    setAdSystemState("paused");
  }

  @Override
  public void resumeAds() {
    setAdSystemState("resuming");
    super.resumeAds();
    setAdSystemState("resumed");
  }

}
