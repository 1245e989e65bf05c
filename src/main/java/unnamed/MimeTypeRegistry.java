package unnamed;

import java.util.HashMap;

/**
 * MIME types by file extension, extensions kept lower case with their dot (".mp4").
 */
public class MimeTypeRegistry {

    private HashMap<String, String> types = new HashMap<String, String>();

    public void put(String extension, String mimeType) {
        types.put(extension.toLowerCase(), mimeType);
    }

    /**
     * Null for a name without an extension or with one the registry doesn't list.
     */
    public String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return types.get(fileName.substring(dot).toLowerCase());
    }
}
