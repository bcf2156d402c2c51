// Stand-in for Mob PaySDK's PayOrder (see Order): an order the app describes itself.
package com.mob.paysdk;

public class PayOrder extends Order {
}
