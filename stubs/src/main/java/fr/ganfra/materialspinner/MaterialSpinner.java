/*
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner, which no registry serves. A spinner
 * whose first row is a hint (from android:hint in the layout, or setHint). Positions seen by the
 * app leave the hint out: the first item of the app's adapter is 0 and the hint is -1, both in
 * onItemSelected and in getSelectedItemPosition(). The hint row cannot be picked from the
 * drop-down. setSelection, which the drop-down itself calls, takes rows with the hint counted
 * (1 = the adapter's first item).
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MaterialSpinner extends AppCompatSpinner {

    private static final Object HINT_TAG = new Object();

    private CharSequence hint;
    private SpinnerAdapter appAdapter;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readHint(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readHint(context, attrs);
    }

    private void readHint(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (getAdapter() instanceof HintAdapter) {
            ((HintAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    public CharSequence getHint() {
        return hint;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        appAdapter = adapter;
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    /** @return the position in the app's adapter, -1 while the hint shows */
    @Override
    public int getSelectedItemPosition() {
        return super.getSelectedItemPosition() - 1;
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition();
        return position >= 0 && appAdapter != null ? appAdapter.getItem(position) : null;
    }

    /**
     * AdapterView tells its listener "nothing selected" for a negative getSelectedItemPosition();
     * with the hint showing the listener hears onItemSelected at -1 instead.
     */
    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // AdapterView passes getSelectedItemPosition(), already shifted. A call with any
                // other position counts the hint row (Robolectric's spinner shadow reports
                // setSelection that way before the selection changes) and is left out.
                if (position == getSelectedItemPosition()) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (getAdapter() != null && MaterialSpinner.super.getSelectedItemPosition() == 0) {
                    listener.onItemSelected(parent, getSelectedView(), -1, getAdapter().getItemId(0));
                } else {
                    listener.onNothingSelected(parent);
                }
            }
        });
    }

    /** The app's adapter with the hint row put in front. */
    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(convertView, parent);
            }
            return inner.getView(position - 1, isHintView(convertView) ? null : convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(convertView, parent);
            }
            return inner.getDropDownView(position - 1, isHintView(convertView) ? null : convertView, parent);
        }

        private boolean isHintView(View view) {
            return view != null && view.getTag() == HINT_TAG;
        }

        private View hintView(View convertView, ViewGroup parent) {
            TextView view = isHintView(convertView) ? (TextView) convertView : new TextView(parent.getContext());
            view.setTag(HINT_TAG);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.GRAY);
            view.setText(hint == null ? "" : hint);
            return view;
        }
    }
}
