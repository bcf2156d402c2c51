// Stand-in for XPush's push-channel client interface (see com.xuexiang.xpush.XPush): one channel
// (Huawei is platform 1002) that registers, holds the token, aliases and tags.
package com.xuexiang.xpush.core;

import android.content.Context;

public interface IPushClient {
    void init(Context context);

    void register();

    void unRegister();

    void bindAlias(String alias);

    void unBindAlias(String alias);

    void getAlias();

    void addTags(String... tags);

    void deleteTags(String... tags);

    void getTags();

    String getPushToken();

    int getPlatformCode();

    String getPlatformName();
}
