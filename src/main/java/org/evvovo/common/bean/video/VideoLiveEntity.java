/*
 * Live channel entry with play type, logo, tags, a three-state ad flag and a block config. Both
 * thresholds in the config must be met before the channel counts as blocked.
 */
package org.evvovo.common.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common.account.BlockHelper;
import org.evvovo.common.enums.LivePlayType;
import org.evvovo.common.enums.VideoContentType;
import org.evvovo.common.util.UserSp;

public class VideoLiveEntity extends BaseVideoInfo implements Serializable {

    private BlockConfEntity blockConf;
    public LivePlayType playType;
    public String tvLogo;
    public boolean hasLiveTip = true;
    private boolean hasBlock;
    public String[] tags;
    private Boolean showXaAd;//是否展示小艾广告，null表示未配置

    /**
     * showXaAd has three states. True makes hasXiaoAiAd true, false makes blockXiaoAiAd true, and
     * null (not configured) makes both false.
     */
    public boolean hasXiaoAiAd(){
        return showXaAd!=null && showXaAd;
    }
   public boolean blockXiaoAiAd(){
        return  showXaAd!=null && !showXaAd;
    }

    public VideoLiveEntity() {

    }

    /**
     * Sets the type to live so isChannel and the id lookups in BlockVideoInfo apply to this entry.
     */
    public VideoLiveEntity(int contentId) {
        this.contentId = contentId;
        this.contentType = VideoContentType.live;
    }



    public boolean hasBlock() {
        // BlockHelper is asked only when the hasBlock flag is set, the config exists, both
        // thresholds are above zero and the area is non-empty; otherwise the result is false. This
        // is separate from BlockVideoInfo.isBlock, which looks up by id.
        return hasBlock && blockConf != null && blockConf.minExp > 0 && blockConf.minPoints > 0 && !TextUtils.isEmpty(blockConf.area) && BlockHelper.getInstance()
                .hasBlock(blockConf.area, String.valueOf(blockConf.minPoints), String.valueOf(blockConf.minExp), UserSp.getInstance().isWhiteListUsers());
    }

    public BaseVideoInfo getBlockVideo() {
        // Exposes the block config as video info, since BlockConfEntity extends BaseVideoInfo.
        // Returns null when no config is set.
        return blockConf;
    }


    public boolean isOnlineLive(){
        return playType==LivePlayType.live;
    }
    public boolean isDfLive(){
        return playType==LivePlayType.df_live;
    }
    public boolean isLunBo(){
        return playType==LivePlayType.carouse;
    }
}
