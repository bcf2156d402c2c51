package sdk.commerce.core.service.biz.taoke.model.response;

/** The answer to an affiliate (taoke) request. */
public class TaokeResponse {
}
