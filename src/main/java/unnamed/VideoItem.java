/*
 * A serializable value holding a file's name, its path and the path of the project folder it
 * belongs to; only name and path have getters.
 */
package unnamed;

import java.io.Serializable;

/**
 * One image file of a project folder.
 */
public class VideoItem implements Serializable {

    private String name;
    private String path;
    private String projectPath;

    public VideoItem(String name, String path, String projectPath) {
        this.name = name;
        this.path = path;
        this.projectPath = projectPath;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
