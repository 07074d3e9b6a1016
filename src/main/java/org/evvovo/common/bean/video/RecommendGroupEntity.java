/*
 * Group header row that also carries a list of live channel entries.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;
import java.util.List;

public class RecommendGroupEntity extends BaseGroupEntity implements Serializable {
    public List<VideoLiveEntity> contents;
}
