/*
 * Implements the empty IZipFileSupport interface; its constructor takes an IFileSystem and has an
 * empty body.
 */
package com.zenrolio.foundation.filemanagement;

public class ZipFileSupport implements IZipFileSupport {

  public ZipFileSupport(IFileSystem fileSystem) {
  }
}
