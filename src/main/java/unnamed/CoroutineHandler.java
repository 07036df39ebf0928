/*
 * Serves as a three-argument Kotlin function for three unrelated callers, chosen by kind. Kind 0
 * passes a throwable to a captured sync b object, kind 2 calls e() on a captured
 * SemaphoreAndMutexImpl, and kind 1 shows or hides two views of the feedback screen from window
 * insets. Each branch casts the target and the arguments it uses, ignores the rest, and returns
 * Unit.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.zenrolio.androidx.widget.view.InitialPadding;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class CoroutineHandler implements Function3 {
    public final int kind;

    public final Object target;

    public CoroutineHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0: {



                kotlinx.coroutines.sync.b onCancellation = (kotlinx.coroutines.sync.b) captured;
                Throwable error = (Throwable) first;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = CancellableContinuationImpl.f;
                // Only the throwable is passed on; the second argument and the coroutine context
                // take no part.
                onCancellation.invoke(error);
                return Unit.INSTANCE;
            }
            case 1: {



                FeedbackFragment feedbackFragment = (FeedbackFragment) captured;
                View view = (View) first;
                WindowInsetsCompat insets = (WindowInsetsCompat) second;
                InitialPadding padding = (InitialPadding) third;
                FeedbackFragment.Companion companion = FeedbackFragment.h;

                // Hide both views while the keyboard (type 8) takes up space at the bottom.
                boolean keyboardShown = insets.d(8).d > 0;
                // 8 and 0 are View.GONE and View.VISIBLE. With a bottom keyboard inset of 300 px,
                // keyboardShown is true and both views become GONE; at 0 px they become VISIBLE
                // again.
                feedbackFragment.c().g_2.setVisibility(keyboardShown ? 8 : 0);
                feedbackFragment.c().c.setVisibility(keyboardShown ? 8 : 0);
                return Unit.INSTANCE;
            }
            default: {



                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) captured;
                Throwable error = (Throwable) first;
                Unit unit = (Unit) second;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SemaphoreAndMutexImpl.c;
                // None of the three arguments is read; the call only runs e() on the captured
                // semaphore or mutex.
                semaphoreAndMutexImpl.e();
                return Unit.INSTANCE;
            }
        }
    }
}
