/*
 * Describes a Millennial banner ad unit as an immutable value made of a site id, an ad unit id
 * held by the base class, and one of a fixed set of banner sizes. The static helpers rank those
 * sizes against an available space so a caller can pick one before building a configuration. Each
 * reconfigure method returns a new instance with the current fields and adjusted options instead
 * of changing this one.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

import java.util.ArrayList;
import java.util.List;

@AdUnitProvider(name = "Millennial")
public class MillennialBannerAdUnitConfiguration extends AdUnitConfiguration {

	public enum AdSize {

		SIZE_728x90(728, 90),
		SIZE_480x60(480, 60),
		SIZE_320x50(320, 50, false);

		public final int width;
		public final int height;
		public final boolean forceInclude;

		AdSize(int width, int height) {
			this(width, height, false);
		}

		AdSize(int width, int height, boolean forceInclude) {
			this.width = width;
			this.height = height;
			this.forceInclude = forceInclude;
		}

		/**
		 * Both dimensions must fit, so 480x60 fits a 500x60 space but not a 500x59 one.
		 */
		public final boolean fitsInSpace(SizeN space) {
			return width <= space.width && height <= space.height;
		}

		public final boolean forceInclude() {
			return forceInclude;
		}

		public final int getArea() {
			return width * height;
		}

		public final int getHeight() {
			return height;
		}

		public final int getWidth() {
			return width;
		}

		public SizeN getSize() {
			return new SizeN(width, height);
		}
	}

	public final AdSize adSize;

	public final String siteId;

	public MillennialBannerAdUnitConfiguration(String siteId, String adUnitId, AdSize adSize) {
		this(siteId, adUnitId, adSize, AdUnitOptions.Default);
	}

	public MillennialBannerAdUnitConfiguration(String siteId, String adUnitId, AdSize adSize, AdUnitOptions options) {
		super(adUnitId, options);

		// The check runs before any field is set, so getId and getActualAdSize can dereference
		// adSize without checking it; siteId is not checked.
		if (adSize == null) {
			throw new UnsupportedOperationException("Cannot have null ad size");
		}

		this.siteId = siteId;
		this.adSize = adSize;
	}

	/**
	 * Returns the largest-area size that SortBestSizes keeps, or null when no size qualifies.
	 */
	public static AdSize bestSizeFor(SizeN availableSpace) {
		AdSize[] sizes = SortBestSizes(availableSpace);
		return sizes.length > 0 ? sizes[0] : null;
	}

	@Override
	public SizeN getActualAdSize() {
		return new SizeN(adSize.width, adSize.height);
	}

	public final AdSize getAdSize() {
		return adSize;
	}

	@Override
	public String getId() {
		return "Millennial " + adSize.getWidth() + "x" + adSize.getHeight();
	}

	public String getSiteId() {
		return siteId;
	}

	/**
	 * Keeps the current size and site id and replaces only the options, with ones reconfigured for
	 * that same size.
	 */
	@Override
	public AdUnitConfiguration optimizedForSpace(SizeN space) {
		SizeN size = new SizeN(adSize.getWidth(), adSize.getHeight());
		return new MillennialBannerAdUnitConfiguration(siteId, getAdUnitId(), adSize,
			reconfigureWithSize(size));
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float fallbackTimeout, int fallbackMaxRetries) {
		return new MillennialBannerAdUnitConfiguration(siteId, getAdUnitId(), adSize,
			reconfigureWithOptions(fallbackTimeout, fallbackMaxRetries));
	}

	/**
	 * Builds the list by insertion so it stays sorted by descending area; a size is kept when
	 * forceInclude is set or isGoodFit accepts it.
	 */
	public static AdSize[] SortBestSizes(SizeN availableSpace) {
		List<AdSize> sortedSizes = new ArrayList<AdSize>();

		for (AdSize size : AdSize.values()) {
			if (size.forceInclude() || isGoodFit(size.getSize(), availableSpace)) {
				int area = size.getArea();
				int i = 0;

				// keep the list ordered from largest to smallest area
				while (i < sortedSizes.size() && area <= sortedSizes.get(i).getArea()) {
					i++;
				}

				// The scan stops at the first entry with a strictly smaller area, so equal areas
				// keep enumeration order; with all three kept, the areas 65520, 28800 and 16000
				// give the order 728x90, 480x60, 320x50.
				sortedSizes.add(i, size);
			}
		}

		AdSize[] result = new AdSize[sortedSizes.size()];

		for (int i = 0; i < sortedSizes.size(); i++) {
			result[i] = sortedSizes.get(i);
		}

		return result;
	}
}
