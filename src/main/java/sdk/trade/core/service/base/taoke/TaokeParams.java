package sdk.trade.core.service.base.taoke;

/** The affiliate (taoke) parameters a link is opened with. */
public class TaokeParams {
}
