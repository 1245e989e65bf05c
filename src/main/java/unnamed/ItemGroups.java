/*
 * Plain holder for three lists of FileItem and a selection flag, with public fields and no logic.
 */
package unnamed;

import java.util.List;

public class ItemGroups {

    public List<FileItem> primaryItems;
    public List<FileItem> secondaryItems;
    public List<FileItem> tertiaryItems;
    public boolean selected;

}
