/*
 * Declares an empty singleton object that has no members.
 */
package com.zenrolio.foundation.android

object NullApplicationDelegate
