/*
 * Video info plus the exp, points and area thresholds that VideoLiveEntity checks.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

public class BlockConfEntity extends BaseVideoInfo implements Serializable {
    public int minExp;
    public int minPoints;
    public String area;
}
