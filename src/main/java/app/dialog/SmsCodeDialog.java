/*
 * Groups the app's modal dialog builders with the callback interfaces they report through. Every
 * static show method inflates its own layout into a new Dialog, makes it non-cancellable and shows
 * it. All but showUpdateVersionDialog wire each button to a small listener class that dismisses
 * first and then calls the supplied callback. None of them keep a reference to the dialog.
 * showSmsCodeDialog is the instance path: it keeps its dialog, input field and SmsCodeCallback in
 * fields and lets onClick handle its two buttons. The confirm and cancel-confirm wrappers all
 * funnel into showExitDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ImageLoader;
import app.view.ShareSessionListener;
import app.view.SmsCodeCallback;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.custom.PayPwdView;

import java.util.HashMap;
import java.util.Map;

public class SmsCodeDialog implements View.OnClickListener, PayPwdView.InputListener {
    /**
     * Set by showSmsCodeDialog or setDialog; onClick dismisses whatever dialog is stored here at
     * click time.
     */
    public Dialog dialog;
    public String hint;
    /**
     * Filled by showSmsCodeDialog; onClick reads it, so the SMS code dialog must have been built
     * first.
     */
    public EditText codeInput;
    public ConfirmCallback clickListener;
    /**
     * Receives the entered code from onClick; stored by showSmsCodeDialog and may be null.
     */
    public SmsCodeCallback submitCallback;
    public Dialog secondaryDialog;

    public static int defaultCount = 0;
    public String title;
    public String content;
    public String message;
    public ImageView iconView;
    public Map<String,String> extras = new HashMap<>();

    public String code = "";

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Serves the SMS code dialog's two views by id. Confirm with a non-empty code dismisses the
     * dialog and then passes the code to submitCallback. Confirm with an empty field shows a short
     * toast through the application instance and keeps the dialog open. The close icon dismisses
     * without telling submitCallback.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_okandcommit) {
            if (!TextUtils.isEmpty(codeInput.getText().toString())) {
                dialog.dismiss();
                if (this.submitCallback != null) {
                    this.submitCallback.onCode(codeInput.getText().toString());
                }
            } else {
                Toast.makeText(MyApplication.getInstance(), R.string.please_input_sms_code, Toast
                        .LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.iv_close) {
            dialog.dismiss();
        }
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 显示确认弹框
     *
     * @param context                上下文
     * @param confirmCallback        确认回调
     * @param message                信息内容
     */
    public static void showConfirmDialog(Context context, ConfirmCallback confirmCallback, String message, boolean cancelauto) {
        // Goes through the title variant with no title and no cancel callback, ending in
        // showExitDialog with default button labels; with cancelauto false only the confirm button
        // remains.
        showCancelConfirmDialogWithTitle(context, (CancelCallback) null, confirmCallback, null, message, cancelauto);
    }

    /**
     * 显示确认弹框
     */
    public static void showConfirmDialogWithTitle(Context context, ConfirmCallback confirmCallback, String title, String message, boolean cancelauto) {
        // Same as showConfirmDialog but with a title, so showExitDialog shows the title view when
        // title is non-null.
        showCancelConfirmDialogWithTitle(context, (CancelCallback) null, confirmCallback, title, message, cancelauto);

    }

    /**
     * 显示三个按钮的确认弹框
     *
     * @param context         上下文
     * @param cancelCallback  取消回调
     * @param confirmCallback 确认回调
     */
    public static void showThreeButtonDialog(Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback, ConfirmCallback netConfirmCallback, String title, boolean cancelauto) {
        // A null context returns quietly: no dialog appears and no callback ever runs.
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_exit_three, null);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView netConfirmButton = view.findViewById(R.id.bt_confirm_net);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        // cancelauto only hides the cancel button; the two confirm buttons are left as the layout
        // defines them.
        if (!cancelauto) {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new ExitThreeCancelListener(dialog, cancelCallback));
        confirmButton.setOnClickListener(new ExitThreeConfirmListener(dialog, confirmCallback));
        // Each confirm button has its own ConfirmCallback, so the caller tells the two choices
        // apart by which callback fires.
        netConfirmButton.setOnClickListener(new ExitThreeNetConfirmListener(dialog, netConfirmCallback));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 更新版本通用
     */
    public static TextView showUpdateVersionDialog(Context context) {
        // Shows a non-cancellable dialog and wires no buttons, so closing it is left to the
        // caller.
        Dialog dialog = new Dialog(context, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.update_version_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        dialog.setContentView(view);
        dialog.show();

        // The dialog is stored as the returned title view's tag. That is the caller's only handle
        // to it, reached with getTag and a cast to Dialog.
        tv_title.setTag(dialog);

        return tv_title;
    }

    /**
     * 显示带取消按钮的确认弹框
     *
     * @param context         上下文
     * @param cancelCallback  取消回调
     * @param confirmCallback 确认回调
     * @param title           标题
     * @param content         内容
     * @param cancelauto      是否显示取消按钮
     */
    public static void showCancelConfirmDialogWithTitle(Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback, String title, String content, boolean cancelauto) {
        // Passes null button texts, so the labels from the dialog_exit layout stay.
        showExitDialog(context, cancelCallback, null, confirmCallback, null, title, content, cancelauto);
    }

    public static void showCancelConfirmDialog(Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback, String content,
                                               boolean cancelauto) {
        // Title is null here, so showExitDialog hides the title view.
        showCancelConfirmDialogWithTitle(context, cancelCallback, confirmCallback, null, content, cancelauto);
    }

    /**
     * 显示确认弹框
     *
     * @param context         上下文
     * @param cancelCallback  取消回调
     * @param confirmCallback 确认回调
     * @param title           标题
     * @param content         内容
     * @param cancelauto      是否显示取消按钮
     */
    public static void showExitDialog(Context context, CancelCallback cancelCallback, String cancelText, ConfirmCallback confirmCallback, String confirmText, String title, String
            content, boolean cancelauto) {
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_exit, null);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        // Null button texts keep the layout's labels; any other value replaces them.
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }

        // A null title hides the title view with GONE; any non-null title makes it visible and
        // sets its text.
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        tv_content.setText(content);

        // With the cancel button hidden and back-press cancel disabled above, confirm is the only
        // way to close this dialog.
        if (!cancelauto) {
            cancelButton.setVisibility(View.GONE);
        }

        // The listeners dismiss the dialog first, then call the callback; either callback may be
        // null.
        cancelButton.setOnClickListener(new ExitCancelListener(dialog, cancelCallback));
        confirmButton.setOnClickListener(new ExitConfirmListener(dialog, confirmCallback));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Unlike the static builders, this keeps its state in fields for onClick. Calling it again
     * replaces dialog, codeInput and submitCallback, so onClick then acts on the newest dialog.
     * Only outside taps are blocked, so back press can still close it without any callback.
     */
    public void showSmsCodeDialog(Activity c, SmsCodeCallback callback, String confirmbtnText) {
        this.submitCallback = callback;
        dialog = new Dialog(c, R.style.selectorDialog);
        dialog.setCanceledOnTouchOutside(false);
        final View view = LayoutInflater.from(c).inflate(R.layout.dialog_getmsgcode, null);
        codeInput = view.findViewById(R.id.et_dialog_getmsg);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        Button confirmButton = view.findViewById(R.id.btn_okandcommit);
        // A null or empty label leaves the layout's confirm text.
        if (!TextUtils.isEmpty(confirmbtnText)) {
            confirmButton.setText(confirmbtnText);
        }
        confirmButton.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 编辑文本弹窗
     *
     * @param activity        activity
     * @param cancelCallback  取消回调
     * @param confirmCallback 确定回调
     * @param title           标题
     */
    public static void showEditTextDialog(Activity activity, CancelCallback cancelCallback, ShareSessionListener confirmCallback, String title) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_edit_text, null);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText editText = view.findViewById(R.id.et_content);
        tv_title.setText(title);

        cancelButton.setOnClickListener(new EditTextCancelListener(dialog, cancelCallback));
        // EditTextSubmitListener rejects empty input with a toast and the dialog stays open; the
        // activity is passed along for that toast text.
        confirmButton.setOnClickListener(new EditTextSubmitListener(editText, activity, dialog, confirmCallback));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 带编辑框的转发弹窗
     */
    public static void showForwardEditDialog(Activity activity, String avatar, String name, String content, CancelCallback cancelCallback, ShareSessionListener confirmCallback) {
        // Always shows the edit field by passing true.
        showForwardEditDialogOptional(activity, avatar, name, content, cancelCallback, confirmCallback, true);
    }

    /**
     * 转发弹窗，可选是否显示编辑框
     *
     * @param isVisible 是否显示编辑框
     */
    public static void showForwardEditDialogOptional(Activity activity, String avatar, String name, String content, CancelCallback cancelCallback, ShareSessionListener confirmCallback, boolean isVisible) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_forward_edit_text, null);
        ImageView ivIcon = view.findViewById(R.id.iv_session_icon);
        TextView tvContent = view.findViewById(R.id.tv_content);
        EditText editText = view.findViewById(R.id.et_content);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_session_name);

        tvTitle.setText(name);
        ImageLoader.loadAvatar(activity, avatar, ivIcon);
        tvContent.setText(content);
        cancelButton.setOnClickListener(new ForwardEditCancelListener(dialog, cancelCallback));
        // Hiding the field does not change confirm: ForwardEditSubmitListener still sends the
        // field's text, whatever it holds.
        if (isVisible) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(new ForwardEditSubmitListener(dialog, confirmCallback, editText));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Edits one text value: content pre-fills the field and the keyboard is raised shortly after
     * showing. Confirm is refused while the field is empty.
     */
    public static void showCommodityGroupEditDialog(Activity activity, String title, String content, int maxEms, CancelCallback cancelCallback, ShareSessionListener confirmCallback) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_commodity_group_edit_text, null);
        EditText editText = view.findViewById(R.id.et_content);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);

        // A null title or content keeps what the layout provides.
        if (title != null) {
            tv_title.setText(title);
        }
        if (content != null) {
            editText.setText(content);
        }
        // A maxEms of 0 or below leaves the field's width limit unchanged; for example, 10 caps it
        // at ten ems.
        if (maxEms > 0) {
            editText.setMaxEms(maxEms);
        }

        cancelButton.setOnClickListener(new CancelDialogListener(dialog, cancelCallback));
        confirmButton.setOnClickListener(new EditTextConfirmListener(editText, dialog, confirmCallback));
        dialog.setContentView(view);
        dialog.show();
        // Posted on the EditText so KeyboardUtils runs on the UI thread 500 ms after show returns,
        // rather than during it.
        editText.postDelayed(new ShowKeyboardRunnable(editText), 500);
    }

    public static void showPrivateAuthDialog(Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback, String title, SpannableString content, boolean cancelauto) {
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.selectorDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_private_auth, null);
        TextView confirmButton = view.findViewById(R.id.bt_confirm);
        TextView cancelButton = view.findViewById(R.id.bt_suanle);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);

        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        // LinkMovementMethod lets clickable spans in content react to taps. The highlight colour
        // parsed next has alpha 00, so a pressed link is not tinted.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(content);
        tv_content.setHighlightColor(Color.parseColor("#00ffffff"));
        // cancelauto false hides the cancel button, and with back press disabled only confirm
        // closes the dialog.
        if (!cancelauto) {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setOnClickListener(new PrivateAuthCancelListener(dialog, cancelCallback));
        confirmButton.setOnClickListener(new PrivateAuthConfirmListener(dialog, confirmCallback));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 回调
     */
    public interface ConfirmCallback {
        /**
         * Called by the confirm listeners after their dialog has been dismissed.
         */
        void onConfirm();
    }

    /**
     * 取消回调
     */
    public interface CancelCallback {
        /**
         * Called by the cancel listeners after their dialog has been dismissed.
         */
        void cancel();
    }

    /**
     * 索引回调
     */
    public interface IndexCallback {
        void onSelect(int i);
    }

    /**
     * 关闭回调
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * 密码回调
     */
    public interface PasswordListener {
        void onPassword(String pwd);
    }

    /**
     * 提交回调
     */
    public interface SubmitCallback {
        void onSubmit();
    }

    /**
     * view回调
     */
    public interface ViewCallback {
        void onViewClick(View view);
    }

    /**
     * 结果回调
     */
    public interface ResultCallback {
        void onResult(String id, String payPassword, String fundPassword, String smsCode);
    }

    /**
     * 有参数回调
     */
    public interface ValueCallback<T> {
        void accept(T t);
    }

    /**
     * PayPwdView input is ignored here; the SMS code comes from codeInput in onClick instead.
     */
    @Override
    public void onInput(String obj) {
    }
}
