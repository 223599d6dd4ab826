/*
 * Callbacks that the pause dialog's three buttons and its cancel send to the hosting activity.
 */
package solnotor.wordsearch.ui.gameplay;

public interface PauseDialogListener {
    public void onQuit();

    public void onResumeGame();

    public void onRestartGame();
}
