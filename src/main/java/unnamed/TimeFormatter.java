/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour; for example,
 * 3,725,000 ms gives 01:02:05 and 65,000 ms gives 01:05.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    public static String formatDuration(int millisec) {

        int hr = millisec / (1000 * 60 * 60);
        int min = (millisec - hr * (1000 * 60 * 60)) / (1000 * 60);
        int sec = (millisec - hr * (1000 * 60 * 60) - (min * 60 * 1000)) / 1000;

        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisec - hr * (1000 * 60 * 60));
        if (hr > 0) {
            return (String.format("%02d:%02d:%02d", hr, minutes, sec));
        } else {
            return (String.format("%02d:%02d", minutes, sec));
        }
    }
}
