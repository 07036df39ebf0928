package zenvetec.mobile.discount.calculator.views;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

import zenvetec.mobile.discount.calculator.PercentSeekBar;

/**
 * The change stream of one of the panel's seek bars: a subscriber receives each percent the user
 * moves the bar to; unsubscribing takes the listener off the bar again.
 */
final class PercentSeekBarOnSubscribe implements Observable.OnSubscribe<Float> {
    public final DiscountTaxView view;
    public final PercentSeekBar seekBar;

    public PercentSeekBarOnSubscribe(DiscountTaxView view, PercentSeekBar seekBar) {
        this.view = view;
        this.seekBar = seekBar;
    }

    @Override
    public void call(Subscriber<? super Float> subscriber) {
        // A seek bar takes its listener on the main thread only.
        MainThreadSubscription.verifyMainThread();
        // Replaces any listener already on the bar, so a second subscriber takes over from the
        // first.
        seekBar.setOnSeekBarChangeListener(new PercentSubscriberAdapter(subscriber));
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Clears the listener even if another subscriber has set its own since.
                // MainThreadSubscription runs this on the main thread.
                seekBar.setOnSeekBarChangeListener(null);
            }
        });
    }
}
