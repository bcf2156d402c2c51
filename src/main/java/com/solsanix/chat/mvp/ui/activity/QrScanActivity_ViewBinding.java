/*
 * Binds the QR scan screen's two text views into the activity and attaches a click listener to
 * each, then undoes both on unbind. The constructor looks up each required view in the source
 * tree, casts it to TextView, stores it on the target and keeps the raw view in a field. Each
 * listener is built with this binding and the target. unbind clears the target's fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;

import app.ui.callback.QrScanClickListener;
import app.ui.callback.QrScanLightClickListener;

public class QrScanActivity_ViewBinding implements Unbinder {
  public QrScanActivity target;

  public View tvMyQrCodeView;

  public View tvLightView;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_qr_code, "field 'mTvMyQrCode' and method 'onViewClicked'");
    target.mTvMyQrCode = Utils.castView(view, R.id.tv_my_qr_code, "field 'mTvMyQrCode'", TextView.class);
    tvMyQrCodeView = view;
    view.setOnClickListener(new QrScanClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'mTvLight' and method 'onViewClicked'");
    target.mTvLight = Utils.castView(view, R.id.tv_light, "field 'mTvLight'", TextView.class);
    tvLightView = view;
    view.setOnClickListener(new QrScanLightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before it can touch the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyQrCode = null;
    target.mTvLight = null;

    tvMyQrCodeView.setOnClickListener(null);
    tvMyQrCodeView = null;
    tvLightView.setOnClickListener(null);
    tvLightView = null;
  }
}
