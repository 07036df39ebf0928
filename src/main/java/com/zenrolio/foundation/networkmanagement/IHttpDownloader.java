package com.zenrolio.foundation.networkmanagement;

public interface IHttpDownloader {
    /// <summary>
    /// When implemented in a derived class, downloads content from the uri given.
    /// </summary>
    /// <param name="httpUri">The uri for the content to be downloaded.</param>
    /// <param name="downloadAttempts">Number of attempts to download the content.</param>
    /// <param name="httpdownloadTimeout">Timeout for the download request.</param>
    String download(final String httpUri, int downloadAttempts, long httpdownloadTimeout) throws
            HttpDownloadException;

}
