/*
 * An Android file system with no members of its own; its static block creates a log when the class
 * first loads.
 */
package com.zenrolio.foundation.android.filemanagement;

import com.zenrolio.foundation.filemanagement.IFileSystem;
import com.zenrolio.foundation.diagnostics.LogFactory;

public class AndroidFileSystem implements IFileSystem
{
	static
	{
		LogFactory.createLog("AndroidFileSystem");
	}
	
	public AndroidFileSystem()
	{
		
	}
}
