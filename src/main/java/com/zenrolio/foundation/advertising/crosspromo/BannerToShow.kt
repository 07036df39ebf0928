/*
 * Sealed set of selection outcomes: a cross-promoted app carrying its entry, or one of four fixed
 * banners, including Nothing.
 */
package com.zenrolio.foundation.advertising.crosspromo

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp

sealed class BannerToShow {

    class Promote(val app: CrossPromoBannerApp) : BannerToShow()

    data object Subscribe : BannerToShow()

    data object Purchase : BannerToShow()

    data object BlackFriday : BannerToShow()

    data object Nothing : BannerToShow()

}
