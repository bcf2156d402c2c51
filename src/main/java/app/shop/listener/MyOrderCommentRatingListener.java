/*
 * Passes rating-bar changes to the comment screen as the goods rating.
 */
package app.shop.listener;

import com.solsanix.shop.activity.MyOrderCommentActivity;

import com.kaelli.niceratingbar.OnRatingChangedListener;

public class MyOrderCommentRatingListener implements OnRatingChangedListener {
    public final MyOrderCommentActivity activity;

    public MyOrderCommentRatingListener(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(float ratingCount) {
        // The cast truncates toward zero, so a rating of 3.5 is stored as 3.
        MyOrderCommentActivity.setGoodsRating(activity, (int) ratingCount);
    }
}
