/*
 * Binds nearby users into rows showing avatar, name, an age badge whose background depends on sex,
 * the signature after the sign label, and the distance with a km suffix.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NearbyPeopleEntity;

import app.image.ImageLoader;
import app.util2.StringUtils;

import java.util.List;

/** 附近人列表 */
public class NearbyPeopleAdapter extends BaseQuickAdapter<NearbyPeopleEntity, BaseViewHolder> {
    public NearbyPeopleAdapter(@Nullable List<NearbyPeopleEntity> data) {
        super(R.layout.rv_nearby_people, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NearbyPeopleEntity item) {
        ImageLoader.loadAvatar(mContext, item.getHeadpicImg(), (ImageView) helper.getView(R.id.iv_user_icon));
        // Sex 0 picks person_info_age_femail and any other value picks person_info_age_mail; a
        // null or empty signature leaves only the label; distance is appended as is, e.g. 1.5
        // becomes "1.5km".
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_user_sex_age, String.format("     %s", item.getAge()))
                .setBackgroundRes(R.id.tv_user_sex_age, item.getSex() == 0 ?
                        R.drawable.person_info_age_femail : R.drawable.person_info_age_mail)
                .setText(R.id.tv_user_sign,
                        mContext.getString(R.string.sign) +
                                (StringUtils.isEmpty((Object) item.getSignature()) ? "" : item.getSignature()))
                .setText(R.id.tv_nearby_distance, item.getDistance() + "km");
    }
}
