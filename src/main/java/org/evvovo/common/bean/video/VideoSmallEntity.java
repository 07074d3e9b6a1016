/*
 * Short video subtype with an extra int map key that defaults to 0.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

public class VideoSmallEntity extends VideoShortEntity implements Serializable {
    public int ttDrawFeedAdMapKey = 0;

}
