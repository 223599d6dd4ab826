/*
 * One pager page. It inflates a layout holding a WordSearchGridView, which picks its puzzle while
 * it is built. It then wires the hosting activity in as that grid's word found listener and shows
 * the grid's word in the label.
 */
package solnotor.wordsearch.ui.gameplay;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import solnotor.wordsearch.R;

public class WordSearchPageFragment extends Fragment {
    private WordSearchGridView gridView;

    /**
     * Valid only after onCreateView has run, because gridView is null before that.
     */
    public void showHint() {
        gridView.showHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wrdsrch_frgmnt, container, false);
        TextView wordText = (TextView) rootView.findViewById(R.id.section_label);

        gridView = (WordSearchGridView) rootView.findViewById(R.id.gridView);
        // The host activity must implement WordFoundListener, or this cast fails.
        gridView.setWordFoundListener((WordFoundListener) getActivity());
        wordText.setText(gridView.getWord());

        return rootView;
    }
}
