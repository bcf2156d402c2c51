package app.ui.callback;

import A.a.a.k_2;

import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;

import io.reactivex.functions.Function;

import java.io.File;

public class UserAvatarCompressFunction implements Function<String, File> {
    public final UserDetailActivity activity;
    public final String path;

    public UserAvatarCompressFunction(UserDetailActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public File apply(String path) throws Exception {
        return k_2.a(UserDetailActivity.getActivity(activity)).b(this.path).a(500).a(this.path);
    }
}
