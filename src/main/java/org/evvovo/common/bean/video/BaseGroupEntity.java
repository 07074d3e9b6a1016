/*
 * Group header row for the multi-type list, always typed Multi_Title_Bar and always one full span
 * unit. It carries an optional "more" jump and decides whether it is blocked from thresholds sent
 * with the group.
 */
package org.evvovo.common.bean.video;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.common.account.BlockHelper;
import org.evvovo.common.bean.multiple.MultipleItem;
import org.evvovo.common.util.UserSp;

public class BaseGroupEntity extends MultipleItem implements Serializable {
    public String title;//title的数据是需要的
    public String displayStyle;//title样式
    public MoreJumpInfoEntity moreJumpInfo;
    private BlockJudgeInfoEntity blockJudgeInfo;
    public boolean isBottomMore = false;//有些特别的横屏底部的更多

    public boolean hasBlock() {
        // BlockHelper is asked only when both thresholds are above zero and the area is non-empty;
        // otherwise the group is never blocked. The thresholds are passed as strings, points
        // before exp.
        if (blockJudgeInfo != null && blockJudgeInfo.minExp > 0 && blockJudgeInfo.minPoints > 0 && !TextUtils.isEmpty(blockJudgeInfo.area)) {
            return BlockHelper.getInstance().hasBlock(blockJudgeInfo.area, String.valueOf(blockJudgeInfo.minPoints), String.valueOf(blockJudgeInfo.minExp), UserSp.getInstance().isWhiteListUsers());
        }
        return false;
    }
    public boolean hasMoreJump(){
        // A jump needs a type; content alone is not enough.
        return moreJumpInfo!=null && moreJumpInfo.type!=null;
    }

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Title_Bar;
    }

    @Override
    public float getSpanSize() {
        return 1.0f;
    }
}
