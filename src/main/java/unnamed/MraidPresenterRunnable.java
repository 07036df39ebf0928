/*
 * Runnable that defers a call on an MRAIDPresenter. Mode 0 runs MRAIDPresenter.a, mode 1 runs b,
 * and any other value runs c, each given the stored presenter.
 */
package unnamed;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class MraidPresenterRunnable implements Runnable {

    public final MRAIDPresenter presenter;
    /**
     * Chosen at construction. Values beyond 1 and negative values all select c.
     */
    public final int modeIndex;

    public MraidPresenterRunnable(MRAIDPresenter presenter, int modeIndex) {
        this.modeIndex = modeIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        MRAIDPresenter presenter = this.presenter;
        switch (mode) {
            case 0:
                MRAIDPresenter.a(presenter);
                return;
            case 1:
                MRAIDPresenter.b(presenter);
                return;
            default:
                MRAIDPresenter.c(presenter);
        }
    }
}
