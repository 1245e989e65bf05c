package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Folder entry with name, path, thumbnail and its videos. Serializing it also needs the VideoItem
 * entries and the list set through setVideos to be Serializable.
 */
public class VideoFolder implements Serializable {

    private String name;
    private String path;
    private String thumbnail;
    private List<VideoItem> videos = new ArrayList<>();

    public VideoFolder() {
    }

    public VideoFolder(String name, String path, String thumbnail) {
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;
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

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return this.thumbnail;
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
