package sdk.commerce.core.service.biz.taoke.flow.base;

/** One affiliate (taoke) request of a flow, handed back with its result. */
public class TaokeRequest {
}
