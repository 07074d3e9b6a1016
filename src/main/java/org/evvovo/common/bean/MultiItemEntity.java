/*
 * Gives each navigation entry a type code from the constants 0 to 9, read through getItemType to
 * tell entries apart.
 */
package org.evvovo.common.bean;

public interface MultiItemEntity {
    /**
     * 导航条目类型
     */

    int Item_Type_Title = 0;
    int Item_Type_Epg = 1;
    int Item_Type_TvId = 2;
    int Item_Type_Top = 3;
    int Item_Type_Top_Item = 4;
    int Item_Type_Ad = 5;
    int Item_Type_HotFilm =6;
    int Item_Type_conties =7;
    int Item_Type_Province = 8;
    int Item_Type_Line = 9;

    int getItemType();
}
