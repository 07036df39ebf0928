/*
 * Cycles banner ads through two state actions. The prepare step asks the mediator for the next ad
 * and moves straight to the show step, which allows display, stamps the show time and schedules
 * the next prepare after the configured display time. The mediator's ready and displayed events
 * update the shared isAdReady, canDisplayAd and isDisplayingAd flags, so a ready ad is shown only
 * between a show step and the next prepare. The displayed event can reschedule the next prepare
 * from the unit's own display time, and resumeAds starts the cycle.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import system.Action2;
import system.EventArgs;

public class SimpleAdSequencer extends BaseAdSequencer {
  private static final Log log = LogFactory.createLog("SimpleAdSequencer", LogLevel.Info);

  /** 4 SECOND TIMEOUT ON STATIC ADS */
  private static final int STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS = 4000;

  private final int adDisplayTimeMillis;

  private boolean isAdReady;

  private boolean canDisplayAd;

  private boolean isDisplayingAd;

  private boolean isStaticAd;

  private final StateAction prepareNextAdAction;

  private final StateAction showCurrentAdAction;

  private long adShownTimeMillis;

  private static final int PREPARE_NEXT_AD_MILLIS = 0;

  public SimpleAdSequencer(
      IAdUnitMediator adUnitMediator,
      int adDisplayTimeSeconds,
      IAdExecutionContext executionContext,
      IAdDiagnostics adDiagnostics) {
    super(executionContext, log, adDiagnostics, adUnitMediator);

    // Seconds from configuration become milliseconds, for example 30 becomes 30000.
    this.adDisplayTimeMillis = adDisplayTimeSeconds * 1000;

    this.adUnitMediator
        .getAdReady()
        .handlers
        .add(
            new Action2<Object, EventArgs>() {

              public void Invoke(Object sender, EventArgs args) {
                log.info("Ad is ready.");
                isAdReady = true;
                handleShowAd();
              }
            });

    this.adUnitMediator
        .getAdDisplayed()
        .handlers
        .add(
            new Action2<Object, IAdUnitLogic>() {
              public void Invoke(Object sender, IAdUnitLogic adUnitLogic) {
                isDisplayingAd = true;
                isAdReady = false;

                isStaticAd = adUnitLogic.showDuringStartup();

                // A unit display time of zero or less falls back to the sequencer-wide value.
                int adDisplayTimeMillis = adUnitLogic.getDisplayTimeSeconds() * 1000;
                if (adDisplayTimeMillis <= 0) {
                  adDisplayTimeMillis = SimpleAdSequencer.this.adDisplayTimeMillis;
                }

                // Time left in the slot started by the last show step: a 30000 ms slot shown at
                // 100000 and displayed at 128000 leaves 2000 ms.
                int millisecondsLeftUntilChange =
                    (int) (adDisplayTimeMillis - (Duration.uptimeMillis() - adShownTimeMillis));

                int adUnitMinDisplayTime =
                    AdUnitMediator.getMinimumDisplayTime(adDisplayTimeMillis);

                // With too little time left, the next prepare is pushed back to the minimum
                // display time from now. Otherwise a startup unit ends with its slot, and any
                // other unit keeps the prepare scheduled by the show step.
                if (millisecondsLeftUntilChange < adUnitMinDisplayTime) {
                  adDisplayTimeMillis = adUnitMinDisplayTime;

                  int delayMilliseconds = Math.max(adDisplayTimeMillis, 0);
                  SimpleAdSequencer.this.moveNextState(prepareNextAdAction, delayMilliseconds);
                } else if (adUnitLogic.showDuringStartup()) {
                  // Prepare the next ad when the original ad display
                  // duration is finished (original ad expiry time).
                  int delayMilliseconds = millisecondsLeftUntilChange > 0 ? millisecondsLeftUntilChange : 0;
                  SimpleAdSequencer.this.moveNextState(prepareNextAdAction, delayMilliseconds);
                }
              }
            });

    prepareNextAdAction =
        new StateAction("Prepare next ad") {
          @Override
          public void Invoke() {
            // Clearing these flags stops the ready handler from showing the new ad until the show
            // step runs.
            isDisplayingAd = false;
            canDisplayAd = false;

            // Loads an additional ad while one is still displayed; the sequencer does not
            // pause and resume ads itself.
            adUnitMediator.prepareNextAd();

            // This is scheduled immediately (0), but when run, checks if the
            // ad is ready; if ready, it will pop up; if not, waits for it
            // to be ready and then pops it up immediately (still outside of
            // the PrepareNextAdAction schedule).
            SimpleAdSequencer.this.moveNextState(showCurrentAdAction, PREPARE_NEXT_AD_MILLIS);
          }
        };

    showCurrentAdAction =
        new StateAction("Show current ad") {
          @Override
          public void Invoke() {
            canDisplayAd = true;
            adShownTimeMillis = Duration.uptimeMillis();
            // This replaces the pending action, so the slot ends with one prepare after the full
            // display time.
            moveNextState(prepareNextAdAction, SimpleAdSequencer.this.adDisplayTimeMillis);
            handleShowAd();
          }
        };
  }

  /**
   * Handle the show ad logic.
   */
  private void handleShowAd() {
    if ((!isDisplayingAd) && canDisplayAd && isAdReady) {
      adUnitMediator.showPreparedAd();
    } else if (isStaticAd) {
      // Static ads are shown for at least the minimum display time
      long elapsedTime = Duration.uptimeMillis() - adShownTimeMillis;
      // A ready ad replaces a static unit once 4000 ms have passed since the show time; at 1500 ms
      // elapsed, the next prepare is moved to 2500 ms from now instead.
      if (elapsedTime >= STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS) {
        adUnitMediator.showPreparedAd();
      } else {
        int remainingTime = STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS - (int) elapsedTime; // milliseconds
        moveNextState(prepareNextAdAction, remainingTime);
      }

      // Reset so that the static rule is applied once per displayed static unit.
      isStaticAd = false;
    }
  }

  @Override
  public void resumeAds() {
    super.resumeAds();
    // The base call returns early when not paused, so a first call with nothing pending falls
    // through to startAds. A resumed sequence that has a pending action and no ready ad keeps its
    // rescheduled action.
    if (isActive() && !isAdReady) {
      return;
    }
    startAds();
  }

  private void startAds() {
    canDisplayAd = true;

    adShownTimeMillis = Duration.uptimeMillis();

    adUnitMediator.prepareNextAd();
    moveNextState(prepareNextAdAction, adDisplayTimeMillis);
  }

}
