/*
 * Response wrapper whose payload is a single string.
 */
package org.evvovo.common.bean.video;

import org.evvovo.common.network.bean.BaseResponse;

public class ChannelIdEntity extends BaseResponse {
    public String data;
}
