package org.evvovo.common.network.bean;

import java.util.List;

/**
 * 接口子接口里的数据结构
 */
public interface IPageHelper {
    /**
     * 请求数据
     */
    List<?> getList();
}
