/*
 * Video content kinds, each carrying an integer code: live 2, short_video 1, small_video 0.
 */
package org.evvovo.common.enums;

import java.io.Serializable;

/**
 * 视频内容类型
 *
 */
public enum VideoContentType implements Serializable {
    live(2),
    short_video(1),
    small_video(0);

    private int type;

    VideoContentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
