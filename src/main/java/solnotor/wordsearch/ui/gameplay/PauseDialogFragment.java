/*
 * Modal pause dialog for the gameplay screen. When attached, it binds to its host as a
 * PauseDialogListener. Its resume, restart and quit buttons each dismiss the dialog and forward to
 * that listener through small click listener classes, and cancelling also resumes. The score and
 * seconds left are read from WordSearchActivity once, when the dialog is created, so the host must
 * be that activity.
 */
package solnotor.wordsearch.ui.gameplay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import solnotor.wordsearch.R;

public class PauseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and cleared in onDetach; the button listeners read it directly.
     */
    PauseDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateDialog, so the listener is already set whenever a button
        // can be clicked.
        try {
            // Instantiate the listener so we can send events to the host
            listener = (PauseDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement PauseDialogListener");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example with the back key, resumes the game just as the resume button
        // does.
        listener.onResumeGame();
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        WordSearchActivity activity = (WordSearchActivity) getActivity();
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.frgmnt_gem_ply_dlg, null);

        Button bResume = (Button) dialogView.findViewById(R.id.bResume);
        Button bRestart = (Button) dialogView.findViewById(R.id.bRestart);
        Button bQuit = (Button) dialogView.findViewById(R.id.bQuit);


        bResume.setOnClickListener(new ResumeClickListener(this));
        bRestart.setOnClickListener(new RestartClickListener(this));
        bQuit.setOnClickListener(new QuitClickListener(this));

        TextView tvScorePause = (TextView) dialogView.findViewById(R.id.tvScorePause);
        tvScorePause.setText(Integer.toString(activity.getScore()));
        TextView tvTimePause = (TextView) dialogView.findViewById(R.id.tvTimePause);
        // Uses the same rounding as the on-screen countdown, so the paused time matches the last
        // tick shown: 4,200 ms left shows 5.
        tvTimePause.setText(Long.toString(activity.getTimeLeft() / 1000 + 1));
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not close it; the back key still cancels, which onCancel
        // turns into a resume.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old activity; onAttach sets
        // it again.
        listener = null;
    }
}
