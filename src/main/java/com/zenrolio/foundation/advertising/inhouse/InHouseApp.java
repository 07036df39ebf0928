/*
 * Lists the in-house apps that can be cross-promoted and pairs each CrossPromotionApp with the
 * drawable and string resources for its promotion banner. Each constant is tied to the
 * CrossPromotionApp constant of the same name. fromAppId turns a package name back into the
 * matching constant by comparing it with that app's packageName. Banner data is fixed when the
 * class loads and exposed through public final fields.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

public enum InHouseApp {
    /**
     * Constructor arguments run icon, title, description. Each banner uses one short code in its
     * drawable name and in both string names, for example _cc for the currency converter.
     */
    CALCU(CrossPromotionApp.CALCU, new PromotionBanner(R.drawable.ic_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu_desc)),
    FRACTION(CrossPromotionApp.FRACTION, new PromotionBanner(R.drawable.ic_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr_desc)),
    CALC_PLUS(CrossPromotionApp.CALC_PLUS, new PromotionBanner(R.drawable.ic_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp_desc)),
    CURRENCY_CONVERTER(CrossPromotionApp.CURRENCY_CONVERTER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc_desc)),
    MIRROR(CrossPromotionApp.MIRROR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr_desc)),
    PERIOD_CALENDAR(CrossPromotionApp.PERIOD_CALENDAR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc_desc)),
    FLASHLIGHT(CrossPromotionApp.FLASHLIGHT, new PromotionBanner(R.drawable.ic_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl_desc)),
    TIMER(CrossPromotionApp.TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp_desc)),
    EGG_TIMER(CrossPromotionApp.EGG_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et_desc)),
    STEAK_TIMER(CrossPromotionApp.STEAK_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st_desc)),
    MAGNIFIER(CrossPromotionApp.MAGNIFIER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg_desc)),
    SOUND_RECORDER(CrossPromotionApp.SOUND_RECORDER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr_desc)),
    PDF_SCANNER(CrossPromotionApp.PDF_SCANNER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf_desc)),
    INTERVAL_TIMER(CrossPromotionApp.INTERVAL_TIMER, new PromotionBanner(R.drawable.ic_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it_desc)),
    DIARY(CrossPromotionApp.DIARY, new PromotionBanner(R.drawable.ic_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr_desc)),
    AUDIO_EDITOR(CrossPromotionApp.AUDIO_EDITOR, new PromotionBanner(R.drawable.ic_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae_desc)),
    BARCODE(CrossPromotionApp.BARCODE, new PromotionBanner(R.drawable.ic_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc_desc)),
    BLOCK_PUZZLE(CrossPromotionApp.BLOCK_PUZZLE, new PromotionBanner(R.drawable.ic_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp_desc));

    /**
     * The promoted app whose packageName fromAppId compares against.
     */
    public final CrossPromotionApp crossPromotionApp;
    public final PromotionBanner promotionBanner;

    /**
     * Immutable holder of three Android resource ids. It only stores them and does no lookup
     * itself.
     */
    public static final class PromotionBanner {
        public final int descriptionResId;
        public final int iconResId;
        public final int titleResId;

        /**
         * Parameters run icon, title, description, which differs from the field declaration order,
         * so callers must pass them in this order.
         */
        public PromotionBanner(int iconResId, int titleResId, int descriptionResId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.descriptionResId = descriptionResId;
        }
    }

    InHouseApp(CrossPromotionApp crossPromotionApp, PromotionBanner promotionBanner) {
        this.crossPromotionApp = crossPromotionApp;
        this.promotionBanner = promotionBanner;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose app package name
     * equals str. If two entries shared a package, the earlier one would win.
     */
    public static InHouseApp fromAppId(String str) {
        for (InHouseApp inHouseApp : values()) {
            if (inHouseApp.crossPromotionApp.packageName.equals(str)) {
                return inHouseApp;
            }
        }
        // An unknown id gives null, so callers must handle the case where no constant matches.
        return null;
    }
}
