/*
 * Callback a grid view uses to tell its hosting activity that the hidden word was selected.
 */
package solnotor.wordsearch.ui.gameplay;

public interface WordFoundListener {
    public void onWordFound();
}
