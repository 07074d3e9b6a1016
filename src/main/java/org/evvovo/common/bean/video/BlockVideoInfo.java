/*
 * Identifies a video by content type and id. Type and per-id display questions are answered by
 * looking the id up in the BlockHelper or DiyHelper singletons. The get*Entity methods downcast
 * this to the concrete subclass.
 */
package org.evvovo.common.bean.video;

import java.io.Serializable;

import org.evvovo.common.account.BlockHelper;
import org.evvovo.common.enums.VideoContentType;
import org.evvovo.common.util.DiyHelper;

public class BlockVideoInfo implements Serializable {
    public VideoContentType contentType;
    public int contentId;

    /**
     * Plain cast with no type check, here and in the two methods below: it throws
     * ClassCastException unless the object really is that subclass. contentType alone does not
     * guarantee the class.
     */
    public VideoLiveEntity getChannelEntity() {
        return (VideoLiveEntity) this;
    }

    public VideoShortEntity getShortEntity() {
        return (VideoShortEntity) this;
    }

    public VideoSmallEntity getSmallEntity() {
        return (VideoSmallEntity) this;
    }

    public boolean isChannel() {
        // equals is called on the constant, so a null contentType gives false instead of throwing.
        return VideoContentType.live.equals(contentType);
    }

    public boolean isShortVideo() {
        return VideoContentType.short_video.equals(contentType);
    }


    public boolean isSmallVideo() {
        return VideoContentType.small_video.equals(contentType);
    }

    //是否是视频
    public boolean isVideo() {
        return (isShortVideo() || isSmallVideo());
    }

    public boolean isDiy() {
        // A null contentType is treated like a channel here, so items of unknown type are still
        // looked up by id. isBlock below follows the same rule.
        return (isChannel() || contentType==null) &&  DiyHelper.getInstance().isDiy(contentId);
    }

    public boolean isBlock() {
        return (isChannel() || contentType==null) &&  BlockHelper.getInstance().hasBlock(contentId);
    }

    public boolean isStaticFrame() {
        // Unlike isDiy and isBlock, these three checks need an explicit live type; a null type
        // gives false.
        return isChannel() && BlockHelper.getInstance().isStaticFrame(contentId);
    }

    public boolean isHiddenList() {
        return isChannel() && BlockHelper.getInstance().isHiddenList(contentId);
    }
    
    public boolean isHiddenFav() {
        return isChannel() && BlockHelper.getInstance().isHiddenFav(contentId);
    }
}
