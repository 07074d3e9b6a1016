/*
 * Read-only contract that adds an EPG title, path, title, int tv id, and long start and end times.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.bean.MultiItemEntity;

/**
 * @describe 正在直播次要模组item  interface
 */
public interface ModeItem extends MultiItemEntity {

    String getEpg_title();
    String getPath();
    String getTitle();
    int getTv_id();
    long getStart_time();
    long getEnd_time();
}
