/*
 * Holds a resolution choice's name, width and height, filled in through setters after the
 * no-argument constructor; sizes start at 0.
 */
package unnamed;

public class ResolutionItem {
    private String name;
    private int index = 0;
    private int width = 0;
    private int height = 0;

    public ResolutionItem() {

    }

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
