/*
 * Click handler for a dialog's confirm button that stores a flag through RateDialogHelper and then
 * closes the dialog.
 */
package jsn.lockskinlocker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
    /**
     * Passed to RateDialogHelper.setDontShow when the button is pressed.
     */
    final Context context;
    final Dialog dialog;

    DialogConfirmListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Sets the don't-show flag to true before closing the dialog.
        RateDialogHelper.setDontShow(context, true);
        dialog.dismiss();
    }
}
