/*
 * Handles the friend book's popup menu: add a friend, scan a QR code or create a group, then close
 * the menu.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.MenuItem;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectGroupTypeActivity;

public class MainMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
  public final FriendBookFragment parent;

  public MainMenuItemClickListener (FriendBookFragment parent){
    
    this.parent = parent;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    //根据ID来区分具体是哪一个按钮被点击了
    switch (item.getItemId()) {
      case R.id.menu_add:
        parent.startActivity(new Intent(parent.mContext, AddFriendActivity.class));
        break;
      case R.id.menu_scan:
        //扫一扫
        Intent intent2 = new Intent(parent.mContext, QrScanActivity.class);

        // The scan screen is started for a result with request code 1, so its outcome comes back
        // to the fragment's onActivityResult.
        parent.startActivityForResult(intent2,1);
        break;
      case R.id.menu_group:
        parent.startActivity(new Intent(parent.mContext, SelectGroupTypeActivity.class));
        break;
    }

    parent.popupMenu.dismiss();//请记得将popupMenu对象给dismiss掉，否则他不会主动消失掉
    // Returning true marks the click as handled, even for ids not in the switch, which open
    // nothing but still dismiss the menu.
    return true;
  }
}
