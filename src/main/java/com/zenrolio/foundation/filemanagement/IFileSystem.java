/*
 * Empty interface with no members; the ZipFileSupport constructor takes it as a parameter.
 */
package com.zenrolio.foundation.filemanagement;

public interface IFileSystem
{
}
