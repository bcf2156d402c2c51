/*
 * Wraps Luban image compression as an RxJava Function so that one chosen image path can be
 * compressed inside a stream.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import io.reactivex.functions.Function;

import java.io.File;

public class CompressFileFunction implements Function<String, File> {
    public final ChatFunctionFragment fragment;
    public final String path;

    public CompressFileFunction(ChatFunctionFragment fragment, String path){

        this.fragment = fragment;
        this.path = path;
    }
    @Override
    public File apply(String path) throws Exception {
        // 压缩构造时给定的图片，忽略传入的参数
        return top.zibin.luban.Luban.with(fragment.getFragmentContext())
                .load(this.path)
                .ignoreBy(500)
                .get(this.path);
    }
}
