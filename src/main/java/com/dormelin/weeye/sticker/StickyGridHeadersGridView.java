/*
 * A header-aware adapter is wrapped in HeaderWrapper, which flattens items, headers and padding
 * cells into one list of grid cells and rebuilds it whenever the wrapped adapter reports a change.
 * The click and long-click listeners map a cell position back to the wrapped adapter's position
 * and drop header and blank cells. Padding is worked out from mColumns at the time of each build,
 * and mColumns is only recorded through setNumColumns, which GridView's own constructor also
 * calls. Adapters without headers pass straight through with their positions unchanged.
 */
package com.dormelin.weeye.sticker;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A grid whose items come in sections, each under a header (the day, in the album). Given a
 * {@link HeaderAdapter}, the grid starts each section on a new row with the section's header in
 * the first column and the rest of that row left blank; the last row of a section is filled up
 * with blank cells. Blank cells are invisible copies of their neighbour, so each row keeps the
 * height of its content. Item listeners get the item's position in the given adapter. Needs a
 * fixed android:numColumns.
 */
public class StickyGridHeadersGridView extends GridView {

    /** Sections of a grid adapter: items with the same header id next to each other share a header. */
    public interface HeaderAdapter {
        /**
         * Equal ids on neighbouring positions put them in one section; only neighbours are
         * compared, so an id that comes back after a different one starts a new section.
         */
        long getHeaderId(int position);

        /**
         * Called with the position of the section's first item, both for the header cell and for
         * the blank cells that follow it in that row.
         */
        View getHeaderView(int position, View convertView, ViewGroup parent);
    }

    /**
     * Column count last passed to setNumColumns; fillRow treats anything below 1, such as AUTO_FIT
     * (-1), as one column.
     */
    private int mColumns;
    /**
     * Non-null only while a HeaderAdapter is set, and the listeners translate positions through it
     * only then.
     */
    private HeaderWrapper mWrapper;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNumColumns(int numColumns) {
        mColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches the old wrapper's observer, so changes to the previous adapter no longer
        // rebuild a wrapper that is no longer in use.
        if (mWrapper != null) {
            mWrapper.mAdapter.unregisterDataSetObserver(mWrapper.mObserver);
            mWrapper = null;
        }
        if (adapter instanceof HeaderAdapter) {
            mWrapper = new HeaderWrapper(adapter);
            super.setAdapter(mWrapper);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWrapper == null) {
                    listener.onItemClick(parent, view, position, id);
                    return;
                }
                // Header and blank cells give -1, so the click is dropped. The id passed on comes
                // from the wrapped adapter, because the wrapper's own ids are cell positions.
                int item = mWrapper.itemPosition(position);
                if (item >= 0) {
                    listener.onItemClick(parent, view, item, mWrapper.mAdapter.getItemId(item));
                }
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        if (listener == null) {
            super.setOnItemLongClickListener(null);
            return;
        }
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWrapper == null) {
                    return listener.onItemLongClick(parent, view, position, id);
                }
                int item = mWrapper.itemPosition(position);
                // Header and blank cells report the long press as not handled.
                return item >= 0 && listener.onItemLongClick(parent, view, item, mWrapper.mAdapter.getItemId(item));
            }
        });
    }

    private class HeaderWrapper extends BaseAdapter {
        private static final int ITEM = 0;
        private static final int HEADER = 1;
        private static final int ITEM_BLANK = 2;
        private static final int HEADER_BLANK = 3;

        private final ListAdapter mAdapter;
        private final HeaderAdapter mHeaders;
        // per grid cell: {kind, position in mAdapter}
        private final ArrayList<int[]> mCells = new ArrayList<int[]>();

        /**
         * Cells are rebuilt before the grid is notified, so when the grid reads the counts again
         * it sees cells for the new data.
         */
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                build();
                notifyDataSetInvalidated();
            }
        };

        HeaderWrapper(ListAdapter adapter) {
            mAdapter = adapter;
            mHeaders = (HeaderAdapter) adapter;
            adapter.registerDataSetObserver(mObserver);
            build();
        }

        /**
         * Example with 3 columns and header ids A, A, B. Item 0 adds a header cell and two header
         * blanks (3 cells), then item 0 and item 1 (5 cells). Item 2 first pads with one item
         * blank (6), then adds its header and two header blanks (9), then item 2 (10). The final
         * padding brings the total to 12 cells, which is 4 rows. At i == 0 the list is empty, so
         * padding with position -1 adds nothing. An empty adapter gives no cells at all.
         */
        private void build() {
            mCells.clear();
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                if (i == 0 || mHeaders.getHeaderId(i) != mHeaders.getHeaderId(i - 1)) {
                    fillRow(ITEM_BLANK, i - 1);
                    mCells.add(new int[]{HEADER, i});
                    fillRow(HEADER_BLANK, i);
                }
                mCells.add(new int[]{ITEM, i});
            }
            fillRow(ITEM_BLANK, count - 1);
        }

        private void fillRow(int kind, int position) {
            // Math.max keeps the modulus away from 0 and negative counts.
            int columns = Math.max(1, mColumns);
            while (mCells.size() % columns != 0) {
                mCells.add(new int[]{kind, position});
            }
        }

        int itemPosition(int position) {
            int[] cell = mCells.get(position);
            return cell[0] == ITEM ? cell[1] : -1;
        }

        @Override
        public int getCount() {
            return mCells.size();
        }

        @Override
        public Object getItem(int position) {
            int item = itemPosition(position);
            return item >= 0 ? mAdapter.getItem(item) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Headers and blanks are disabled, so the grid neither selects nor clicks them.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = itemPosition(position);
            return item >= 0 && mAdapter.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            // One extra view type, numbered just past the wrapped adapter's types, is shared by
            // header and header-blank cells, so their views are recycled only among headers.
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int[] cell = mCells.get(position);
            if (cell[0] == HEADER || cell[0] == HEADER_BLANK) {
                return mAdapter.getViewTypeCount();
            }
            // Item blanks use the view type of the item they copy.
            return mAdapter.getItemViewType(cell[1]);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] cell = mCells.get(position);
            View view;
            if (cell[0] == HEADER || cell[0] == HEADER_BLANK) {
                view = mHeaders.getHeaderView(cell[1], convertView, parent);
            } else {
                view = mAdapter.getView(cell[1], convertView, parent);
            }
            // Blank cells are laid out and measured like their source but stay INVISIBLE, which
            // keeps the row height while showing nothing. Visibility is set on every call, so a
            // recycled blank's state does not carry over.
            view.setVisibility(cell[0] == ITEM || cell[0] == HEADER ? View.VISIBLE : View.INVISIBLE);
            return view;
        }
    }
}
