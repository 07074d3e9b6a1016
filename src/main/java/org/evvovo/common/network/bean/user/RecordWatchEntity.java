/*
 * Response bean whose data carries two integer experience figures, current and gained.
 */
package org.evvovo.common.network.bean.user;

import org.evvovo.common.network.bean.BaseResponse;

public class RecordWatchEntity extends BaseResponse {


    public DataBean data;

    public static class DataBean {

        public int exp;// 当前经验值
        public int gain;// 获得经验值

    }

}
