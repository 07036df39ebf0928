/*
 * Wraps an integer font weight; the companion gives medium 500, semi-bold 600 and bold 700.
 */
package com.zenrolio.androidx.typeface

public class FontWeight(public val weight: Int) {
    companion object {
        public val MEDIUM: FontWeight = FontWeight(500)
        public val SEMI_BOLD: FontWeight = FontWeight(600)
        public val BOLD: FontWeight = FontWeight(700)
    }
}
