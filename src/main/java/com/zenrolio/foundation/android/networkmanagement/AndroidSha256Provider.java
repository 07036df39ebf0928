package com.zenrolio.foundation.android.networkmanagement;

import com.zenrolio.foundation.networkmanagement.ISha256Provider;

/**
 * Implements ISha256Provider for Android without adding any members of its own.
 */
public class AndroidSha256Provider implements ISha256Provider {
}
