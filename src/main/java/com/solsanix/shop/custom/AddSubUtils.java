package com.solsanix.shop.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solsanix.shop.R;

/**
 * @desc: Add Sub
 */
public class AddSubUtils extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * ViewObject
     */
    public ImageView plusView;
    public ImageView minusView;
    public EditText editText;

    /**
     * Attributes
     */
    public int buyMax = Integer.MAX_VALUE;
    /**
     * updateNumber and validateNumber keep this between min and the smaller of buyMax and
     * inventory.
     */
    public int number = 1;//number
    public int inventory = Integer.MAX_VALUE; //inventory
    public int min = 1;//Min number allowed, This value must be greater than 0
    /**
     * Amount added or removed by each plus or minus click.
     */
    public int step = 1;
    /**
     * Passed back to onValueChanged, so one listener can serve several instances, e.g. list rows.
     */
    public int position = 0;

    /**
     * While false, text changes do not reach valueChangeListener. updateNumber clears it around
     * its own setText.
     */
    public boolean notifyEnabled = false;

    /**
     * Listener
     */
    public OnNumberLimitListener listener;
    public OnValueChangeListener valueChangeListener;


    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated and the child views are found only when attrs is non-null. An
        // instance built with the one-argument constructor has null plusView, minusView and
        // editText.
        initAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {

            // The dimension attributes default to -1 to mark them unset. Only positive values are
            // applied below.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AddSubUtils);
            boolean editable = ta.getBoolean(R.styleable.AddSubUtils_editable, true);
            String mode = ta.getString(R.styleable.AddSubUtils_location);
            int imageWidth = ta.getDimensionPixelSize(R.styleable.AddSubUtils_ImageWidth, -1);
            int contentWidth = ta.getDimensionPixelSize(R.styleable.AddSubUtils_contentWidth, -1);
            int contentTextSize = ta.getDimensionPixelSize(R.styleable.AddSubUtils_contentTextSize, -1);
            int contentTextColor = ta.getColor(R.styleable.AddSubUtils_contentTextColor, Color.BLACK);
            Drawable allBackground = ta.getDrawable(R.styleable.AddSubUtils_all_background);
            Drawable leftBackground = ta.getDrawable(R.styleable.AddSubUtils_leftBackground);
            Drawable rightBackground = ta.getDrawable(R.styleable.AddSubUtils_rightBackground);
            Drawable contentBackground = ta.getDrawable(R.styleable.AddSubUtils_contentBackground);
            Drawable leftResources = ta.getDrawable(R.styleable.AddSubUtils_leftResources);
            Drawable rightResources = ta.getDrawable(R.styleable.AddSubUtils_rightResources);

            // recycle the TypedArray
            ta.recycle();
            // judge & laod the layout file
            if ("start".equals(mode)) {
                // The location attribute picks the layout variant, and a missing or other value
                // uses the default layout. Every variant must contain ic_plus, ic_minus and
                // et_input.
                LayoutInflater.from(context).inflate(R.layout.shop_add_sub_start_layout, this);
            } else if ("end".equals(mode)) {
                LayoutInflater.from(context).inflate(R.layout.shop_add_sub_end_layout, this);

            } else {
                LayoutInflater.from(context).inflate(R.layout.shop_add_sub_layout, this);
            }

            plusView = (ImageView) findViewById(R.id.ic_plus);
            minusView = (ImageView) findViewById(R.id.ic_minus);
            editText = (EditText) findViewById(R.id.et_input);

            // The view itself handles both button clicks and every text change.
            plusView.setOnClickListener(this);
            minusView.setOnClickListener(this);
            editText.addTextChangedListener(this);

            // init the content of the edit text
            setEditable(editable);

            // change the font color
            editText.setTextColor(contentTextColor);


        /* Start The Special Mode */
            // layout params setting
            LinearLayout.LayoutParams img_lp;
            // One LayoutParams object is shared by both buttons.
            if (imageWidth > 0) {
                img_lp = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                plusView.setLayoutParams(img_lp);
                minusView.setLayoutParams(img_lp);
            }

            if (contentWidth > 0) {
                LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                editText.setLayoutParams(contentLp);
            }

            if (contentTextColor > 0) {
                editText.setTextColor(contentTextColor);
            }

            if (contentTextSize > 0) {
                editText.setTextSize(contentTextSize);
            }

            // Drawable setting
            if (allBackground != null) {
                // Without an all_background attribute, shop_addsubutils_add_sub_bg is used as the
                // background.
                this.setBackgroundDrawable(allBackground);
            } else {
                this.setBackgroundResource(R.drawable.shop_addsubutils_add_sub_bg);
            }

            if (contentBackground != null) {
                editText.setBackground(contentBackground);
            }
            if (leftBackground != null) {
                minusView.setBackground(leftBackground);
            }
            if (rightBackground != null) {
                plusView.setBackground(rightBackground);
            }
            if (leftResources != null) {
                minusView.setImageDrawable(leftResources);
            }
            if (rightResources != null) {
                plusView.setImageDrawable(rightResources);
            }
        /* End The Special Mode */
        }
    }

    /**
     * notify that the inventory limit was reached
     */
    private void notifyInventoryExceeded() {
        if (listener != null) listener.onInventoryExceeded(inventory);
    }

    /**
     * notify that the buy limit was reached
     */
    private void notifyBuyMaxExceeded() {
        if (listener != null) listener.onBuyMaxExceeded(buyMax);
    }

    /**
     * notify that the minimum was reached
     */
    private void notifyMinExceeded() {
        if (listener != null) listener.onMinExceeded(min);
    }


    /**
     * When not editable, the field takes no focus and no keys, so only the buttons change the
     * value. When editable, DigitsKeyListener accepts only digits, with no sign or decimal point.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            editText.setFocusable(true);
            editText.setKeyListener(new DigitsKeyListener());
        } else {
            editText.setFocusable(false);
            editText.setKeyListener(null);
        }
    }

    /////////////////
    //               //
    // getter and setter//
    //               //
    /////////////////

    public AddSubUtils setListener(OnNumberLimitListener listener) {
        this.listener = listener;
        return this;
    }

    public AddSubUtils setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AddSubUtils setInventoryValue(Object inventory) {
        this.inventory = ((Number) inventory).intValue();
        return this;
    }

    public AddSubUtils setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    /**
     * @param position {@link AddSubUtils} 's position.
     *                 May be used for {@link OnValueChangeListener}
     *                 When adds extra listeners.
     * @return this, allowing you to chain config methods.
     */
    public AddSubUtils setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * set the minimum value of the view
     * this values must be greater than 0
     *
     * @param min number
     * @return this, allowing you to chain config methods.
     */
    public AddSubUtils setMin(int min) {
        this.min = min;
        return this;
    }

    /**
     * Sets the value from code without calling the value change listener.
     */
    public AddSubUtils setNumber(int number) {
        return updateNumber(number, true);
    }

    /**
     * Sets the number, kept between the minimum and the smaller of buy max and inventory.
     *
     * @param number       number
     * @param notifyChange when true, the value change listener is not called for this update
     * @return this, allowing you to chain config methods.
     */
    public AddSubUtils updateNumber(int number, boolean notifyChange) {
        // Clamping example with min 1, buyMax 5 and inventory 3: 0 becomes 1, 10 becomes 3, 2
        // stays 2.
        if (number < min) {
            this.number = min;
        } else {
            this.number = Math.min(Math.min(buyMax, inventory), number);
        }
        // setText runs validateNumber synchronously through the text watcher, so the flag must be
        // set before it. It is always left true afterwards.
        this.notifyEnabled = !notifyChange;
        editText.setText("" + this.number);
        this.notifyEnabled = true;
        return this;
    }

    public AddSubUtils setStep(int step) {

        this.step = step;

        return this;
    }

    public int getBuyMax() {
        return buyMax;
    }

    public int getInventory() {
        return inventory;
    }

    /**
     * Return the number specified in
     * {@link AddSubUtils} .
     *
     * @return number
     */
    public int getNumber() {
        // Empty text, non-digits or a number beyond int range resets the field to min. That
        // setText runs validateNumber again through the watcher.
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            editText.setText("" + min);
            return min;
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Return the step specified in
     * {@link AddSubUtils} .
     *
     * @return number
     */
    public int getStep() {
        return step;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The check happens before stepping. When the limit is reached, the smaller of inventory
        // and buyMax decides which listener fires, and a tie reports buyMax.
        if (i == R.id.ic_plus) {
            if (number < Math.min(buyMax, inventory)) {
                number = Math.min(number + step, Math.min(buyMax, inventory));
                // The new text goes through validateNumber via the watcher, which calls the value
                // change listener.
                editText.setText(number + "");
            } else {
                if (inventory < buyMax) {
                    notifyInventoryExceeded();
                } else {
                    notifyBuyMaxExceeded();
                }
            }

        } else if (i == R.id.ic_minus) {
            // At or below min, nothing changes and only the min listener is called.
            if (number > min) {
                number -= step;
                editText.setText(number + "");
            } else {
                notifyMinExceeded();
            }

        } else if (i == R.id.et_input) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change, typed or set from code, is validated here.
        validateNumber();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * verify the current value is within the minimum and maximum
     */
    private void validateNumber() {
        // This local value shadows the field. The field is written only when the value is raised
        // to min or lies in range.
        int number = getNumber();
        if (number < min) {
            this.number = min;
            // setText runs this method again through the watcher before the listener call below.
            editText.setText("" + this.number);
            if (valueChangeListener != null && notifyEnabled)
                valueChangeListener.onValueChanged(this.number, position);
        } else if (number > Math.min(buyMax, inventory)) {
            if (inventory < buyMax) {
                notifyInventoryExceeded();
            } else {
                notifyBuyMaxExceeded();
            }
        } else {
            this.number = number;
            if (valueChangeListener != null && notifyEnabled)
                valueChangeListener.onValueChanged(this.number, position);
        }
    }

    /**
     * @param valueChangeListener Custom implement of the
     *                            {@link OnValueChangeListener onValueChangeListener} .
     * @return this, allowing you to chain config methods.
     */
    public AddSubUtils setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
        return this;
    }


    /**
     * the view's interface call back
     */
    public interface OnNumberLimitListener {
        /**
         * called when current number is bigger than BuyMax
         *
         * @param buyMax the buy limit
         */
        void onBuyMaxExceeded(int buyMax);

        /**
         * called when current number is smaller than Min
         *
         * @param min the minimum
         */
        void onMinExceeded(int min);

        /**
         * called when current number is bigger than Inventory
         *
         * @param inventory the inventory
         */
        void onInventoryExceeded(int inventory);

    }

    /**
     * Receives each accepted value together with the position set through setPosition.
     */
    public interface OnValueChangeListener {

        /**
         * Called when {@link AddSubUtils} 's value
         * has been changed.
         *
         * @param newValue the new number
         * @param position the view's position
         */
        void onValueChanged(int newValue, int position);

    }
}
