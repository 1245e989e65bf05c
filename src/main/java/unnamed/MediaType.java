/*
 * Kinds of media an item can be; ThumbnailTask handles PHOTO differently from the other two.
 */
package unnamed;

public enum MediaType {

    VIDEO, PHOTO, AUDIO
}
