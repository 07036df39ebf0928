/*
 * Catalog of the apps that can appear in an in-house cross-promotion banner. Each constant ties a
 * ZenrolioApp to the icon, title and description resources the banner draws, and to an
 * InHouseAppPriority. InHouseAdUnit prints the chosen app's priority under the banner during the
 * debug rotation. InHouseSettings keys its per-app promoted flag on the linked ZenrolioApp name,
 * so selection display and persistence both work from this fixed set.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.crosspromotion.ZenrolioApp;

/**
 * InHouseSettings.clearAllAppWasPromoted walks values(), so a constant added to this list is
 * covered by that reset with no further change.
 */
public enum CrossPromoBannerApp {
    /**
     * Arguments follow constructor order: linked app, icon drawable, title string, description
     * string, priority. The resource ids are R constants, so a renamed drawable or string fails
     * the build rather than at runtime.
     */
    CALCU(ZenrolioApp.CALCU, R.drawable.ic_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu_desc,
            InHouseAppPriority.High),
    FRACTION(ZenrolioApp.FRACTION, R.drawable.ic_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr_desc,
            InHouseAppPriority.Medium),
    /**
     * CALC_PLUS and CURRENCY_CONVERTER are the only Low entries, and Low is the group that
     * InHouseSettings.getInHouseBannerPriorityGroup returns one step in four.
     */
    CALC_PLUS(ZenrolioApp.CALC_PLUS, R.drawable.ic_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp_desc,
            InHouseAppPriority.Low),
    CURRENCY_CONVERTER(ZenrolioApp.CURRENCY_CONVERTER, R.drawable.ic_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc_desc,
            InHouseAppPriority.Low),
    MIRROR(ZenrolioApp.MIRROR, R.drawable.ic_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr_desc,
            InHouseAppPriority.High),
    PERIOD_CALENDAR(ZenrolioApp.PERIOD_CALENDAR, R.drawable.ic_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc_desc,
            InHouseAppPriority.Medium),
    FLASHLIGHT(ZenrolioApp.FLASHLIGHT, R.drawable.ic_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl_desc,
            InHouseAppPriority.High),
    TIMER(ZenrolioApp.TIMER, R.drawable.ic_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp_desc,
            InHouseAppPriority.High),
    /**
     * EGG_TIMER and STEAK_TIMER carry Disabled, a value the group rotation in InHouseSettings
     * never returns. Every other constant uses High, Medium or Low.
     */
    EGG_TIMER(ZenrolioApp.EGG_TIMER, R.drawable.ic_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et_desc,
            InHouseAppPriority.Disabled),
    STEAK_TIMER(ZenrolioApp.STEAK_TIMER, R.drawable.ic_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st_desc,
            InHouseAppPriority.Disabled),
    MAGNIFIER(ZenrolioApp.MAGNIFIER, R.drawable.ic_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg_desc,
            InHouseAppPriority.Medium),
    SOUND_RECORDER(ZenrolioApp.SOUND_RECORDER, R.drawable.ic_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr_desc,
            InHouseAppPriority.Medium),
    PDF_SCANNER(ZenrolioApp.PDF_SCANNER, R.drawable.ic_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf_desc,
            InHouseAppPriority.Medium),
    INTERVAL_TIMER(ZenrolioApp.INTERVAL_TIMER, R.drawable.ic_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it_desc,
            InHouseAppPriority.High),
    DIARY(ZenrolioApp.DIARY, R.drawable.ic_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr_desc,
            InHouseAppPriority.High),
    AUDIO_EDITOR(ZenrolioApp.AUDIO_EDITOR, R.drawable.ic_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae_desc,
            InHouseAppPriority.High),
    BARCODE(ZenrolioApp.BARCODE, R.drawable.ic_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc_desc,
            InHouseAppPriority.Medium),
    BLOCK_PUZZLE(ZenrolioApp.BLOCK_PUZZLE, R.drawable.ic_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp_desc,
            InHouseAppPriority.High),
    SUDOKU(ZenrolioApp.SUDOKU, R.drawable.ic_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd, R.string.in_house_cross_promotion_banner_sd_desc,
            InHouseAppPriority.Medium),
    AFFIRMATIONS(ZenrolioApp.AFFIRMATIONS, R.drawable.ic_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af, R.string.in_house_cross_promotion_banner_af_desc,
            InHouseAppPriority.High),
    WOOD_BLOCK_PUZZLE(ZenrolioApp.WOOD_BLOCK_PUZZLE, R.drawable.ic_cross_promotion_banner_wbl,
            R.string.in_house_cross_promotion_banner_wbp, R.string.in_house_cross_promotion_banner_wbp_desc,
            InHouseAppPriority.High),
    GRATITUDE_JOURNAL(ZenrolioApp.GRATITUDE_JOURNAL, R.drawable.ic_cross_promotion_banner_gj,
            R.string.in_house_cross_promotion_banner_gj, R.string.in_house_cross_promotion_banner_gj_desc,
            InHouseAppPriority.Medium),
    AI_CALC(ZenrolioApp.AI_CALC, R.drawable.ic_cross_promotion_banner_ac,
            R.string.in_house_cross_promotion_banner_ac, R.string.in_house_cross_promotion_banner_ac_desc,
            InHouseAppPriority.High),
    WATER_SORT_PUZZLE(ZenrolioApp.WATER_SORT_PUZZLE, R.drawable.ic_cross_promotion_banner_wsp,
            R.string.in_house_cross_promotion_banner_wsp, R.string.in_house_cross_promotion_banner_wsp_desc,
            InHouseAppPriority.High);

    /**
     * Priority tier of the app. InHouseAdUnit shows its name() under cross-promo banners while the
     * debug refresh runs.
     */
    public final InHouseAppPriority priority;
    /**
     * Linked app whose getName() forms the suffix of the promoted-flag key in InHouseSettings, so
     * two constants sharing one ZenrolioApp would also share one flag.
     */
    public final ZenrolioApp zenrolioApp;
    /**
     * Android resource ids for the banner icon, the title text and the description text, held in
     * these three fields in that order.
     */
    public final int iconResId;
    public final int titleResId;
    public final int descriptionResId;

    /**
     * Stores each argument unchanged with no null or range checks, so every constant must pass a
     * real app and valid resource ids.
     */
    CrossPromoBannerApp(ZenrolioApp zenrolioApp, int iconResId, int titleResId, int descriptionResId, InHouseAppPriority priority) {
        this.zenrolioApp = zenrolioApp;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.priority = priority;
    }
}
