/*
 * Group member roles with integer codes 0 to 3; fromValue scans values() in declaration order.
 */
package chat.member;

/**
 * 成员角色枚举
 */

public enum MemberRole {

    /**
     * 普通成员
     */
    Normal(0),

    /**
     * 群主
     */
    Owner(1),

    /**
     * 管理员
     */
    Manager(2),

    /**
     * 申请者
     */
    Apply(3);

    MemberRole(int value) {
        this.value = value;
    }

    /**
     * This initializer runs before the constructor body, which always overwrites it.
     */
    public int value = 0;

    /**
     * 根据int获取匹配的角色
     *
     * @param value 角色值
     * @return 第一个匹配的角色，没有匹配时返回 Normal
     */
    public static MemberRole fromValue(int value) {
        MemberRole[] groupRoles = MemberRole.values();
        for (MemberRole role : groupRoles) {
            if (role.getValue() == value) {
                return role;
            }
        }
        return Normal;
    }

    public final int getValue() {
        return value;
    }
}
