/*
 * Empty interface with no members, so implementers need provide nothing.
 */
package com.zenrolio.foundation.feedback;

public interface IKeyTouchedHapticEffect
{
}
