package sdk.commerce.core.service.biz.taoke.flow.base;

/** Base of the affiliate (taoke) flow's callbacks. */
public interface TaokeBaseCallback {
}
