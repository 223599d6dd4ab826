/*
 * Click handler for the pause dialog's restart button. It closes the dialog and then asks the host
 * listener to restart the round from its full time.
 */
package solnotor.wordsearch.ui.gameplay;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final PauseDialogFragment fragment;

    RestartClickListener(PauseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDialog().dismiss();
        fragment.listener.onRestartGame();
    }
}
