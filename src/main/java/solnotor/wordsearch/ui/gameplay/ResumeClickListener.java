package solnotor.wordsearch.ui.gameplay;

import android.view.View;

/**
 * Closes the pause dialog, then tells the host to resume.
 */
class ResumeClickListener implements View.OnClickListener {
    final PauseDialogFragment fragment;

    ResumeClickListener(PauseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When the button is clicked, call up to owning activity.
        fragment.getDialog().dismiss();
        fragment.listener.onResumeGame();
    }
}
