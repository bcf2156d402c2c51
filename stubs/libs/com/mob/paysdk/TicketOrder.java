// Stand-in for Mob PaySDK's TicketOrder (see Order): an order known by its ticket id.
package com.mob.paysdk;

public class TicketOrder extends Order {
}
