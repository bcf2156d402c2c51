/*
 * Comment row that shows the original text and, once ready, its translation under a divider.
 * Callers chain the setters, which all return this view, to fill the two texts and to switch
 * between the translating state, with an icon and the translating label, and the finished state,
 * with the divider and translated text shown. Both text views use UserSpanMovementMethod and
 * consume long presses.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solsanix.chat.R;
import com.solsanix.chat.circle.TranslationState;

import app.util2.AppContext;
import app.span.UserSpanMovementMethod;
import i.o.a.b.live.OptionListener;

public class CommentTranslationLayoutView extends LinearLayout implements View.OnLongClickListener {

    public View divideLine;
    public ImageView translatingIcon;
    public TextView translationDesc;
    public TextView translationText;
    public TextView sourceText;
    public int position;
    public OptionListener translator;

    public CommentTranslationLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public CommentTranslationLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentTranslationLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching, then added once at the end of initView, so the inflated root
        // becomes the single child of this LinearLayout.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_comment_translation_layout, this, false);
        divideLine = layout.findViewById(R.id.view_divide_line);
        translatingIcon = layout.findViewById(R.id.img_translating);
        translationDesc = layout.findViewById(R.id.txt_translation_desc);
        sourceText = layout.findViewById(R.id.txt_source_content);
        sourceText.setOnLongClickListener(this);
        sourceText.setMovementMethod(new UserSpanMovementMethod());
        translationText = layout.findViewById(R.id.txt_translation_content);
        translationText.setOnLongClickListener(this);
        translationText.setMovementMethod(new UserSpanMovementMethod());
        // The same selector goes on this view and on both text views, so each draws its own state
        // background.
        setBackgroundResource(R.drawable.selector_view_name_state);
        sourceText.setBackgroundResource(R.drawable.selector_view_name_state);
        translationText.setBackgroundResource(R.drawable.selector_view_name_state);
        addView(layout);
    }


    /**
     * CENTER shows the translating icon and label, hides the divider and translation, and animates
     * the label; END reverses that and animates the translation text instead. Any other state
     * changes nothing, and animation is passed on to AppContext.animateView.
     */
    public CommentTranslationLayoutView setTranslationState(TranslationState state, boolean animation) {
        switch (state) {
            case CENTER:
                translatingIcon.setVisibility(VISIBLE);
                divideLine.setVisibility(GONE);
                translationDesc.setText(R.string.translationing);
                translationText.setVisibility(GONE);
                AppContext.animateView(translationDesc, animation);
                break;
            case END:
                translatingIcon.setVisibility(GONE);
                divideLine.setVisibility(VISIBLE);
                translationDesc.setText(R.string.translationed);
                translationText.setVisibility(VISIBLE);
                AppContext.animateView(translationText, animation);
                break;
        }
        return this;
    }

    public CommentTranslationLayoutView setSourceContent(SpannableStringBuilder spannableStringBuilder) {
        if (null != sourceText) {
            sourceText.setText(spannableStringBuilder);
        }
        return this;
    }

    public CommentTranslationLayoutView setTranslationContent(SpannableStringBuilder spannableStringBuilder) {
        if (null != translationText) {
            translationText.setText(spannableStringBuilder);
        }
        return this;
    }

    public CommentTranslationLayoutView setTranslator(OptionListener listener) {
        translator = listener;
        return this;
    }

    public CommentTranslationLayoutView setPosition(int position) {
        this.position = position;
        return this;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.txt_source_content:

                break;
            case R.id.txt_translation_content:

                break;
        }
        // Returning true for every view marks the long press as consumed, so no default long-press
        // handling such as a context menu follows.
        return true;
    }
}
