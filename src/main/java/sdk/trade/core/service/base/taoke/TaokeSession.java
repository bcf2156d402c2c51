/*
 * A holder whose backUrl is null until assigned; getBackUrl returns it as set.
 */
package sdk.trade.core.service.base.taoke;

/** One affiliate (taoke) visit: the URL the shopping app returns to. */
public class TaokeSession {
    public String backUrl;

    public String getBackUrl() {
        return backUrl;
    }
}
