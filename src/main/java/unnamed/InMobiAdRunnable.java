/*
 * Runnable that passes its stored c7 to one of four static c7 methods chosen by modeIndex. It
 * calls a for 0, d for 1, b for 2 and e for any other value.
 */
package unnamed;

public final class InMobiAdRunnable implements Runnable {

    public final com.inmobi.media.c7 adUnit;
    public final int modeIndex;

    public InMobiAdRunnable(com.inmobi.media.c7 adUnit, int modeIndex) {
        this.modeIndex = modeIndex;
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        com.inmobi.media.c7 adUnit = this.adUnit;
        switch (mode) {
            case 0:
                com.inmobi.media.c7.a(adUnit);
                return;
            case 1:
                com.inmobi.media.c7.d(adUnit);
                return;
            case 2:
                com.inmobi.media.c7.b(adUnit);
                return;
            // Mode 3 and any out-of-range index, negative included, both reach e.
            default:
                com.inmobi.media.c7.e(adUnit);
        }
    }
}
