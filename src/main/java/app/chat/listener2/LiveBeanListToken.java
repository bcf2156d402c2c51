/*
 * Gson TypeToken subclass that keeps the List<LiveBean> type argument, so getType() can drive JSON
 * parsing.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.live.bean.LiveBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LiveBeanListToken extends TypeToken<List<LiveBean>> {
  public final LiveFollowHandler handler;

  public LiveBeanListToken (LiveFollowHandler handler){
    
    this.handler = handler;
  }
}
