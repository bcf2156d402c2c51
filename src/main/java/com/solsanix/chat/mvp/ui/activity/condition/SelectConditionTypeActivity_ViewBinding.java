/*
 * Binds nine SuperTextView rows from the activity's layout into the activity's fields, gives each
 * row its own click listener, and undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view and passes that to the two-argument constructor. There
 * each row is looked up by id, cast, stored on the activity and in a field here, and given a
 * listener object built from this binding and the activity. unbind works only once per binding,
 * because it nulls target and a second call throws.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.solsanix.chat.R;

import app.chat.condition.callback.SelectConditionTypeClickEight;
import app.chat.condition.callback.SelectConditionTypeClickFive;
import app.chat.condition.callback.SelectConditionTypeClickFour;
import app.chat.condition.callback.SelectConditionTypeClickNine;
import app.chat.condition.callback.SelectConditionTypeClickOne;
import app.chat.condition.callback.SelectConditionTypeClickSeven;
import app.chat.condition.callback.SelectConditionTypeClickSix;
import app.chat.condition.callback.SelectConditionTypeClickThree;
import app.chat.condition.callback.SelectConditionTypeClickTwo;

public class SelectConditionTypeActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public SelectConditionTypeActivity target;

    /**
     * These nine raw views are kept so unbind can still detach their listeners after the
     * activity's own fields have been nulled.
     */
    public View allPeopleAbleView;

    public View friendAbleView;

    public View nearbyAbleView;

    public View partFriendAbleView;

    public View appointFriendAbleView;

    public View appointFriendUnableView;

    public View onlyMeAbleView;

    public View appointFriendAbleDetailsView;

    public View appointFriendUnableDetailsView;

    @UiThread
    public SelectConditionTypeActivity_ViewBinding(SelectConditionTypeActivity target) {
        // Searching from the decor view covers the activity's whole view hierarchy, so every id
        // below must be somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectConditionTypeActivity_ViewBinding(SelectConditionTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the text names the field and method in
        // that error; castView then throws if the view is not a SuperTextView. The same lookup,
        // cast, store and listen sequence repeats for each of the nine rows.
        view = Utils.findRequiredView(source, R.id.stv_all_people_able, "field 'mStvAllPeopleAble' and method 'onViewClicked'");
        target.mStvAllPeopleAble = Utils.castView(view, R.id.stv_all_people_able, "field 'mStvAllPeopleAble'", SuperTextView.class);
        allPeopleAbleView = view;
        // Each row gets a separate listener class, constructed with both this binding and the
        // activity.
        view.setOnClickListener(new SelectConditionTypeClickOne(this, target));
        view = Utils.findRequiredView(source, R.id.stv_friend_able, "field 'mStvFriendAble' and method 'onViewClicked'");
        target.mStvFriendAble = Utils.castView(view, R.id.stv_friend_able, "field 'mStvFriendAble'", SuperTextView.class);
        friendAbleView = view;
        view.setOnClickListener(new SelectConditionTypeClickTwo(this, target));
        view = Utils.findRequiredView(source, R.id.stv_nearby_able, "field 'mStvNearbyAble' and method 'onViewClicked'");
        target.mStvNearbyAble = Utils.castView(view, R.id.stv_nearby_able, "field 'mStvNearbyAble'", SuperTextView.class);
        nearbyAbleView = view;
        view.setOnClickListener(new SelectConditionTypeClickThree(this, target));
        view = Utils.findRequiredView(source, R.id.stv_part_friend_able, "field 'mStvPartFriendAble' and method 'onViewClicked'");
        target.mStvPartFriendAble = Utils.castView(view, R.id.stv_part_friend_able, "field 'mStvPartFriendAble'", SuperTextView.class);
        partFriendAbleView = view;
        view.setOnClickListener(new SelectConditionTypeClickFour(this, target));
        view = Utils.findRequiredView(source, R.id.stv_appoint_friend_able, "field 'mStvAppointFriendAble' and method 'onViewClicked'");
        target.mStvAppointFriendAble = Utils.castView(view, R.id.stv_appoint_friend_able, "field 'mStvAppointFriendAble'", SuperTextView.class);
        appointFriendAbleView = view;
        view.setOnClickListener(new SelectConditionTypeClickFive(this, target));
        view = Utils.findRequiredView(source, R.id.stv_appoint_friend_unable, "field 'mStvAppointFriendUnable' and method 'onViewClicked'");
        target.mStvAppointFriendUnable = Utils.castView(view, R.id.stv_appoint_friend_unable, "field 'mStvAppointFriendUnable'", SuperTextView.class);
        appointFriendUnableView = view;
        view.setOnClickListener(new SelectConditionTypeClickSix(this, target));
        view = Utils.findRequiredView(source, R.id.stv_only_me_able, "field 'mStvOnlyMeAble' and method 'onViewClicked'");
        target.mStvOnlyMeAble = Utils.castView(view, R.id.stv_only_me_able, "field 'mStvOnlyMeAble'", SuperTextView.class);
        onlyMeAbleView = view;
        view.setOnClickListener(new SelectConditionTypeClickSeven(this, target));
        view = Utils.findRequiredView(source, R.id.stv_appoint_friend_able_details, "field 'mStvAppointFriendAbleDetails' and method 'onViewClicked'");
        target.mStvAppointFriendAbleDetails = Utils.castView(view, R.id.stv_appoint_friend_able_details, "field 'mStvAppointFriendAbleDetails'", SuperTextView.class);
        appointFriendAbleDetailsView = view;
        view.setOnClickListener(new SelectConditionTypeClickEight(this, target));
        view = Utils.findRequiredView(source, R.id.stv_appoint_friend_unable_details, "field 'mStvAppointFriendUnableDetails' and method 'onViewClicked'");
        target.mStvAppointFriendUnableDetails = Utils.castView(view, R.id.stv_appoint_friend_unable_details, "field 'mStvAppointFriendUnableDetails'", SuperTextView.class);
        appointFriendUnableDetailsView = view;
        view.setOnClickListener(new SelectConditionTypeClickNine(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first because it is cleared before the activity's fields
        // are reset through the local.
        SelectConditionTypeActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this point because target was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStvAllPeopleAble = null;
        target.mStvFriendAble = null;
        target.mStvNearbyAble = null;
        target.mStvPartFriendAble = null;
        target.mStvAppointFriendAble = null;
        target.mStvAppointFriendUnable = null;
        target.mStvOnlyMeAble = null;
        target.mStvAppointFriendAbleDetails = null;
        target.mStvAppointFriendUnableDetails = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listener objects that refer to this binding and the activity.
        allPeopleAbleView.setOnClickListener(null);
        allPeopleAbleView = null;
        friendAbleView.setOnClickListener(null);
        friendAbleView = null;
        nearbyAbleView.setOnClickListener(null);
        nearbyAbleView = null;
        partFriendAbleView.setOnClickListener(null);
        partFriendAbleView = null;
        appointFriendAbleView.setOnClickListener(null);
        appointFriendAbleView = null;
        appointFriendUnableView.setOnClickListener(null);
        appointFriendUnableView = null;
        onlyMeAbleView.setOnClickListener(null);
        onlyMeAbleView = null;
        appointFriendAbleDetailsView.setOnClickListener(null);
        appointFriendAbleDetailsView = null;
        appointFriendUnableDetailsView.setOnClickListener(null);
        appointFriendUnableDetailsView = null;
    }
}
