/*
 * The response data groups one favorite RecommendGroupEntity, one hotChannels group and a list of
 * recommend groups; each stays null unless it is filled in.
 */
package org.evvovo.fungobox.bean;

import java.util.List;

import org.evvovo.common.bean.video.RecommendGroupEntity;
import org.evvovo.common.network.bean.BaseResponse;

/**
 * @describe 首页频道返回数据
 */
public class HomeChannelContentEntity extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public RecommendGroupEntity favorite;
        public RecommendGroupEntity hotChannels;
        public List<RecommendGroupEntity> recommend;
    }
}
