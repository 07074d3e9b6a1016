/*
 * Holds one program entry with the strings t, st, et, showTime and pid, several flags, and the
 * lbkDate, tvId and tvName it belongs to. getTimeby compares the current time in seconds with st
 * and et parsed as longs to tell ended, live and upcoming programs apart, and it caches the answer
 * in mTimeby. getItemType ignores that status and reports ITEM_LBK_TYPE for every instance.
 */
package org.evvovo.fungobox.bean;

import java.io.Serializable;

import org.evvovo.common.bean.MultiItemEntity;

/**
 * @describe 频道对应日期节目列表item
 */
public class ProgramItem implements MultiItemEntity, Serializable {
    /**
     * -1 means the status is not yet computed. getTimeby replaces it with 0, 1 or 2, and once set,
     * the value is never recomputed on its own.
     */
    private int mTimeby = -1;
    public static final int ITEM_LBK_TYPE = 0;
    public static final int ITEM_LIVE_TYPE = 1;
    public static final int ITEM_ORDER_TYPE = 2;

    private String t;
    /*开始时间，秒级时间戳*/
    private String st;
    /*结束时间，秒级时间戳*/
    private String et;
    /*显示时间*/
    private String showTime;
    /*program_id*/
    private String pid;
    //是否已预约
    private boolean hasOrdered;
    /**
     * Read through isTitle() and written through setTitle(boolean), not through a String title
     * setter.
     */
    private boolean isTitle;
    private boolean isExclusive = false;
    private boolean isWatchedAd = false;

    public boolean isHasOrdered() {
        return hasOrdered;
    }

    public void setHasOrdered(boolean hasOrdered) {
        this.hasOrdered = hasOrdered;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public boolean isWatchedAd() {
        return isWatchedAd;
    }

    public void setWatchedAd(boolean watchedAd) {
        isWatchedAd = watchedAd;
    }

    private String lbkDate;
    private String tvId;
    private String tvName;

    public String getLbkDate() {
        return lbkDate;
    }

    public void setLbkDate(String lbkDate) {
        this.lbkDate = lbkDate;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    /**
     * Prints the raw mTimeby field rather than calling getTimeby, so it shows -1 until the status
     * has been computed; lbkDate, tvId, tvName and the exclusive and watched-ad flags are left
     * out.
     */
    @Override
    public String toString() {
        return "ProgramItem{" +
                "mTimeby=" + mTimeby +
                ", t='" + t + '\'' +
                ", st='" + st + '\'' +
                ", et='" + et + '\'' +
                ", showTime='" + showTime + '\'' +
                ", pid='" + pid + '\'' +
                ", hasOrdered='" + hasOrdered + '\'' +
                '}';
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int getItemType() {
        return ITEM_LBK_TYPE;
    }

    // 1：正在播出，0：已结束，2：未开始
    public int getTimeby() {
        // Worked example with st "1000" and et "2000": at 1500 seconds the result is 1; at exactly
        // 2000 it is 0, because the end is exclusive; at 999 it is 2.
        if (mTimeby == -1) {
            //如果类级别变量还没初始化，则初始化
            long timeline = System.currentTimeMillis() / 1000;
            // If st or et is null or not a number, Long.parseLong throws and mTimeby stays -1. The
            // method then returns -1 and tries again on the next call.
            try {
                long start = Long.parseLong(this.getSt());
                long end = Long.parseLong(this.getEt());
                if (timeline >= start && timeline < end) {
                    mTimeby = 1;
                } else if (end <= timeline) {
                    mTimeby = 0;
                } else {
                    mTimeby = 2;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return mTimeby;
    }

    /**
     * Overrides the cached status; passing -1 makes the next getTimeby call compute it again from
     * the clock.
     */
    public void setTimeby(int timeBy) {
        mTimeby = timeBy;
    }
}
