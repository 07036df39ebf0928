/*
 * Adapts seek bar callbacks to an Rx subscriber. Only endStateOnProgressChanged is overridden, and
 * each percent it reports is emitted to the subscriber as the next item.
 */
package zenvetec.mobile.discount.calculator.views;

import zenvetec.mobile.discount.calculator.PercentSeekBar;

import rx.Subscriber;

class PercentSubscriberAdapter extends PercentSeekBar.PercentSeekBarChangeAdapter {
    public final Subscriber subscriber;

    public PercentSubscriberAdapter(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void endStateOnProgressChanged(float percent) {
        subscriber.onNext(percent);
    }
}
