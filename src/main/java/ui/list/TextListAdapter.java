/*
 * Shows plain strings as text rows and can size a ListView to show at most five rows. getView
 * reuses rows through a TextViewHolder stored in the view tag. adjustListHeight measures the first
 * row of whatever adapter the ListView holds and sets a fixed height or wrap_content from the row
 * count.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevel.health.R;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;

    public TextListAdapter(Context ctx, List<String> items) {
        this.context = ctx;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 修改listview 高度
     */
    public void adjustListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no rows, the layout params are left unchanged.
        if (adapter == null || adapter.getCount() == 0) {
            // can't listView setting size here.
        } else {
            // Every row is taken to be as tall as row 0, measured with unconstrained width and
            // height.
            View item = adapter.getView(0, null, listView);
            item.measure(0, 0);
            int itemLayoutHeight = item.getMeasuredHeight();
            item.getMeasuredWidth();
            int itemCount = adapter.getCount();

            // Example: rows 40 px tall and 8 items give a fixed 200 px height; 3 items give
            // wrap_content.
            if (itemCount > 5) {
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        itemLayoutHeight * 5);
                // New LinearLayout params replace any existing ones, so earlier margins or weights
                // are dropped.
                listView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                listView.setLayoutParams(params);
            }
        }
    }

    public class TextViewHolder {
        public TextView label;

        public TextView getLabel() {
            return label;
        }

        public TextView setLabel(TextView lable) {
            this.label = lable;
            return lable;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextViewHolder holder;
        if (view == null) {
            holder = new TextViewHolder();
            view = View.inflate(context, R.layout.list_text, null);
            holder.setLabel((TextView) view.findViewById(R.id.label));
            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }

        String name = items.get(position);
        holder.getLabel().setText(name);
        return view;
    }
}
