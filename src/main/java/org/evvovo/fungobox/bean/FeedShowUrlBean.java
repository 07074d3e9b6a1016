/*
 * Response whose whole payload is one string held in data.
 */
package org.evvovo.fungobox.bean;

import org.evvovo.common.network.bean.BaseResponse;

public class FeedShowUrlBean extends BaseResponse {
    public String data;
}
