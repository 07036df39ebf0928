/*
 * Declares an interface with no members, implemented by DecryptionProvider.
 */
package com.zenrolio.foundation.networkmanagement;

public interface IDecryptionProvider {
}
