package com.zenrolio.foundation.android.userinteraction.drawer;

import com.zenrolio.foundation.crosspromotion.ZenrolioApp;

/**
 * The apps that the drawer's cross-promotion list can show, each tied to its catalogue entry
 * (packages and title).
 */
public enum CrossPromoDrawerApp {
    FLASHLIGHT(ZenrolioApp.FLASHLIGHT),
    TIMER(ZenrolioApp.TIMER),
    MAGNIFIER(ZenrolioApp.MAGNIFIER),
    MIRROR(ZenrolioApp.MIRROR),
    FRACTION(ZenrolioApp.FRACTION),
    CALC_PLUS(ZenrolioApp.CALC_PLUS);

    /**
     * The catalogue entry this drawer app stands for; each constant is bound to the catalogue
     * constant of the same name.
     */
    public final ZenrolioApp app;

    CrossPromoDrawerApp(ZenrolioApp app) {
        this.app = app;
    }
}
