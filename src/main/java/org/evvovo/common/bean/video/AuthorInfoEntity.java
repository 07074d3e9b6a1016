/*
 * Author profile as received, plus a follow state kept locally. The follow setter also adjusts the
 * fan count, and the follow getter folds in a login check.
 */
package org.evvovo.common.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common.enums.AuthorLabelType;
import org.evvovo.common.util.UserSp;

public class AuthorInfoEntity implements Serializable {

    public String uid;
    public String nickname;
    public String avatar;
    private int fansCount;
    private int approveCount;
    private int videoCount;
    private boolean alreadyAttention;
    public RecommendAuthorGroupEntity group;
    public AuthorLabelType label;
    public String loveshowRoomIds;//这里可能会推荐优优
    public int recLiveTvId;//有推荐ID才能进


    public boolean hasRecLive(){
        // A positive id means there is a recommended live channel to enter. Zero, the default when
        // the field is unset, or any negative value means none.
        return recLiveTvId>0;
    }
    //截取5个字符
    public String getShortNickname(){
        String name = nickname;
        // Names of 5 characters or fewer, null or empty ones included, come back unchanged. A
        // 7-character name becomes its first 5 characters followed by "...".
        if (!TextUtils.isEmpty(name) && name.length()>5){
            name = name.substring(0,5)+"...";
        }
        return name;
    }

    public void setAlreadyAttention(boolean alreadyAttention) {
        this.alreadyAttention = alreadyAttention;
        // Adds or removes one fan for the new state without checking the old one, so calling with
        // true twice counts two fans. The result is floored at 0.
        int fans = alreadyAttention?fansCount+1:fansCount-1;
        fans = fans<0?0:fans;
        this.fansCount = fans;
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(uid);
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isAlreadyAttention() {
        // Reports not followed whenever no user is logged in, even if the stored flag is true.
        return alreadyAttention && UserSp.getInstance().isLogin();
    }
}
