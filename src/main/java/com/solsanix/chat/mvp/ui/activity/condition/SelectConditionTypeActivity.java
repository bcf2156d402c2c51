/*
 * Lets the user choose who can see a post: everyone, friends, nearby, only me, or a picked friend
 * list that is either allowed (white list) or excluded (black list). initData reads the starting
 * type and friend list from the launching intent. Clicks change conditionFilterType and refresh
 * the check icons through updateSelectionState. The list options open SelectUserActivity, whose
 * result replaces selectedFriends. On back, the current type is returned with RESULT_CODE, plus
 * the friend list for the two list types. conditionFilterType must be set before
 * updateSelectionState or showSelectedNames runs, since both read it.
 */
package com.solsanix.chat.mvp.ui.activity.condition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.ConditionFilterType;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;

import app.chat.condition.callback.SelectConditionTypeBackListener;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectConditionTypeActivity extends BaseActivity {

    /**
     * Result code sent back to the caller. KEY_DATA carries the type's string value and KEY_DATA_2
     * the friend list, both on input and on output.
     */
    public  static  final  int RESULT_CODE = 102;
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA_2 = "key_data_2";

    @BindView(R.id.stv_all_people_able)
    public SuperTextView mStvAllPeopleAble;
    @BindView(R.id.stv_friend_able)
    public SuperTextView mStvFriendAble;
    @BindView(R.id.stv_nearby_able)
    public SuperTextView mStvNearbyAble;
    @BindView(R.id.stv_part_friend_able)
    public SuperTextView mStvPartFriendAble;
    @BindView(R.id.stv_appoint_friend_able)
    public SuperTextView mStvAppointFriendAble;
    @BindView(R.id.stv_appoint_friend_able_details)
    public SuperTextView mStvAppointFriendAbleDetails;
    @BindView(R.id.stv_appoint_friend_unable)
    public SuperTextView mStvAppointFriendUnable;
    @BindView(R.id.stv_appoint_friend_unable_details)
    public SuperTextView mStvAppointFriendUnableDetails;
    @BindView(R.id.stv_only_me_able)
    public SuperTextView mStvOnlyMeAble;

    /**
     * Whether the group of list and only-me rows is open. initData resets it to false.
     */
    public boolean appointExpanded = true;
    public ConditionFilterType conditionFilterType;

    /**
     * Friend list for the white or black list; null when none was passed in or picked.
     */
    public ArrayList<FriendEntity> selectedFriends;

    private void updateAppointVisibility(boolean expanded) {
        appointExpanded = expanded;
        if (expanded) {
            mStvAppointFriendAble.setVisibility(View.VISIBLE);
            mStvAppointFriendUnable.setVisibility(View.VISIBLE);
            mStvOnlyMeAble.setVisibility(View.VISIBLE);
            // 4 is View.INVISIBLE, used as a marker. A detail row that was showing when the group
            // collapsed was set INVISIBLE, so reopening shows it again, while rows marked GONE
            // stay hidden.
            mStvAppointFriendUnableDetails.setVisibility(mStvAppointFriendUnableDetails.getVisibility() == 4 ? View.VISIBLE : View.GONE);
            mStvAppointFriendAbleDetails.setVisibility(mStvAppointFriendAbleDetails.getVisibility() == 4 ? View.VISIBLE : View.GONE);
        } else {
            mStvAppointFriendAble.setVisibility(View.GONE);
            mStvAppointFriendUnable.setVisibility(View.GONE);
            mStvOnlyMeAble.setVisibility(View.GONE);
            // isShown also requires visible parents. A row showing at collapse is marked INVISIBLE
            // so it can be restored later, and any other row becomes GONE.
            mStvAppointFriendUnableDetails.setVisibility(mStvAppointFriendUnableDetails.isShown() ? View.INVISIBLE : View.GONE);
            mStvAppointFriendAbleDetails.setVisibility(mStvAppointFriendAbleDetails.isShown() ? View.INVISIBLE : View.GONE);
        }
    }

    private void showSelectedNames() {
        // Both detail rows get the same joined names, so switching between allow and exclude later
        // shows the list without reopening the picker. Only the row for the current type is made
        // visible, and other types change nothing.
        if (this.conditionFilterType == ConditionFilterType.WHITE_LIST) {
            mStvAppointFriendAbleDetails.setVisibility(View.VISIBLE);
            mStvAppointFriendAbleDetails.setLeftString(joinNames(this.selectedFriends));
            mStvAppointFriendUnableDetails.setLeftString(joinNames(this.selectedFriends));
        } else if (this.conditionFilterType == ConditionFilterType.BLACK_LIST) {
            mStvAppointFriendUnableDetails.setVisibility(View.VISIBLE);
            mStvAppointFriendUnableDetails.setLeftString(joinNames(this.selectedFriends));
            mStvAppointFriendAbleDetails.setLeftString(joinNames(this.selectedFriends));
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_send_condition_people;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomToolBar.getIvLeft().setOnClickListener( new SelectConditionTypeBackListener(this));
        appointExpanded = false;
        // The group starts collapsed; updateSelectionState below reopens it when the incoming type
        // is a list type or only-me.
        updateAppointVisibility(appointExpanded);


        // The type is stored in the field before updateSelectionState because that method also
        // reads the field.
        this.conditionFilterType = ConditionFilterType.getConditionFilterType(getIntent().getStringExtra(KEY_DATA));
        updateSelectionState(this.conditionFilterType);

        this.selectedFriends = getIntent().getParcelableArrayListExtra(KEY_DATA_2);
        // Names are shown only when a list came in, and showSelectedNames relies on the type set
        // above.
        if (this.selectedFriends != null) {
            showSelectedNames();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are SelectType ordinals, and a result counts only when the picker returns
        // that same value as its result code. The picked list arrives under keyData, and a null
        // list leaves the current choice unchanged.
        if (requestCode == SelectUserActivity.SelectType.appoint_friend_unable.ordinal()
                && resultCode == requestCode) {

            ArrayList<FriendEntity> selectedFriends = data.getParcelableArrayListExtra("keyData");
            if (selectedFriends != null) {
                this.selectedFriends = selectedFriends;
                // Picking people to exclude makes the type BLACK_LIST with the new list.
                this.conditionFilterType = ConditionFilterType.BLACK_LIST;
                updateSelectionState(this.conditionFilterType);
                showSelectedNames();
            }
        } else if (requestCode == SelectUserActivity.SelectType.appoint_friend_able.ordinal()
                && resultCode == requestCode) {

            ArrayList<FriendEntity> selectedFriends = data.getParcelableArrayListExtra("keyData");
            if (selectedFriends != null) {
                this.selectedFriends = selectedFriends;
                this.conditionFilterType = ConditionFilterType.WHITE_LIST;
                updateSelectionState(this.conditionFilterType);
                showSelectedNames();
            }
        }
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // The result is set before super finishes the activity, so the caller receives it. The
        // friend list is attached only for the two list types.
        intent.putExtra(KEY_DATA, this.conditionFilterType.getValue());
        if (this.conditionFilterType == ConditionFilterType.BLACK_LIST
                || this.conditionFilterType == ConditionFilterType.WHITE_LIST) {

            intent.putParcelableArrayListExtra(KEY_DATA_2, this.selectedFriends);
        }
        this.setResult(RESULT_CODE, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.stv_all_people_able, R.id.stv_friend_able, R.id.stv_nearby_able,
            R.id.stv_appoint_friend_able,
            R.id.stv_appoint_friend_able_details,
            R.id.stv_appoint_friend_unable,
            R.id.stv_appoint_friend_unable_details,
            R.id.stv_only_me_able,

            R.id.stv_part_friend_able
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_all_people_able:
                this.conditionFilterType = ConditionFilterType.OPEN;
                updateSelectionState(this.conditionFilterType);
                break;
            case R.id.stv_friend_able:
                this.conditionFilterType = ConditionFilterType.FRIEND;
                updateSelectionState(this.conditionFilterType);
                break;
            case R.id.stv_nearby_able:
                this.conditionFilterType = ConditionFilterType.NEARBY;
                updateSelectionState(this.conditionFilterType);
                break;
            case R.id.stv_only_me_able:
                // Only-me hides both detail rows. The list stays in selectedFriends but is not
                // returned on back for this type.
                this.conditionFilterType = ConditionFilterType.PRIVATE;
                updateSelectionState(this.conditionFilterType);
                mStvAppointFriendAbleDetails.setVisibility(View.GONE);
                mStvAppointFriendUnableDetails.setVisibility(View.GONE);
                break;
            case R.id.stv_part_friend_able:
                // Opens or closes the group without changing the chosen type.
                updateAppointVisibility(!appointExpanded);
                break;
            case R.id.stv_appoint_friend_unable:
                // A visible detail row means a list was already picked, so the type switches to
                // BLACK_LIST and reuses selectedFriends. With no visible row, the picker opens to
                // pick a list.
                if (mStvAppointFriendAbleDetails.isShown() || mStvAppointFriendUnableDetails.isShown()) {
                    this.conditionFilterType = ConditionFilterType.BLACK_LIST;
                    updateSelectionState(this.conditionFilterType);
                    mStvAppointFriendAbleDetails.setVisibility(View.GONE);
                    mStvAppointFriendUnableDetails.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(this, SelectUserActivity.class);
                    intent.putExtra("keyType", SelectUserActivity.SelectType.appoint_friend_unable.ordinal());
                    startActivityForResult(intent, SelectUserActivity.SelectType.appoint_friend_unable.ordinal());
                }
                break;
            case R.id.stv_appoint_friend_unable_details: {
                // Tapping a detail row always reopens the picker to edit the list, preloaded with
                // the current list when there is one.
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putExtra("keyType", SelectUserActivity.SelectType.appoint_friend_unable.ordinal());
                if (this.selectedFriends != null) {
                    intent.putParcelableArrayListExtra("keyData", this.selectedFriends);
                }
                startActivityForResult(intent, SelectUserActivity.SelectType.appoint_friend_unable.ordinal());
            }
            break;

            case R.id.stv_appoint_friend_able: {
                // Mirrors the exclude case for WHITE_LIST, showing the allow row's details
                // instead.
                if (mStvAppointFriendAbleDetails.isShown() || mStvAppointFriendUnableDetails.isShown()) {
                    this.conditionFilterType = ConditionFilterType.WHITE_LIST;
                    updateSelectionState(this.conditionFilterType);
                    mStvAppointFriendAbleDetails.setVisibility(View.VISIBLE);
                    mStvAppointFriendUnableDetails.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(this, SelectUserActivity.class);
                    intent.putExtra("keyType", SelectUserActivity.SelectType.appoint_friend_able.ordinal());
                    startActivityForResult(intent, SelectUserActivity.SelectType.appoint_friend_able.ordinal());
                }
            }
            break;
            case R.id.stv_appoint_friend_able_details: {
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putExtra("keyType", SelectUserActivity.SelectType.appoint_friend_able.ordinal());
                if (this.selectedFriends != null) {
                    intent.putParcelableArrayListExtra("keyData", this.selectedFriends);
                }
                startActivityForResult(intent, SelectUserActivity.SelectType.appoint_friend_able.ordinal());
            }
            break;
            default:
                break;
        }
    }


    private void updateSelectionState(ConditionFilterType konwnFilterType) {

        // Each of the first three rows gets a checked icon only when its value equals the given
        // type's value.
        this.mStvAllPeopleAble.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.OPEN.getValue(), konwnFilterType.getValue()));
        this.mStvFriendAble.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.FRIEND.getValue(), konwnFilterType.getValue()));
        this.mStvNearbyAble.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.NEARBY.getValue(), konwnFilterType.getValue()));

        // The branch tests the field, not the parameter; callers pass the field, so both agree.
        // For list and only-me types the group is forced open and its three icons updated. For
        // other types those icons keep their last state.
        if (this.conditionFilterType == ConditionFilterType.BLACK_LIST
                || this.conditionFilterType == ConditionFilterType.WHITE_LIST
                || this.conditionFilterType == ConditionFilterType.PRIVATE) {
            updateAppointVisibility(true);
            this.mStvAppointFriendAble.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.WHITE_LIST.getValue(), konwnFilterType.getValue()));
            this.mStvAppointFriendUnable.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.BLACK_LIST.getValue(), konwnFilterType.getValue()));
            this.mStvOnlyMeAble.getRightIconIV().setSelected(StringUtils.isEqual(ConditionFilterType.PRIVATE.getValue(), konwnFilterType.getValue()));
        }
    }

    /**
     * Joins the show names with the ideographic comma, so A, B and C become "A、B、C". An empty list
     * gives an empty string, and a null list throws, which callers avoid by checking for null.
     */
    private String joinNames(List<FriendEntity> names) {

        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < names.size(); index++) {
            stringBuilder.append(names.get(index).getShowName());
            if (index != names.size() - 1) {
                stringBuilder.append("、");
            }
        }

        return stringBuilder.toString();
    }

}
