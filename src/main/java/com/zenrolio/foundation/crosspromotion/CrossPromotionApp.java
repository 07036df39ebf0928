/*
 * Lists the apps offered for cross-promotion as enum constants. Each constant pairs a primary
 * package name and an optional alternate package name with drawable and string resource ids for an
 * icon, a full title and a short title. Android never assigns resource id 0, so a 0 here marks a
 * missing resource, and a null alternate means the app has only one package. The values are read
 * through public final fields, so callers must check for 0 and null themselves.
 */
package com.zenrolio.foundation.crosspromotion;

import zenvetec.mobile.discount.calculator.R;

public enum CrossPromotionApp {
    /**
     * CALCU has a title but no icon and no short title, so it has nothing to show in a compact,
     * icon-based slot.
     */
    CALCU(
            "com.candl.athena",
            null,
            0,
            R.string.cross_promotion_calcu,
            0),

    /**
     * FRACTION and CALC_PLUS are the only entries with a non-null alternatePackageName, so each is
     * listed under two package names.
     */
    FRACTION(
            "com.zenrolio.calculator.freefraction",
            "com.zenrolio.calculator.fraction",
            R.drawable.ic_cross_promotion_menu_fraction,
            R.string.cross_promotion_fraction,
            R.string.cross_promotion_short_fraction),

    CALC_PLUS(
            "com.zenrolio.calculator.freedecimal",
            "com.zenrolio.calculator.decimal",
            R.drawable.ic_cross_promotion_menu_calcplus,
            R.string.cross_promotion_calcplus,
            R.string.cross_promotion_short_calcplus),

    CURRENCY_CONVERTER(
            "com.zenrolio.currencyconverter",
            null,
            R.drawable.ic_cross_promotion_menu_converter,
            R.string.cross_promotion_currency,
            R.string.cross_promotion_short_currency),

    MIRROR(
            "zenvetec.mirror.free",
            null,
            R.drawable.ic_cross_promotion_menu_mirror,
            R.string.cross_promotion_mirror,
            R.string.cross_promotion_short_mirror),

    PERIOD_CALENDAR(
            "com.lbrc.PeriodCalendar",
            null,
            0,
            R.string.cross_promotion_period,
            0),

    FLASHLIGHT(
            "com.zenrolio.flashlight",
            null,
            R.drawable.ic_cross_promotion_menu_flashlight,
            R.string.cross_promotion_flashlight,
            R.string.cross_promotion_short_flashlight),

    TIMER(
            "com.zenrolio.timerplus",
            null,
            R.drawable.ic_cross_promotion_menu_timer,
            R.string.cross_promotion_timer,
            R.string.cross_promotion_short_timer),

    EGG_TIMER(
            "dindonlabs.eggtimer",
            null,
            0,
            R.string.cross_promotion_egg_timer,
            0),

    STEAK_TIMER(
            "dindonlabs.steaktimer",
            null,
            0,
            R.string.cross_promotion_steak_timer,
            0),

    MAGNIFIER(
            "zenvetec.mobile.magnifier",
            null,
            R.drawable.ic_cross_promotion_menu_magnifier,
            R.string.cross_promotion_magnifier,
            R.string.cross_promotion_short_magnifier),

    /**
     * This package name is the same as the package of the imported R class that supplies every
     * resource id in this enum.
     */
    DISCOUNT(
            "zenvetec.mobile.discount.calculator",
            null,
            R.drawable.ic_cross_promotion_menu_discount,
            R.string.cross_promotion_discount,
            R.string.cross_promotion_short_discount),

    SOUND_RECORDER(
            "com.zenrolio.recorder",
            null,
            R.drawable.ic_cross_promotion_menu_sound_recorder,
            R.string.cross_promotion_recorder,
            R.string.cross_promotion_short_recorder),

    BARCODE(
            "com.zenrolio.barcodeplus",
            null,
            R.drawable.ic_cross_promotion_menu_barcode,
            R.string.cross_promotion_barcode,
            R.string.cross_promotion_short_barcode),
    PDF_SCANNER(
            "com.pdf.scanner.document.free.doc.scan.cam",
            null,
            R.drawable.ic_cross_promotion_menu_pdf_scanner,
            R.string.cross_promotion_pdf_scanner,
            R.string.cross_promotion_short_pdf_scanner),

    INTERVAL_TIMER(
            "com.interval.timer.workout.tabata.hiit.free",
            null,
            R.drawable.ic_cross_promotion_menu_interval_timer,
            R.string.cross_promotion_interval_timer,
            R.string.cross_promotion_short_interval_timer),

    DIARY(
            "com.daily.journal.diary.lock.mood.tracker.free",
            null,
            0,
            R.string.cross_promotion_diary,
            0),

    /**
     * SUDOKU is the only entry whose icon, title and short title are all 0, so it has no text of
     * its own to display.
     */
    SUDOKU(
            "com.sudoku.puzzles.free.killer.classic.fun",
            null,
            0,
            0,
            0),

    BLOCK_PUZZLE(
            "com.block.puzzle.jewel.games.blast.free",
            null,
            0,
            R.string.cross_promotion_block_puzzle,
            0),

    AUDIO_EDITOR(
            "com.audio.editor.music.edit.sound.ringtone.free",
            null,
            R.drawable.ic_cross_promotion_menu_audio_editor,
            R.string.cross_promotion_audio_editor,
            R.string.cross_promotion_short_audio_editor);

    public final String packageName;

    /**
     * Is null for every entry except FRACTION and CALC_PLUS, so readers must check for null before
     * using it.
     */
    public final String alternatePackageName;

    /**
     * Holds a drawable id, or 0 when the entry has no icon.
     */
    public final int iconResId;

    public final int titleResId;

    /**
     * Holds a string id for the shorter label; it is 0 exactly where iconResId is 0, so an icon
     * and a short label always occur together.
     */
    public final int shortTitleResId;

    /**
     * Stores each argument as given, with no checks, so null names and 0 ids pass through to the
     * public fields unchanged.
     */
    CrossPromotionApp(String packageName, String alternatePackageName, int iconResId, int titleResId, int shortTitleResId) {
        this.packageName = packageName;
        this.alternatePackageName = alternatePackageName;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.shortTitleResId = shortTitleResId;
    }

}
