package mtop.network;

/**
 * 网络层常量
 * 
 */
public class NetworkConstants {
}
