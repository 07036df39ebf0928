package com.syrodex.util;

/**
 * Class to specify the caching criteria for the downloaded file.  
 */
public class CacheCriteria {
	/**
	 * Describes how a downloaded file is cached: whether to cache it, under which key, up to which
	 * size in bytes, and with which type and expiry. Fields are public and are also set directly
	 * in the constructor.
	 */
	public int cacheDataType = 0;

	public boolean cacheData = false;
	
	public String cacheKey = null;

	/**
	 * The default size limit is 2 MB (2 * 1024 * 1024 = 2097152 bytes). startDownload raises it to
	 * 5 MB.
	 */
	public int maxAllowedSize = 2 * 1024 * 1024;

	public long cacheExpiry = 0;
	
	/**
	 * Constructor to initialize the cache criteria.
	 */
	public CacheCriteria() {
		// These assignments repeat the field initializers, so both must be kept in step when a
		// default changes.
		cacheDataType = 0;
		cacheData = false;
		cacheKey = null;
		maxAllowedSize = 2 * 1024 * 1024;
		cacheExpiry = 0;
	}
	
	/**
	 * Returns the data cache type.
	 * 
	 * @return int the cache data type.
	 */
	public int getCacheDataType() {
		return cacheDataType;
	}

	/**
	 * Returns the cache expiry time.
	 * 
	 * @return cache expiry time.
	 */
	public long getCacheExpiry() {
		return cacheExpiry;
	}

	/**
	 * Returns the cache key for the cache entry.
	 * 
	 * @return String the cache key.
	 */
	public String getCacheKey() {
		return cacheKey;
	}

	/**
	 * Returns the maximum allowed size for loading content. 
	 * 
	 * @return size value in bytes.
	 */
	public int getMaxAllowedSize() {
		return maxAllowedSize;
	}

	/**
	 * Returns the flag whether data should be cached or not. 
	 * 
	 * @return true when data should be cached.
	 */
	public boolean isCacheData() {
		return cacheData;
	}
	
	/**
	 * Set whether the data response should be cached or not.
	 * 
	 * @param cache a boolean flag to enable caching for the data.
	 */
	public void setCacheData(final boolean cache) {
		this.cacheData = cache;
	}

	/**
	 * Set the data type for caching the response.
	 * 
	 * @param cacheDataType the type of data to cache.
	 */
	public void setCacheDataType(final int cacheDataType) {
		this.cacheDataType = cacheDataType;
	}

	/**
	 * Sets the cache expiry time.
	 * 
	 * @param cacheExpiry the cache expiry time.
	 */
	public void setCacheExpiry(final long cacheExpiry) {
		this.cacheExpiry = cacheExpiry;
	}

	/**
	 * Sets the cache key for caching the response data. 
	 * 
	 * @param cacheKey the cache key to use.
	 */
	public void setCacheKey(final String cacheKey) {
		this.cacheKey = cacheKey;
	}
	
	/**
	 * Set the maximum size allowed for loading the content.
	 * 
	 * @param maxAllowedSize size value in bytes.
	 */
	public void setMaxAllowedSize(final int maxAllowedSize) {
		// The value is in bytes and stored as an int, so sizes above about 2 GB overflow.
		this.maxAllowedSize = maxAllowedSize;
	}
	
}
