package app.shop.listener;

import com.solsanix.shop.activity.MyOrderCommentActivity;

import i.z.a.b_2;

/**
 * The float rating is cast to int, which truncates, so 3.5 is stored as 3.
 */
public class MyOrderCommentRatingListener implements b_2 {
    public final MyOrderCommentActivity activity;

    public MyOrderCommentRatingListener(MyOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float ratingCount) {
        MyOrderCommentActivity.setGoodsRating(activity, (int) ratingCount);
    }
}
