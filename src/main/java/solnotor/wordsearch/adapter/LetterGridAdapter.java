/*
 * Feeds a grid view one square TextView per GridCell, in the cells' array order. A view is styled
 * once when it is created, and a reused view keeps that style. Every bind resets the letter and
 * the highlight from the cell, so a redraw after cells are selected or cleared shows their current
 * state.
 */
package solnotor.wordsearch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import solnotor.wordsearch.R;
import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.ui.components.GameTextView;

/**
 * One square letter cell of cellSize pixels per grid cell; selected cells are highlighted. The
 * grid view lays the cells out in its columns itself.
 */
public class LetterGridAdapter extends BaseAdapter {

    private final Context context;
    private final GridCell[] cells;
    private final int cellSize;

    public LetterGridAdapter(Context context, GridCell[] cells, int cellSize, int columns) {
        this.context = context;
        this.cells = cells;
        this.cellSize = cellSize;
    }

    @Override
    public int getCount() {
        return cells.length;
    }

    @Override
    public Object getItem(int position) {
        return cells[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new GameTextView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            view.setGravity(Gravity.CENTER);
            // Text is 60% of the cell side in pixels: a 100 px cell gets 60 px letters.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.6f);
            view.setTextColor(Color.BLACK);
            view.setAllCaps(true);
        }
        GridCell cell = cells[position];
        view.setText(String.valueOf(cell.getLetter()));
        // Set on each bind, transparent included, since a reused view would otherwise keep the
        // highlight of the cell it showed before.
        view.setBackgroundColor(cell.isSelected()
                ? context.getResources().getColor(R.color.cell_selected) : Color.TRANSPARENT);
        return view;
    }
}
