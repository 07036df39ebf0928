/*
 * Turns a numeric value into a bucket label for analytics by scanning an enum of half-open ranges.
 * Two bucket sets are defined here, and any enum that implements LongRange can be passed to
 * getRangeLabel.
 */
package com.zenrolio.foundation.analytics;

public class AnalyticsUtils
{
    public static String getCommonRangeLabel(long value)
    {
        return getRangeLabel(value, CommonRange.class);
    }

    public static <E extends Enum<E> & LongRange> String getRangeLabel(long value, Class<E> enumClass)
    {
        E[] values = enumClass.getEnumConstants();
        // Ranges are checked in declaration order, and the first one with start <= value < end
        // wins. Because the ranges here touch end to end, each value falls in at most one. For
        // example, 30000 in RatingRange skips RANGE_BELOW_30S because 30000 < 30000 fails, so the
        // result is "30-60s".
        for (E v : values)
        {
            if (value >= v.getStart() && value < v.getEnd())
            {
                return v.getLabel();
            }
        }

        // Reached when no range holds the value, as for Long.MAX_VALUE itself, because every end
        // is exclusive and the last end is Long.MAX_VALUE.
        return "";
    }

    public static String getRatingRangeLabel(long value)
    {
        return getRangeLabel(value, RatingRange.class);
    }

    public interface LongRange
    {
        public long getStart();

        public long getEnd();

        public String getLabel();
    }

    /**
     * Read against the labels, the bounds are milliseconds in 30-second steps from 30000 to
     * 240000, with open-ended first and last buckets.
     */
    public enum RatingRange implements LongRange
    {
        RANGE_BELOW_30S(Long.MIN_VALUE, "<30s", 30000),
        RANGE_30_TO_60S(30000, "30-60s", 60000),
        RANGE_60_TO_90S(60000, "60-90s", 90000),
        RANGE_90_TO_120S(90000, "90-120s", 120000),
        RANGE_120_TO_150S(120000, "120-150s", 150000),
        RANGE_150_TO_180S(150000, "150-180s", 180000),
        RANGE_180_TO_210S(180000, "180-210s", 210000),
        RANGE_210_TO_240S(210000, "210-240s", 240000),
        RANGE_ABOVE_240S(240000, ">240s", Long.MAX_VALUE);

        public final long start;
        public final long end;
        public final String label;

        /**
         * Arguments come in the order start, label, end, which differs from the field order.
         */
        private RatingRange(long start, String label, long end)
        {
            this.start = start;
            this.end = end;
            this.label = label;
        }

        @Override
        public final long getStart()
        {
            return start;
        }

        @Override
        public final long getEnd()
        {
            return end;
        }

        @Override
        public final String getLabel()
        {
            return label;
        }
    }

    /**
     * Uneven millisecond buckets, narrow below 6000 and widening above it, with open-ended buckets
     * below 500 and from 50000 up; 7500 gives "6-8s".
     */
    public enum CommonRange implements LongRange
    {
        RANGE_BELOW_500_MS(Long.MIN_VALUE, "<500ms", 500),
        RANGE_500_TO_1000MS(500, "500-1000ms", 1000),
        RANGE_1_TO_2S(1000, "1-2s", 2000),
        RANGE_2_TO_3S(2000, "2-3s", 3000),
        RANGE_3_TO_4S(3000, "3-4s", 4000),
        RANGE_4_TO_5S(4000, "4-5s", 5000),
        RANGE_5_TO_6S(5000, "5-6s", 6000),
        RANGE_6_TO_8S(6000, "6-8s", 8000),
        RANGE_8_TO_10S(8000, "8-10s", 10000),
        RANGE_10_TO_20S(10000, "10-20s", 20000),
        RANGE_20_TO_30S(20000, "20-30s", 30000),
        RANGE_30_TO_50S(30000, "30-50s", 50000),
        RANGE_ABOVE_50S(50000, ">50s", Long.MAX_VALUE);

        public final long start;
        public final long end;
        public final String label;

        private CommonRange(long start, String label, long end)
        {
            this.start = start;
            this.end = end;
            this.label = label;
        }

        @Override
        public final long getStart()
        {
            return start;
        }

        @Override
        public final long getEnd()
        {
            return end;
        }

        @Override
        public final String getLabel()
        {
            return label;
        }
    }

}
