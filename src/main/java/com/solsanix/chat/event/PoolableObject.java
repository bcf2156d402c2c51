/*
 * Declares reset, the one method a pooled object must provide.
 */
package com.solsanix.chat.event;

/**
 * 可池化对象
 */
public interface PoolableObject {

  void reset();

}
