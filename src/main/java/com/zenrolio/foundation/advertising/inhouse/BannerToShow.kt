/*
 * Outcome of a banner choice: nothing, subscribe, purchase, or one app to promote.
 */
package com.zenrolio.foundation.advertising.inhouse

internal sealed class BannerToShow {

    data object Nothing : BannerToShow()

    data object Subscribe : BannerToShow()

    data object Purchase : BannerToShow()

    class Promote(val app: CrossPromoBannerApp) : BannerToShow()
}
