package app.shop.listener;

import com.solsanix.shop.activity.GoodsAddActivity;

import top.zibin.luban.Luban;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * RxJava mapping step. It turns the picked image paths into Files, the result of the Luban builder
 * chain bound to the activity context.
 */
public class GoodsImageCompressFunction2 implements Function<List<String>, List<File>> {
    public final GoodsAddActivity activity;
    public GoodsImageCompressFunction2(GoodsAddActivity activity) { this.activity = activity; }
    @Override
    public List<File> apply(@NonNull List<String> list) throws Exception { return Luban.with(GoodsAddActivity.getActivityContext(activity)).load(list).ignoreBy(500).get(); }
}
