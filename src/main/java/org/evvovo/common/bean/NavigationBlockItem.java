package org.evvovo.common.bean;

import org.json.JSONObject;

/**
 * The item shown instead of a navigation item when its block applies: hasBlock "1" turns the block
 * on for the area, minPoints and minExp given.
 */
public class NavigationBlockItem extends NavigationItem {
    public String hasBlock;
    public String area;
    public String minPoints;
    public String minExp;

    public NavigationBlockItem(JSONObject data) {
        super(data);
    }
}
