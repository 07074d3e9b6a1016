/*
 * Response type whose data field holds an ArrayList of NavigationItem entries, null until
 * assigned.
 */
package org.evvovo.fungobox.bean;

import java.util.ArrayList;

import org.evvovo.common.bean.NavigationItem;
import org.evvovo.common.network.bean.BaseResponse;

public class BannerListEntity extends BaseResponse {


    public ArrayList<NavigationItem> data;

}
