package com.solsanix.chat.mvp.ui.trtc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.trtc.listeners.DebouncedViewClickListener1;
import app.trtc.listeners.DebouncedViewClickListener10;
import app.trtc.listeners.DebouncedViewClickListener11;
import app.trtc.listeners.DebouncedViewClickListener12;
import app.trtc.listeners.DebouncedViewClickListener2;
import app.trtc.listeners.DebouncedViewClickListener3;
import app.trtc.listeners.DebouncedViewClickListener4;
import app.trtc.listeners.DebouncedViewClickListener5;
import app.trtc.listeners.DebouncedViewClickListener6;
import app.trtc.listeners.DebouncedViewClickListener7;
import app.trtc.listeners.DebouncedViewClickListener8;
import app.trtc.listeners.DebouncedViewClickListener9;

/** Binds the call screen's twelve buttons to onViewClicked, each through its own debounced listener. */
public class TRTCMainActivity_ViewBinding implements Unbinder {
  public TRTCMainActivity target;
  public View viewCallingCancel;
  public View viewCallingToAudio;
  public View viewIncomingRefuse;
  public View viewIncomingAccept;
  public View viewIncomingToAudio;
  public View viewTalkHangUp;
  public View viewTalkMute;
  public View viewTalkHandsFree;
  public View viewTalkSwitchCamera;
  public View viewTalkCamera;
  public View viewTalkToAudio;
  public View viewVideoSmall;

  @UiThread
  public TRTCMainActivity_ViewBinding(TRTCMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TRTCMainActivity_ViewBinding(TRTCMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_calling_cancel, "method 'onViewClicked'");
    viewCallingCancel = view;
    view.setOnClickListener(new DebouncedViewClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_calling_to_audio, "method 'onViewClicked'");
    viewCallingToAudio = view;
    view.setOnClickListener(new DebouncedViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_incoming_refuse, "method 'onViewClicked'");
    viewIncomingRefuse = view;
    view.setOnClickListener(new DebouncedViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_incoming_accept, "method 'onViewClicked'");
    viewIncomingAccept = view;
    view.setOnClickListener(new DebouncedViewClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_incoming_to_audio, "method 'onViewClicked'");
    viewIncomingToAudio = view;
    view.setOnClickListener(new DebouncedViewClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_hang_up, "method 'onViewClicked'");
    viewTalkHangUp = view;
    view.setOnClickListener(new DebouncedViewClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_mute, "method 'onViewClicked'");
    viewTalkMute = view;
    view.setOnClickListener(new DebouncedViewClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_hands_free, "method 'onViewClicked'");
    viewTalkHandsFree = view;
    view.setOnClickListener(new DebouncedViewClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_switch_camera, "method 'onViewClicked'");
    viewTalkSwitchCamera = view;
    view.setOnClickListener(new DebouncedViewClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_camera, "method 'onViewClicked'");
    viewTalkCamera = view;
    view.setOnClickListener(new DebouncedViewClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.tv_talk_to_audio, "method 'onViewClicked'");
    viewTalkToAudio = view;
    view.setOnClickListener(new DebouncedViewClickListener11(this, target));
    view = Utils.findRequiredView(source, R.id.video_small, "method 'onViewClicked'");
    viewVideoSmall = view;
    view.setOnClickListener(new DebouncedViewClickListener12(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCallingCancel.setOnClickListener(null);
    viewCallingCancel = null;
    viewCallingToAudio.setOnClickListener(null);
    viewCallingToAudio = null;
    viewIncomingRefuse.setOnClickListener(null);
    viewIncomingRefuse = null;
    viewIncomingAccept.setOnClickListener(null);
    viewIncomingAccept = null;
    viewIncomingToAudio.setOnClickListener(null);
    viewIncomingToAudio = null;
    viewTalkHangUp.setOnClickListener(null);
    viewTalkHangUp = null;
    viewTalkMute.setOnClickListener(null);
    viewTalkMute = null;
    viewTalkHandsFree.setOnClickListener(null);
    viewTalkHandsFree = null;
    viewTalkSwitchCamera.setOnClickListener(null);
    viewTalkSwitchCamera = null;
    viewTalkCamera.setOnClickListener(null);
    viewTalkCamera = null;
    viewTalkToAudio.setOnClickListener(null);
    viewTalkToAudio = null;
    viewVideoSmall.setOnClickListener(null);
    viewVideoSmall = null;
  }
}
