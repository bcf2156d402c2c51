/*
 * Binds ChatDetailsActivity's settings screen. Every view is looked up from the window by id and
 * written into a field of the activity. Eighteen of them also get a click listener built from this
 * binding and the activity, and each of those views is kept in a matching field here. unbind
 * reverses both steps: it nulls the thirty activity fields, then detaches and forgets each
 * listener, and it refuses to run twice.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.nordelor.common.custom.CustomToolBar;
import com.solsanix.chat.R;

import lib.chat.app.mvp.ui.activity.chat.ChatDetailsChatNameClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsClearMessageClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsComplainClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsEncodeMessageClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsEncodeScreenCaptureClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsEnterClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsFunctionContentClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsGroupNoticeClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsManagerClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsMyChatNickNameClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsNoDisturbClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsQrCodeClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsRemarksClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsSaveBookClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsShowPeopleNickNameClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsTalkPwdClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsTopMessageClickListener;
import lib.chat.app.mvp.ui.activity.chat.ChatDetailsUserIconClickListener;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled first in unbind; a null value here is how a second unbind
	 * is detected.
	 */
	public ChatDetailsActivity target;

	/**
	 * Views whose click listeners this binding installed, one per listener class; each is kept
	 * only so unbind can clear its listener.
	 */
	public View groupNoticeView;
	public View chatNameView;
	public View remarksView;
	public View qrCodeView;
	public View userIconView;
	public View managerView;
	public View functionContentView;
	public View topMessageView;
	public View noDisturbView;
	public View saveBookView;
	public View talkPwdView;
	public View myChatNickNameView;
	public View showPeopleNickNameView;
	public View encodeScreenCaptureView;
	public View encodeMessageView;
	public View complainView;
	public View clearMessageView;
	public View enterView;

	@UiThread
	public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
		// Searches the whole decor view, so the content view must already be set or every required
		// lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Takes an explicit root view so binding can start from a view other than the window; the
	 * one-argument constructor passes the decor view.
	 */
	@UiThread
	public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target, View source) {
		this.target = target;

		// Required lookups throw an IllegalStateException naming the quoted field when the id is
		// missing from the layout. castView throws when the view has another type, so a layout
		// change breaks binding at screen start rather than later.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
		target.mRvHeadContent = Utils.findRequiredViewAsType(source, R.id.rv_head_content, "field 'mRvHeadContent'", RecyclerView.class);
		// The numbered views mV0 through mV6 are bound as plain View, with no type check and no
		// listener.
		target.mV0 = Utils.findRequiredView(source, R.id.v_0, "field 'mV0'");
		// view is reused for each clickable item: it is found once, cast into the activity field,
		// saved in the matching binding field, then given its listener.
		View view;
		// The description names both the field and onViewClicked because this one lookup serves
		// both; the text only appears in the error message.
		view = Utils.findRequiredView(source, R.id.stv_group_notice, "field 'mStvGroupNotice' and method 'onViewClicked'");
		target.mStvGroupNotice = Utils.castView(view, R.id.stv_group_notice, "field 'mStvGroupNotice'", SuperTextView.class);
		groupNoticeView = view;
		// Each listener receives both this binding and the activity, so the view holds both until
		// unbind removes the listener.
		view.setOnClickListener(new ChatDetailsGroupNoticeClickListener(this, target));
		target.mV1 = Utils.findRequiredView(source, R.id.v_1, "field 'mV1'");
		view = Utils.findRequiredView(source, R.id.tv_chat_name, "field 'mTvChatName' and method 'onViewClicked'");
		target.mTvChatName = Utils.castView(view, R.id.tv_chat_name, "field 'mTvChatName'", TextView.class);
		chatNameView = view;
		view.setOnClickListener(new ChatDetailsChatNameClickListener(this, target));
		target.mV2 = Utils.findRequiredView(source, R.id.v_2, "field 'mV2'");
		view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks' and method 'onViewClicked'");
		target.mTvRemarks = Utils.castView(view, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
		remarksView = view;
		view.setOnClickListener(new ChatDetailsRemarksClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'mTvQrCode' and method 'onViewClicked'");
		target.mTvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'mTvQrCode'", TextView.class);
		qrCodeView = view;
		view.setOnClickListener(new ChatDetailsQrCodeClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_user_icon, "field 'mTvUserIcon' and method 'onViewClicked'");
		target.mTvUserIcon = Utils.castView(view, R.id.tv_user_icon, "field 'mTvUserIcon'", TextView.class);
		userIconView = view;
		view.setOnClickListener(new ChatDetailsUserIconClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_manager, "field 'mTvManager' and method 'onViewClicked'");
		target.mTvManager = Utils.castView(view, R.id.tv_manager, "field 'mTvManager'", TextView.class);
		managerView = view;
		view.setOnClickListener(new ChatDetailsManagerClickListener(this, target));
		// A whole LinearLayout container is bound as clickable here, so taps anywhere inside it
		// that no child consumes reach this listener.
		view = Utils.findRequiredView(source, R.id.ll_function_content, "field 'mLlFunctionContent' and method 'onViewClicked'");
		target.mLlFunctionContent = Utils.castView(view, R.id.ll_function_content, "field 'mLlFunctionContent'", LinearLayout.class);
		functionContentView = view;
		view.setOnClickListener(new ChatDetailsFunctionContentClickListener(this, target));
		target.mV3 = Utils.findRequiredView(source, R.id.v_3, "field 'mV3'");
		view = Utils.findRequiredView(source, R.id.stv_top_message, "field 'mStvTopMessage' and method 'onViewClicked'");
		target.mStvTopMessage = Utils.castView(view, R.id.stv_top_message, "field 'mStvTopMessage'", SuperTextView.class);
		topMessageView = view;
		view.setOnClickListener(new ChatDetailsTopMessageClickListener(this, target));
		// Each SuperTextView settings row follows the same find, cast, store and listen sequence.
		// Adding a row means adding a binding field, a listener class, and matching null and
		// detach lines in unbind.
		view = Utils.findRequiredView(source, R.id.stv_no_disturb, "field 'mStvNoDisturb' and method 'onViewClicked'");
		target.mStvNoDisturb = Utils.castView(view, R.id.stv_no_disturb, "field 'mStvNoDisturb'", SuperTextView.class);
		noDisturbView = view;
		view.setOnClickListener(new ChatDetailsNoDisturbClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_save_book, "field 'mStvSaveBook' and method 'onViewClicked'");
		target.mStvSaveBook = Utils.castView(view, R.id.stv_save_book, "field 'mStvSaveBook'", SuperTextView.class);
		saveBookView = view;
		view.setOnClickListener(new ChatDetailsSaveBookClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_talk_pwd, "field 'mStvTalkPwd' and method 'onViewClicked'");
		target.mStvTalkPwd = Utils.castView(view, R.id.stv_talk_pwd, "field 'mStvTalkPwd'", SuperTextView.class);
		talkPwdView = view;
		view.setOnClickListener(new ChatDetailsTalkPwdClickListener(this, target));
		target.mV4 = Utils.findRequiredView(source, R.id.v_4, "field 'mV4'");
		view = Utils.findRequiredView(source, R.id.stv_my_chat_nick_name, "field 'mStvMyChatNickName' and method 'onViewClicked'");
		target.mStvMyChatNickName = Utils.castView(view, R.id.stv_my_chat_nick_name, "field 'mStvMyChatNickName'", SuperTextView.class);
		myChatNickNameView = view;
		view.setOnClickListener(new ChatDetailsMyChatNickNameClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_show_people_nick_name, "field 'mStvShowPeopleNickName' and method 'onViewClicked'");
		target.mStvShowPeopleNickName = Utils.castView(view, R.id.stv_show_people_nick_name, "field 'mStvShowPeopleNickName'", SuperTextView.class);
		showPeopleNickNameView = view;
		view.setOnClickListener(new ChatDetailsShowPeopleNickNameClickListener(this, target));
		target.mV5 = Utils.findRequiredView(source, R.id.v_5, "field 'mV5'");
		view = Utils.findRequiredView(source, R.id.stv_encode_screen_capture, "field 'mStvEncodeScreenCapture' and method 'onViewClicked'");
		target.mStvEncodeScreenCapture = Utils.castView(view, R.id.stv_encode_screen_capture, "field 'mStvEncodeScreenCapture'", SuperTextView.class);
		encodeScreenCaptureView = view;
		view.setOnClickListener(new ChatDetailsEncodeScreenCaptureClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_encode_message, "field 'mStvEncodeMessage' and method 'onViewClicked'");
		target.mStvEncodeMessage = Utils.castView(view, R.id.stv_encode_message, "field 'mStvEncodeMessage'", SuperTextView.class);
		encodeMessageView = view;
		view.setOnClickListener(new ChatDetailsEncodeMessageClickListener(this, target));
		target.mV6 = Utils.findRequiredView(source, R.id.v_6, "field 'mV6'");
		view = Utils.findRequiredView(source, R.id.stv_complain, "field 'mStvComplain' and method 'onViewClicked'");
		target.mStvComplain = Utils.castView(view, R.id.stv_complain, "field 'mStvComplain'", SuperTextView.class);
		complainView = view;
		view.setOnClickListener(new ChatDetailsComplainClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_clear_message, "field 'mStvClearMessage' and method 'onViewClicked'");
		target.mStvClearMessage = Utils.castView(view, R.id.stv_clear_message, "field 'mStvClearMessage'", SuperTextView.class);
		clearMessageView = view;
		view.setOnClickListener(new ChatDetailsClearMessageClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter' and method 'onViewClicked'");
		target.mTvEnter = Utils.castView(view, R.id.tv_enter, "field 'mTvEnter'", TextView.class);
		enterView = view;
		view.setOnClickListener(new ChatDetailsEnterClickListener(this, target));
		// The last three lookups bind typed fields without listeners, so they have no binding
		// field and need no cleanup beyond nulling the activity field.
		target.mStvGroupTopChat = Utils.findRequiredViewAsType(source, R.id.stv_group_top_chat, "field 'mStvGroupTopChat'", SuperTextView.class);
		target.mStvMemberContactForbid = Utils.findRequiredViewAsType(source, R.id.stv_member_contact_forbid, "field 'mStvMemberContactForbid'", SuperTextView.class);
		target.mRlEnter = Utils.findRequiredViewAsType(source, R.id.rl_enter, "field 'mRlEnter'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copies the target to a local before nulling the field, so the rest of the method can
		// still clear the activity's views.
		ChatDetailsActivity target = this.target;
		// A second call finds target null and throws, so callers must unbind only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// All thirty activity fields are nulled, including those without listeners, so the
		// activity no longer holds these views after unbind.
		target.mToolbar = null;
		target.mRvHeadContent = null;
		target.mV0 = null;
		target.mStvGroupNotice = null;
		target.mV1 = null;
		target.mTvChatName = null;
		target.mV2 = null;
		target.mTvRemarks = null;
		target.mTvQrCode = null;
		target.mTvUserIcon = null;
		target.mTvManager = null;
		target.mLlFunctionContent = null;
		target.mV3 = null;
		target.mStvTopMessage = null;
		target.mStvNoDisturb = null;
		target.mStvSaveBook = null;
		target.mStvTalkPwd = null;
		target.mV4 = null;
		target.mStvMyChatNickName = null;
		target.mStvShowPeopleNickName = null;
		target.mV5 = null;
		target.mStvEncodeScreenCapture = null;
		target.mStvEncodeMessage = null;
		target.mV6 = null;
		target.mStvComplain = null;
		target.mStvClearMessage = null;
		target.mTvEnter = null;
		target.mStvGroupTopChat = null;
		target.mStvMemberContactForbid = null;
		target.mRlEnter = null;

		// Listeners are detached after the activity fields are cleared. Each listener references
		// the binding and the activity, so removing them means the views no longer keep either one
		// reachable.
		groupNoticeView.setOnClickListener(null);
		groupNoticeView = null;
		chatNameView.setOnClickListener(null);
		chatNameView = null;
		remarksView.setOnClickListener(null);
		remarksView = null;
		qrCodeView.setOnClickListener(null);
		qrCodeView = null;
		userIconView.setOnClickListener(null);
		userIconView = null;
		managerView.setOnClickListener(null);
		managerView = null;
		functionContentView.setOnClickListener(null);
		functionContentView = null;
		topMessageView.setOnClickListener(null);
		topMessageView = null;
		noDisturbView.setOnClickListener(null);
		noDisturbView = null;
		saveBookView.setOnClickListener(null);
		saveBookView = null;
		talkPwdView.setOnClickListener(null);
		talkPwdView = null;
		myChatNickNameView.setOnClickListener(null);
		myChatNickNameView = null;
		showPeopleNickNameView.setOnClickListener(null);
		showPeopleNickNameView = null;
		encodeScreenCaptureView.setOnClickListener(null);
		encodeScreenCaptureView = null;
		encodeMessageView.setOnClickListener(null);
		encodeMessageView = null;
		complainView.setOnClickListener(null);
		complainView = null;
		clearMessageView.setOnClickListener(null);
		clearMessageView = null;
		enterView.setOnClickListener(null);
		enterView = null;
	}
}
