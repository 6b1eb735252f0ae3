package io.device.neun;

import java.security.Principal;

/**
 * 用户身份接口
 */
public interface UserIdentity {

    /**
     * 获取主体
     */
    Principal getPrincipal();

    /**
     * 获取名称
     */
    String getName();
}
