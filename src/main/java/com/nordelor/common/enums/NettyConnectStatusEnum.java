/*
 * Stored by ordinal, so reordering or inserting constants changes what a saved number means.
 */
package com.nordelor.common.enums;

/** State of the IM long connection (CommonEntity.nettyStatus holds the ordinal). */
public enum NettyConnectStatusEnum {
    not_connect,
    connecting,
    connect_failed,
    connect_success,
    connect_sign_success
}
