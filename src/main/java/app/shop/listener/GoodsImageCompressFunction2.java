package app.shop.listener;

import com.solsanix.shop.activity.GoodsAddActivity;

import A.a.a.k_2;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * RxJava mapping step. It turns the picked image paths into Files, the result of the k_2 builder
 * chain bound to the activity context.
 */
public class GoodsImageCompressFunction2 implements Function<List<String>, List<File>> {
    public final GoodsAddActivity activity;
    public GoodsImageCompressFunction2(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public List<File> apply(@NonNull List<String> list) throws Exception { return k_2.a(GoodsAddActivity.getActivityContext(activity)).a(list).a(500).a(); }
}
