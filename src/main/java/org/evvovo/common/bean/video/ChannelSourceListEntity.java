/*
 * Response wrapper whose payload is one SourceItem with its source labels.
 */
package org.evvovo.common.bean.video;

import org.evvovo.common.network.bean.BaseResponse;

public class ChannelSourceListEntity extends BaseResponse {
    
    public SourceItem data;

}
