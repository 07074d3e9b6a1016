/*
 * Short video entry with play URL, expiry, publish time, counts and the user's approve state,
 * whose setter also moves the approve count.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

public class VideoShortEntity extends BaseVideoInfo implements Serializable {
    public String videoUrl;
    public String videoExpireTime;
    public String publishTime;
    public int commentCount;
    public int approveCount;
    public int cateId;
    private boolean alreadyApprove;

    public VideoShortEntity() {
    }

    /**
     * Unlike the id constructor of VideoLiveEntity, this leaves contentType null, so isShortVideo
     * is false until a type is assigned.
     */
    public VideoShortEntity(int contentId) {
        this.contentId = contentId;
    }

    public boolean isAlreadyApprove() {
        return alreadyApprove;
    }

    public void setAlreadyApprove(boolean alreadyApprove) {
        this.alreadyApprove = alreadyApprove;
        // Moves the count by one toward the new state without checking the old one. A count of 0
        // set to false stays 0.
        int approve = alreadyApprove?approveCount+1:approveCount-1;
        this.approveCount = approve<0?0:approve;
    }
}
