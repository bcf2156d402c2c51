package sdk.commerce.core.service.biz.context;

/** The state of one affiliate (taoke) flow, handed to its status callbacks. */
public class TaokeContext {
}
