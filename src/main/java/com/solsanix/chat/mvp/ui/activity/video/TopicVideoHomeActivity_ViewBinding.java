/*
 * Binds TopicVideoHomeActivity's header, tab bar, pager and scroll views by id into its fields,
 * and gives the play text view a click listener that unbind later removes. Every lookup is
 * required, so a missing id or a wrong view type throws while the constructor runs. unbind may be
 * called only once.
 */
package com.solsanix.chat.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelor.common.custom.JudgeNestedScrollView;
import com.solsanix.chat.R;
import com.google.android.material.tabs.TabLayout;

import app.video.listener.TopicVideoHomeClickListener;

public class TopicVideoHomeActivity_ViewBinding implements Unbinder {
    public TopicVideoHomeActivity target;
    /**
     * The play view, kept so unbind can detach its listener after the activity's field is cleared.
     */
    public View viewPlay;

    @UiThread
    public TopicVideoHomeActivity_ViewBinding(TopicVideoHomeActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicVideoHomeActivity_ViewBinding(TopicVideoHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mIvTopicIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_icon, "field 'mIvTopicIcon'", ImageView.class);
        target.mTvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTvTopicName'", TextView.class);
        target.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mTvVideoCount'", TextView.class);
        target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        // The description names onViewClicked, the activity method annotated for this id. The
        // click itself goes to TopicVideoHomeClickListener, which is given both this binding and
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'mTvPlay' and method 'onViewClicked'");
        target.mTvPlay = Utils.castView(view, R.id.tv_play, "field 'mTvPlay'", TextView.class);
        viewPlay = view;
        view.setOnClickListener(new TopicVideoHomeClickListener(this, target));
        target.mTvTopicIndirect = Utils.findRequiredViewAsType(source, R.id.tv_topic_indirect, "field 'mTvTopicIndirect'", TextView.class);
        target.mTbVideo = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTbVideo'", TabLayout.class);
        target.mVpVideoContent = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'mVpVideoContent'", ViewPager.class);
        target.mJnsvContent = Utils.findRequiredViewAsType(source, R.id.jnsv_content, "field 'mJnsvContent'", JudgeNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicVideoHomeActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTopicIcon = null;
        target.mTvTopicName = null;
        target.mTvVideoCount = null;
        target.mTvPlayCount = null;
        target.mTvPlay = null;
        target.mTvTopicIndirect = null;
        target.mTbVideo = null;
        target.mVpVideoContent = null;
        target.mJnsvContent = null;
        // Detaching through the saved view still works even though mTvPlay was set to null above.
        viewPlay.setOnClickListener(null);
        viewPlay = null;
    }
}
