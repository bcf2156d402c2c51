/*
 * Read-only view of one group member: role, mute and VIP flags, names, avatar, join time and extra
 * key-value data. It is Serializable, so instances can go wherever serialization is required.
 */
package chat.member;

import java.io.Serializable;
import java.util.Map;

public interface MemberInfo extends Serializable {

    /**
     * 获取角色类型
     */
    MemberRole getType();
    /**
     * 是否禁言
     */
    boolean isMuted();

    /**
     * 获取昵称
     */
    String getNickName();

    /**
     * 获取头像
     */
    String getAvatarUrl();

    /**
     * 是不是 vip
     */
    boolean isVip();


    /**
     * 获取群昵称
     */
    String getRemark();

    /**
     * 入群时间
     */
    long getCreateTime();

    /**
     * 拓展信息
     */
    Map<String, Object> getExtras();


}
