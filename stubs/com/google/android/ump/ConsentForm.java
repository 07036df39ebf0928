/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.ConsentForm), which no registry here serves: a loaded consent form.
 */
package com.google.android.ump;

public interface ConsentForm {
}
