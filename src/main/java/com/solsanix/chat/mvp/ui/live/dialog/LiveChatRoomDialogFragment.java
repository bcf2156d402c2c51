/*
 * Shows a full-width dialog anchored to the bottom of the screen that hosts a LiveMessageFragment
 * for the session passed in its arguments, next to an ImageWatcher view from its own layout.
 * newInstance packs the arguments; onViewCreated reads the session back, reports the dialog to the
 * hosting LiveActivity, creates the child fragment and wires its listener so it can reach the
 * image watcher and close the dialog. onStart styles the window once it exists.
 */
package com.solsanix.chat.mvp.ui.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import byc.imagewatcher.ImageWatcher;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.activity.LiveActivity;
import com.solsanix.chat.mvp.ui.live.fragment.LiveMessageFragment;

/**
 * 直播聊天室Dialog
 */
public class LiveChatRoomDialogFragment extends AbsDialogFragment {
    public LiveMessageFragment mLiveMessageFragment;
    public SessionEntity mSessionEntity;
    public ImageWatcher mImageWatcher;

    /**
     * The argument keys must match the ones onViewCreated reads back, or the session comes back
     * null and no child fragment is created.
     */
    public static LiveChatRoomDialogFragment newInstance(SessionEntity sessionEntity,boolean isAnchor){
        Bundle bundle = new Bundle();
        LiveChatRoomDialogFragment liveChatRoomDialogFragment = new LiveChatRoomDialogFragment();
        bundle.putSerializable("constant_key_data",sessionEntity);
        bundle.putBoolean("constant_key_data_2",isAnchor);
        liveChatRoomDialogFragment.setArguments(bundle);
        return liveChatRoomDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built so the theme applies to it; 0 is STYLE_NORMAL.
        setStyle(0, getDialogStyle());
    }
    @Override
    public boolean canCancel() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.dialog2;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.createDialog = false;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chat_room;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a non-null container, inflate attaches the layout to it and returns the container
        // rather than the layout root.
        mRootView=inflater.inflate(getLayoutId(),container);
        if (getDialog()!=null){
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The chain short-circuits: back is consumed only if the image watcher handles
                    // it and then the child fragment also does; if the watcher returns false, the
                    // fragment is never asked and the dialog's default back handling runs.
                    return  keyCode==KeyEvent.KEYCODE_BACK && mImageWatcher!=null && mImageWatcher.handleBackPressed()
                            && mLiveMessageFragment!=null && mLiveMessageFragment.onBackPressed();
                }
            });
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then; this relies on getDialog() not
        // being null.
        setWindowAttributes(getDialog().getWindow());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timber.log.Timber.e("onViewCreated");
        ((LiveActivity)mContext).setChatRoomOpened(this,true);

        Bundle bundle=getArguments();
        // Returning early leaves no child fragment, so the key listener then never consumes back.
        if (bundle==null){
            return;
        }
        mSessionEntity=(SessionEntity)bundle.getSerializable("constant_key_data");
        if (mSessionEntity==null){
            return;
        }

        mLiveMessageFragment= LiveMessageFragment.newInstance(mSessionEntity);
        // Taken from this dialog's layout and handed to the child only through the listener below.
        mImageWatcher=(ImageWatcher)mRootView.findViewById(R.id.v_image_watcher);

        mLiveMessageFragment.setOnLiveMessageListener(new LiveMessageFragment.OnLiveMessageListener() {
            @Override
            public ImageWatcher getImageWatcher() {
                return mImageWatcher;
            }

            @Override
            public void onClickBack() {
                dismiss();
            }
        });
        // The fragment goes into R.id.container of the dialog layout; commit runs asynchronously,
        // not immediately.
        getChildFragmentManager().beginTransaction().replace(R.id.container,mLiveMessageFragment).commit();
    }

    @Override
    public void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.leftToRightAnim);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        /** 设置Dialog最大宽度 */
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        /** 设置Dialog显示位置 */
        layoutParams.gravity= Gravity.BOTTOM;
        // Changes to the fetched attributes take effect only once written back here.
        window.setAttributes(layoutParams);
    }
}
