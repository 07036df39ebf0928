/*
 * Screen size buckets, each mapped to an integer code from 0 through 4.
 */
package com.zenrolio.androidx.context.info.model.screen

enum class ScreenSizeCategory(val code: Int) {
    UNDEFINED(0x0),
    SMALL(0x1),
    NORMAL(0x2),
    LARGE(0x3),
    XLARGE(0x4);

    companion object
}
