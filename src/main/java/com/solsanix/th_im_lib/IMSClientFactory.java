/*
 * Hands out the Netty TCP client singleton, typed as the IMS client interface.
 */
package com.solsanix.th_im_lib;

import com.solsanix.th_im_lib.interf.IMSClientInterface;
import com.solsanix.th_im_lib.netty.NettyTcpClient;

public class IMSClientFactory {

  public static IMSClientInterface getIMSClient(){
    return NettyTcpClient.getInstance();
  }
}
