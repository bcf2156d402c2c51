/*
 * Two constants, which callers pass to NativeOpener.open as failMode.
 */
package sdk.trade.core.service.base.open.launch;

/** What to do when no app opens a link natively: nothing, or open its web (H5) page. */
public enum NativeFailMode {
    DorriroNativeFailModeNONE,
    DorriroNativeFailModeJumpH5
}
