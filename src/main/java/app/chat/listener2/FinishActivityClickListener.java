/*
 * Closes the host activity of the given ImagePageFragment on any click, whichever view was tapped.
 */
package app.chat.listener2;

import android.view.View;

public class FinishActivityClickListener implements View.OnClickListener {
    public final ImagePageFragment fragment;

    public FinishActivityClickListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
