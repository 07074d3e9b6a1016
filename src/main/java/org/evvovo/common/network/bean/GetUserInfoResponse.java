/*
 * User info response: BaseResponse status fields plus the UserInfoEntity payload in data.
 */
package org.evvovo.common.network.bean;

/**
 * 获取用户详情 接口返回的数据类
 */
public class GetUserInfoResponse extends BaseResponse {
    public UserInfoEntity data;
}
