package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Folder entry with name, path, last-modified time and its videos. Serializing it also needs the
 * VideoItem entries and the list set through setVideos to be Serializable.
 */
public class VideoFolder implements Serializable {

    private String name;
    private String path;
    private String modifiedTime;
    private List<VideoItem> videos = new ArrayList<>();

    public VideoFolder() {
    }

    public VideoFolder(String name, String path, String modifiedTime) {
        this.name = name;
        this.path = path;
        this.modifiedTime = modifiedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getModifiedTime() {
        return this.modifiedTime;
    }

    /**
     * Returns the live list, so changes to it change this folder.
     */
    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }
}
