/*
 * Click handler for the rationale dialog's cancel button. It only dismisses the dialog, so no new
 * request is made and the stored callback is never invoked.
 */
package app.util2;

import android.content.DialogInterface;

public class RationaleCancelListener implements DialogInterface.OnClickListener {

    public final PermissionManager manager;

    public RationaleCancelListener(PermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
