/*
 * Drives a banner ad sequence as a single pending named state action, which runs at once or after
 * a delay on the UI thread. moveNextState replaces whatever is pending, and each cancel bumps
 * sequenceId so that a callback already scheduled with an older id does nothing. Pausing blocks
 * execution; if a delayed action was scheduled, pausing also stores a resume action that
 * reschedules it with the time still left. disable and destroyAds stop execution for good, and
 * subclasses build the sequence by chaining StateActions through moveNextState.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;

import system.Action;

public abstract class BaseAdSequencer implements IAdSequencer {
  private boolean stopped;

  private boolean paused;

  private IAdExecutionContext executionContext;

  private Log log;

  private IAdDiagnostics adDiagnostics;

  /**
   * The only pending action; null means nothing is queued.
   */
  private StateAction nextStateAction;

  // Used to cancel pending change actions.
  private int sequenceId;

  /**
   * Only used to label the ignored action in the cancel log.
   */
  private int nextActionSequenceId;

  private int delayMilliseconds;

  /**
   * True while a delayed callback is queued, so processPendingAction will not queue a second one
   * for the same action.
   */
  private boolean scheduledNextAction;

  private Action onResumeAction;

  // Used to calculate the remaining time until the next pending action
  private long delayStartTimeMilliseconds;

  protected IAdUnitMediator adUnitMediator;

  public BaseAdSequencer(
      IAdExecutionContext executionContext,
      Log log,
      IAdDiagnostics adDiagnostics,
      IAdUnitMediator adUnitMediator) {
    this.executionContext = executionContext;
    this.log = log;
    this.adDiagnostics = adDiagnostics;
    this.adUnitMediator = adUnitMediator;
  }

  private boolean canExecuteNextAction() {
    return !stopped && !paused && nextStateAction != null;
  }

  private void cancelNextAction() {
    sequenceId++;

    if (nextStateAction != null) {
      log.debugWithArgs(
          "Ignored pending ad sequence state: %d - %s",
          nextActionSequenceId,
          nextStateAction.getName());
    }
    nextStateAction = null;
    scheduledNextAction = false;
  }

  /**
   * The pending action is cleared before it runs, so an action that calls moveNextState from its
   * Invoke can queue its successor without having it overwritten.
   */
  private void completePendingChange() {
    StateAction nextStateAction = this.nextStateAction;
    this.nextStateAction = null;
    delayMilliseconds = 0;
    scheduledNextAction = false;
    if (nextStateAction == null) {
      return;
    }
    String message = StringHelper.concat(String.valueOf(sequenceId), " - ", nextStateAction.getName());
    log.info("Changing ad sequence state: " + message);
    this.setStatus(message);
    nextStateAction.Invoke();
  }

  public void setStatus(String status) {
    // Status is always reported under the banner ad type.
    adDiagnostics.setAdSequencerStatus(IAdDiagnostics.AdType.BANNER, status);
    log.info(status);
  }

  private void processPendingAction() {
    if (!canExecuteNextAction() || scheduledNextAction) {
      return;
    }

    // A zero delay runs the action synchronously inside this call.
    if (delayMilliseconds == 0) {
      completePendingChange();
    } else {
      final int capturedNextActionSequenceId = sequenceId;
      nextActionSequenceId = capturedNextActionSequenceId;

      log.infoWithArgs(
          "Pending ad sequence state: %d - %s (in %d ms)",
          capturedNextActionSequenceId, nextStateAction.getName(), delayMilliseconds);

      // Despite the name, this stores the absolute due time on the uptime clock, for example 10000
      // + 3000 = 13000, which getRemainingActionDelayMillis reads after a pause.
      this.delayStartTimeMilliseconds = Duration.uptimeMillis() + delayMilliseconds;

      executionContext.scheduleOnUiThread(
          new Action() {
            public void Invoke() {
              // A paused or stopped sequencer ignores the due callback; after a pause, the stored
              // resume action reschedules it.
              if (!canExecuteNextAction()) {
                return;
              }
              int sequenceId = BaseAdSequencer.this.sequenceId;
              if (capturedNextActionSequenceId == sequenceId) {
                completePendingChange();
              }
            }
          },
          delayMilliseconds);

      scheduledNextAction = true;
    }
  }

  public void moveNextState(StateAction nextStateAction, int delayMilliseconds) {
    cancelNextAction();
    this.nextStateAction = nextStateAction;
    this.delayMilliseconds = delayMilliseconds;
    processPendingAction();
  }

  @Override
  public void resumeAds() {
    if (!paused) {
      log.warn("resumeAds already resumed");
      return;
    }
    // paused must be cleared before the resume action runs, because moveNextState would otherwise
    // leave the action unprocessed.
    paused = false;

    Action onResumeAction = this.onResumeAction;
    this.onResumeAction = null;
    setStatus("Resuming ads");

    if (onResumeAction != null) {
      onResumeAction.Invoke();
    }
    adUnitMediator.resumeAds();
  }

  @Override
  public void pauseAds() {
    if (paused) {
      log.warn("pauseAds, already paused");
      return;
    }
    paused = true;
    setStatus("Pausing ads");

    // The remaining delay is measured when resume runs, against the due time. An action due at
    // 15000 that resumes at 13000 gets 2000 ms; resuming at 16000 gives 0, so the action runs at
    // once.
    if (scheduledNextAction) {
      onResumeAction =
          new Action() {
            public void Invoke() {
              final StateAction nextStateAction = BaseAdSequencer.this.nextStateAction;
              final int remainingDelayMilliseconds =
                  BaseAdSequencer.this.getRemainingActionDelayMillis();

              BaseAdSequencer.this.moveNextState(
                  nextStateAction, Math.max(remainingDelayMilliseconds, 0));
            }
          };
    }
    adUnitMediator.pauseAds();
  }

  public int getRemainingActionDelayMillis() {
    final long currentTimeMilliseconds = Duration.uptimeMillis();
    final long absoluteActionTimeMilliseconds = this.delayStartTimeMilliseconds;
    if (absoluteActionTimeMilliseconds < currentTimeMilliseconds) {
      return 0;
    } else {
      return (int) (absoluteActionTimeMilliseconds - currentTimeMilliseconds);
    }
  }

  /**
   * Stops future actions without telling the mediator, unlike destroyAds.
   */
  public void disable() {
    setStatus("Stopped ads (permanently)");
    stopped = true;
  }

  /**
   * True only while running with an action pending.
   */
  public boolean isActive() {
    return canExecuteNextAction();
  }

  @Override
  public void destroyAds() {
    stopped = true;
    adUnitMediator.destroyAds();
  }

  /**
   * An inner class, so each instance belongs to one sequencer; its name labels log lines and the
   * diagnostics status.
   */
  public abstract class StateAction extends Action {
    private final String name;

    public StateAction(String name) {
      super();
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
}
