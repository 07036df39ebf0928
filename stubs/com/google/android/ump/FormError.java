/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.FormError), which no registry here serves: an error of the consent form or of the consent information update.
 */
package com.google.android.ump;

public class FormError {
}
