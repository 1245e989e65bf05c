package unnamed;

/**
 * Holds a name with width and height. All numbers stay 0 until set.
 */
public class ResolutionItem {
    private String name;
    private int index = 0;
    private int width = 0;
    private int height = 0;

    public ResolutionItem() {

    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setWidth(int width2) {
        this.width = width2;
    }

    public void setHeight(int height2) {
        this.height = height2;
    }
}
