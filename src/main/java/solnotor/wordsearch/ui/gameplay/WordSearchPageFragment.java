package solnotor.wordsearch.ui.gameplay;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import solnotor.wordsearch.R;

/**
 * One page of the pager, holding a single puzzle grid and its word.
 */
public class WordSearchPageFragment extends Fragment {
    private WordSearchGridView exGrid;

    public void showHint() {
        exGrid.showHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wrdsrch_frgmnt, container, false);
        TextView wordText = (TextView) rootView.findViewById(R.id.section_label);

        exGrid = (WordSearchGridView) rootView.findViewById(R.id.gridView);
        // The host activity must implement WordFoundListener or this cast fails.
        exGrid.setWordFoundListener((WordFoundListener) getActivity());
        wordText.setText(exGrid.getWord());

        return rootView;
    }
}
