/*
 * Collects named sections of key/value pairs and flattens them into one string of bracketed
 * segments, with names and keys passed through camelToSnake.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

object AbTestParams {

    val sections = mutableMapOf<String, Map<String, CharSequence?>>()

    /**
     * Splits before each uppercase letter, space or underscore, drops blank pieces, turns spaces
     * into underscores and joins with no separator. For example, "Ab test" becomes "Ab_test".
     */
    fun String.camelToSnake() = split("(?=[\\p{Lu} _])".toRegex())
        .filter(String::isNotBlank)
        .map { it.replace(' ', '_') }
        .joinToString("") { it }

    fun serialize(): String {
        val sb = StringBuilder()
        sections.forEach { (section, values) ->
            val filteredValues = values.entries.filter { it.value?.isNotEmpty() == true }
            val attrs = filteredValues.joinToString("|") { "${it.key.camelToSnake()}:${it.value}" }
            if (attrs.isNotEmpty()) { // Empty section skipped
                sb.append("[Ab:O|${section.camelToSnake()}|$attrs]")
            }
        }
        return sb.toString()
    }
}
