/*
 * Wraps a long-to-short side ratio as an inline Float, with a companion list of common ratios from
 * 4:3 to 21:9 in ascending order.
 */
package com.zenrolio.androidx.context.info.model.screen

@JvmInline
value class ScreenAspectRatio(val value: Float) {

    companion object {

        const val ASPECT_16_9 = 16 / 9f

        const val ASPECT_2_0 = 2f

        val ASPECT_RATIOS = listOf(
            ScreenAspectRatio(4 / 3f),
            ScreenAspectRatio(16 / 10f),
            ScreenAspectRatio(ASPECT_16_9),
            ScreenAspectRatio(ASPECT_2_0),
            ScreenAspectRatio(19 / 9f),
            ScreenAspectRatio(19.5f / 9f),
            ScreenAspectRatio(21 / 9f),
        )

    }

}
