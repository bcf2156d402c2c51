// Stand-in for Mob PaySDK's PayResult (see PaySDK): how a payment ended.
package com.mob.paysdk;

public enum PayResult {
    PAID, UNPAID, CANCELLED
}
