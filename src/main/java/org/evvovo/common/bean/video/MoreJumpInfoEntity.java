/*
 * Target of a group's "more" link: a jump type plus its content string.
 */
package org.evvovo.common.bean.video;

import org.evvovo.common.enums.MoreJumpType;

public class MoreJumpInfoEntity {
    public MoreJumpType type;
    public String content;
}
