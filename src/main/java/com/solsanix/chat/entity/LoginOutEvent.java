package com.solsanix.chat.entity;

/**
 * Has no fields; an instance carries nothing beyond its class.
 */
public class LoginOutEvent {
}
