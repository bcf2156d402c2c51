/*
 * Filters out repeated incoming messages by their seq. checkData records each new seq with its
 * arrival time and returns false for one already seen or when the lookup fails. Records are swept
 * from the oldest end at most once per DEFAULT_RECEICE_TIME (180000 ms), so a seq is remembered
 * for at least that long.
 */
package com.solsanix.th_im_lib;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.interf.IMSClientInterface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Describe:消息接受Manager
 */
public class MsgReceiveManager {
   //按接收顺序保存，过期清理时遇到未过期消息即可停止
   public Map<String, Long> mMap= new LinkedHashMap<>();//MessageID，ReceiveMessageTime
   public long mRemoveTime = 0;
   public IMSClientInterface mIMSClientInterface;

   public MsgReceiveManager(IMSClientInterface imsClientInterface){
      mIMSClientInterface = imsClientInterface;
   }

   public boolean checkData(AppMessage msg) {
      // The first call starts the sweep clock, so no sweep can run until 180000 ms after it.
      if (mRemoveTime == 0) {
         mRemoveTime = System.currentTimeMillis();
      }
      boolean isSuccess = true;
      long time;
      try {
         time = System.currentTimeMillis();
         // A duplicate returns before put, so its stored arrival time stays unchanged.
         if (mMap.containsKey(msg.getSeq())) {
            Timber.d("[重复接收]%s", msg.getSeq());
            return false;
         }
         mMap.put(msg.getSeq(), time);
      } catch (Exception e) {
         Timber.d("[长连接去重报错]");
         e.printStackTrace();
         isSuccess = false;
         return isSuccess;
      }
      //清理过期记录时出错不影响本条消息的结果
      try {
         // Example: with the clock at 0, a message at 200000 runs a sweep that drops entries
         // received before 20000 and moves the clock to 200000.
         if (time - mRemoveTime >= IMSConfig.DEFAULT_RECEICE_TIME) {
            mRemoveTime = time;
            Iterator<Map.Entry<String, Long>> entryIterator = mMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
               Map.Entry<String, Long> next = entryIterator.next();
               Long receiveTime = next.getValue();
               if (receiveTime == null
                       || time - receiveTime <= IMSConfig.DEFAULT_RECEICE_TIME) {
                  break;
               }
               Timber.d("[长连接去重][删除过时消息] seq= %s", next.getKey());
               entryIterator.remove();
            }
         }
      } catch (Exception e) {
         Timber.d("[长连接去重报错]");
         e.printStackTrace();
      }
      return isSuccess;
   }
}
