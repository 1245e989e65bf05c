package unnamed;

/**
 * The video and the range chosen on it: start (width) and end (height) in milliseconds.
 */
public class Timeline {

    private String name;
    private int width;
    private int height;

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
