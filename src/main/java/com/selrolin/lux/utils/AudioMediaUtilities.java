package com.selrolin.lux.utils;

/**
 * Converts between a track's play position and the percent shown on the audio seek bars.
 */
public class AudioMediaUtilities {

    /**
     * Percent (0 to 100) of the track played; exactly 100 at the end, 0 for a track without a
     * known length.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        long percentage = currentDuration * 100 / totalDuration;
        return (int) Math.max(0, Math.min(100, percentage));
    }

    /**
     * Position in milliseconds for a percent of a track of totalDuration milliseconds.
     * Example: 50 on a 600000 ms track gives 300000.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) progress * totalDuration / 100);
    }
}
