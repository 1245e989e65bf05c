/*
 * One media file with an id, path, type, date in milliseconds and a public checked flag. Items
 * sort newest first.
 */
package unnamed;

public class MediaItem implements Comparable {

    private int id;
    private String path;
    private MediaType type;
    private Long date;
    public boolean checked;

    @Override
    public int compareTo(Object another) {
        // The argument must be a MediaItem, or the cast throws ClassCastException.
        return compareByDate((MediaItem) another);
    }


    public MediaItem(int id, String path, MediaType type, long dateInMilliseconds, boolean checked) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.date = dateInMilliseconds;
        this.checked = checked;
    }

    public MediaType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * Compares the other item's date to this one's, reversing the natural order. With this at 100
     * and the other at 200, the result is positive, so the later item sorts first.
     */
    public int compareByDate(MediaItem comparedItem) {
        return comparedItem.date.compareTo(date);
    }
}
