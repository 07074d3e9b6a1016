/*
 * Holds a date string, an int week, an lbkDate string and a dayOfWeek string, all set together by
 * the constructor and changeable later through setters.
 */
package org.evvovo.fungobox.bean;

/**
 * @describe 日期导航页bean
 */
public class DateNaviItem {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * without the accessors.
     */
    String date;
    int week;
    String lbkDate;
    String dayOfWeek;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getWeek() {
        return week;
    }

    public void setLbkDate(String lbkDate) {
        this.lbkDate = lbkDate;
    }

    public String getLbkDate() {
        return lbkDate;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public DateNaviItem(String date, int week, String lbkDate, String dayOfWeek) {
        this.date = date;
        this.week = week;
        this.lbkDate = lbkDate;
        this.dayOfWeek = dayOfWeek;
    }
}
