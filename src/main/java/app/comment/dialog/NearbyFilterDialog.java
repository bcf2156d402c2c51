package app.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.solsanix.chat.R;
import com.solsanix.chat.entity.NearbyPeopleFilterEntity;

/**
 * Filter of the nearby people list: an age range, the sex wanted (all, women 0, men 1) and online
 * people only. Confirming hands a new NearbyPeopleFilterEntity to the listener.
 */
public class NearbyFilterDialog extends Dialog implements View.OnClickListener {

    public interface NearbyFilterListener {
        void onFilterSelected(NearbyPeopleFilterEntity filter);
    }

    public NearbyFilterListener listener;
    public EditText minAgeInput;
    public EditText maxAgeInput;
    public RadioGroup sexGroup;
    public CheckBox onlineBox;

    public NearbyFilterDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_nearby_filter);
        minAgeInput = findViewById(R.id.et_filter_min_age);
        maxAgeInput = findViewById(R.id.et_filter_max_age);
        sexGroup = findViewById(R.id.rg_filter_sex);
        onlineBox = findViewById(R.id.cb_filter_online);
        findViewById(R.id.tv_filter_confirm).setOnClickListener(this);
    }

    public void setOnFilterListener(NearbyFilterListener listener) {
        this.listener = listener;
    }

    /** Shows the given filter; null shows an empty one. */
    public void setFilterEntity(NearbyPeopleFilterEntity filter) {
        if (filter == null) {
            filter = new NearbyPeopleFilterEntity();
        }
        minAgeInput.setText(filter.getMinAge() == null ? "" : String.valueOf(filter.getMinAge()));
        maxAgeInput.setText(filter.getMaxAge() == null ? "" : String.valueOf(filter.getMaxAge()));
        Integer sex = filter.getWantSex();
        sexGroup.check(sex == null ? R.id.rb_filter_sex_all : sex == 0 ? R.id.rb_filter_sex_woman : R.id.rb_filter_sex_man);
        onlineBox.setChecked(filter.isOnlySeeOnline());
    }

    @Override
    public void onClick(View view) {
        NearbyPeopleFilterEntity filter = new NearbyPeopleFilterEntity();
        filter.setMinAge(ageOf(minAgeInput));
        filter.setMaxAge(ageOf(maxAgeInput));
        int checked = sexGroup.getCheckedRadioButtonId();
        filter.setWantSex(checked == R.id.rb_filter_sex_woman ? Integer.valueOf(0) : checked == R.id.rb_filter_sex_man ? Integer.valueOf(1) : null);
        filter.setOnlySeeOnline(onlineBox.isChecked());
        dismiss();
        if (listener != null) {
            listener.onFilterSelected(filter);
        }
    }

    private static Integer ageOf(EditText input) {
        String text = input.getText().toString().trim();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }
}
