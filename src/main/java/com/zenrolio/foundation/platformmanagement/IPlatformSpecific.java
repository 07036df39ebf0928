package com.zenrolio.foundation.platformmanagement;

/**
 * The platform's part of the foundation (PlatformSpecific and its Android form), as a layer's
 * container hands it out.
 */
public interface IPlatformSpecific
{
}
