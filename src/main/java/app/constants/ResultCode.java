/*
 * Pairs each named outcome with a string code, which the constructor stores and which is read
 * through getCode() or the public code field.
 */
package app.constants;

public enum ResultCode {
    //网络异常定义
    io_error("-1"),
    io_network_error("-2"),
    io_error_other("-3"),
    io_Login_out_kick("010001"),
    SUCCESS_000000("000000"),
    SUCCESS_IMAGE_("00"),
    SUCCESS_IMAGE_ERROR("003"),
    FAILD_000002("000002"),
    ;

    public String getCode() {
        return code;
    }

    public String code;

    ResultCode(String code) {
        this.code = code;
    }
}
