// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the SDK's init result, its code and
// the message to show.
package cn.tillusory.sdk.bean;

public class InitStatus {
    public int code;
    public String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setToast(String toast) {
        this.message = toast;
    }
}
