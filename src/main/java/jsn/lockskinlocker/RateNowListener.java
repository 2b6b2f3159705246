/*
 * Handles the rate dialog's Rate Now button: opens the store page, stores the don't-show flag and
 * closes the dialog it was given.
 */
package jsn.lockskinlocker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateNowListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    RateNowListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the store page, then stops further prompts as "No, thanks" does.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl)));
        RateDialogHelper.setDontShow(context, true);
        // Dismissed last, after the store page was started and the flag stored.
        dialog.dismiss();
    }
}
