/*
 * A bottom-sheet dialog that hosts a StrangerMessageFragment for one session. newInstance stores
 * the session in the arguments, and onViewCreated passes it to the child fragment placed in the
 * dialog's content container. Back presses on the view or the dialog go to the child first. A
 * press is consumed only if the child handles it; otherwise normal handling, such as closing the
 * dialog, continues.
 */
package app.comment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.StrangerMessageFragment;

import app.dialog.BottomSheetFragment;
import app.util2.CommonUtils;

public class StrangerMessageDialogFragment extends BottomSheetFragment implements View.OnKeyListener, DialogInterface.OnKeyListener {

    public Context context;

    /**
     * Stays null until onViewCreated runs, so an earlier back press skips the child.
     */
    public StrangerMessageFragment strangerFragment = null;

    /**
     * The session goes into the arguments under "constant_key_data", which onViewCreated reads
     * back.
     */
    public static StrangerMessageDialogFragment newInstance(SessionEntity data) {
        Bundle bundle = new Bundle();
        StrangerMessageDialogFragment fragment = new StrangerMessageDialogFragment();
        bundle.putSerializable("constant_key_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the sheet's collapsed peek height to 30 dp.
        setPeekHeight(CommonUtils.dpToPx(getContext(), 30.0F));
        View view = inflater.inflate(R.layout.activity_message_2, container, false);
        view.setOnKeyListener(this);
        // The dialog also gets this listener, because it receives key events that the view may
        // not.
        getDialog().setOnKeyListener(this);
        return view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The view listener reacts to any back-key action, while the dialog listener below reacts
        // only on ACTION_UP.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (strangerFragment != null && strangerFragment.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace puts the child into f_message_content, and the same call stores it in
        // strangerFragment for the key handlers.
        getChildFragmentManager().beginTransaction().replace(R.id.f_message_content, strangerFragment = StrangerMessageFragment.newInstance((SessionEntity) getArguments().getSerializable("constant_key_data"))).commit();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release is handled, so one press reaches the child once rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (strangerFragment != null && strangerFragment.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
