/*
 * Common display fields of a video item (cover, title, channel name, play address and an H5 flag),
 * on top of the content type and id from BlockVideoInfo.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

public class BaseVideoInfo extends BlockVideoInfo implements Serializable {
    public String coverUrl;
    public String title;
    public String tvName;
    public String playUrl;
    public boolean isH5 = false;


    @Override
    public String toString() {
        // Prints the id, type and text fields only; playUrl and isH5 are left out.
        return "BaseVideoInfo{" +
                "contentId=" + contentId +
                ", contentType=" + contentType +
                ", coverUrl='" + coverUrl + '\'' +
                ", title='" + title + '\'' +
                ", tvName='" + tvName + '\'' +
                '}';
    }
}
