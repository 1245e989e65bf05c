package unnamed;

/**
 * The video and the range chosen on it: start and end in milliseconds.
 */
public class Timeline {

    private String name;
    private int start;
    private int end;

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
