/*
 * Click handler for the pause dialog's quit button. It closes the dialog first, then calls the
 * listener's onQuit, which in WordSearchActivity finishes the activity.
 */
package solnotor.wordsearch.ui.gameplay;

import android.view.View;

class QuitClickListener implements View.OnClickListener {
    final PauseDialogFragment fragment;

    QuitClickListener(PauseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDialog().dismiss();
        fragment.listener.onQuit();
    }
}
