// Stand-in for Tillusory's TiSDK (cn.tillusory, not served): the saved list of the engine's
// gift resources; the tree only stores and loads it whole.
package cn.tillusory.sdk.bean;

public class TiGiftConfig {
}
