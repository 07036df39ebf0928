/*
 * Implements IDecryptionProvider, which requires no methods, so the class adds none.
 */
package com.zenrolio.foundation.networkmanagement;

public class DecryptionProvider implements IDecryptionProvider {
}
