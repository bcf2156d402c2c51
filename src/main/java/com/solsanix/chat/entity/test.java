/*
 * Declares an empty class with no fields or methods.
 */
package com.solsanix.chat.entity;

public class test {
}
