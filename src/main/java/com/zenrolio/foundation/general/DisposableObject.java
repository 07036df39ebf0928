/*
 * Gives subclasses a once-only dispose: dispose runs the onDispose hook a single time, guarded by
 * two flags, and disposeObject disposes any object implementing IDisposable while ignoring all
 * others.
 */
package com.zenrolio.foundation.general;

import com.zenrolio.foundation.general.basics.IDisposable;

public class DisposableObject implements IDisposable
{
	public boolean disposing;
	public boolean disposed;

	public DisposableObject()
	{
		this.disposed = false;
		this.disposing = false;
	}

	public static void disposeObject(Object o)
	{
		if (o instanceof IDisposable)
		{
			((IDisposable) o).dispose();
		}
	}

	public void onDispose()
	{
	}

	@Override
	public final void dispose()
	{
		if (!this.disposed && !this.disposing)
		{
			// Set before the hook runs so a nested dispose call made from onDispose returns
			// without re-entering.
			this.disposing = true;
			this.onDispose();
			this.disposed = true;
		}
	}
}
