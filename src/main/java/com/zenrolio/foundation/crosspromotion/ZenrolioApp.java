/*
 * Enumerates apps referenced for cross-promotion, each with a main package name, an optional
 * alternate package name and a string resource id for its title. Only FRACTION and CALC_PLUS set
 * an alternate package; every other constant passes null there, so code reading
 * alternatePackageName must handle null. DISCOUNT's package name matches the package of the
 * imported R class. values() returns the constants in their declaration order.
 */
package com.zenrolio.foundation.crosspromotion;

import zenvetec.mobile.discount.calculator.R;

public enum ZenrolioApp {
    /**
     * Arguments are package name, alternate package name or null, and the title string resource
     * id.
     */
    CALCU("com.candl.athena", null, R.string.cross_promotion_calcu),
    /**
     * One of the two constants whose alternate package name is not null.
     */
    FRACTION("com.zenrolio.calculator.freefraction", "com.zenrolio.calculator.fraction", R.string.cross_promotion_fraction),
    CALC_PLUS("com.zenrolio.calculator.freedecimal", "com.zenrolio.calculator.decimal", R.string.cross_promotion_calcplus),
    CURRENCY_CONVERTER("com.zenrolio.currencyconverter", null, R.string.cross_promotion_currency),
    MIRROR("zenvetec.mirror.free", null, R.string.cross_promotion_mirror),
    PERIOD_CALENDAR("com.lbrc.PeriodCalendar", null, R.string.cross_promotion_period),
    FLASHLIGHT("com.zenrolio.flashlight", null, R.string.cross_promotion_flashlight),
    TIMER("com.zenrolio.timerplus", null, R.string.cross_promotion_timer),
    EGG_TIMER("dindonlabs.eggtimer", null, R.string.cross_promotion_egg_timer),
    STEAK_TIMER("dindonlabs.steaktimer", null, R.string.cross_promotion_steak_timer),
    MAGNIFIER("zenvetec.mobile.magnifier", null, R.string.cross_promotion_magnifier),
    /**
     * Same package as the imported R class that supplies every title resource here.
     */
    DISCOUNT("zenvetec.mobile.discount.calculator", null, R.string.cross_promotion_discount),
    SOUND_RECORDER("com.zenrolio.recorder", null, R.string.cross_promotion_recorder),
    BARCODE("com.zenrolio.barcodeplus", null, R.string.cross_promotion_barcode),
    PDF_SCANNER("com.pdf.scanner.document.free.doc.scan.cam", null, R.string.cross_promotion_pdf_scanner),
    INTERVAL_TIMER("com.interval.timer.workout.tabata.hiit.free", null, R.string.cross_promotion_interval_timer),
    DIARY("com.daily.journal.diary.lock.mood.tracker.free", null, R.string.cross_promotion_diary),
    SUDOKU("com.sudoku.puzzles.free.killer.classic.fun", null, R.string.cross_promotion_sudoku),
    BLOCK_PUZZLE("com.block.puzzle.jewel.games.blast.free", null, R.string.cross_promotion_block_puzzle),
    AUDIO_EDITOR("com.audio.editor.music.edit.sound.ringtone.free", null, R.string.cross_promotion_audio_editor),
    AFFIRMATIONS("com.daily.affirmations.motivation.positive.quotes.free", null, R.string.cross_promotion_affirmations),
    WOOD_BLOCK_PUZZLE("com.wood.block.puzzle.cube.games.free", null, R.string.cross_promotion_wood_block_puzzle),
    GRATITUDE_JOURNAL("com.gratitude.journal.selfcare.mental.health.free", null, R.string.cross_promotion_gratitude_journal),
    AI_CALC("com.calculator.ai.scientific.photo.maths.solver.free", null, R.string.cross_promotion_ai_calc),
    WATER_SORT_PUZZLE("com.water.sort.puzzle.color.liquid.bottle", null, R.string.cross_promotion_water_sort_puzzle),
    AI_TRANSCRIBE("com.ai.transcribe.voice.to.text.free", null, R.string.cross_promotion_ai_transcribe),
    BABY_SLEEP_TRACKER("com.baby.sleep.tracker.feeding.diaper.free", null, R.string.cross_promotion_baby_sleep_tracker),
    NIGHTY_AI("com.nighty.ai.story.generator.bedtime.stories", null, R.string.cross_promotion_nighty_ai),
    WANDOO("com.wandoo.hiking", null, R.string.cross_promotion_wandoo),
    ;

    public final String alternatePackageName;
    /**
     * Every constant supplies a non-null package name.
     */
    public final String packageName;
    /**
     * Resource id into the imported R class, read through Android resources to get the title text.
     */
    public final int titleResId;

    /**
     * Enum constructors are implicitly private, so the listed constants are the only instances.
     */
    ZenrolioApp(String packageName, String alternatePackageName, int titleResId) {
        this.packageName = packageName;
        this.alternatePackageName = alternatePackageName;
        this.titleResId = titleResId;
    }
}
