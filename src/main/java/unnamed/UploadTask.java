/*
 * Packs one of two deferred calls into a Runnable, and each constructor fixes kind itself. The
 * first captures an Uploader, a TransportContext, an int and a Runnable for Uploader.i; the second
 * captures a c0, a sensor listener, a Sensor and an int for c0.b.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class UploadTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged as the int argument of whichever method runs; this class gives it no
     * meaning of its own.
     */
    public final int count;

    public UploadTask(Uploader owner, TransportContext second, int count, Runnable third) {
        this.kind = 0;
        this.owner = owner;
        this.second = second;
        this.count = count;
        this.third = third;
    }

    public UploadTask(com.applovin.impl.c0 owner, SensorEventListener second, Sensor third, int count) {
        this.kind = 1;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Uploader.i((Uploader) owner, (TransportContext) second, count, (Runnable) third);
                return;
            default:
                com.applovin.impl.c0.b((com.applovin.impl.c0) owner, (SensorEventListener) second, (Sensor) third, count);
                return;
        }
    }
}
