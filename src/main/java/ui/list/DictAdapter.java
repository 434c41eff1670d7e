/*
 * Shows dictionary entries as tappable labels and tracks one selected entry. getView draws the
 * entry equal to selected in blue with a blue outline, others in black2 with a gray outline, and
 * stores each entry in its label's tag. Taps go to onClick, which hands the label view to
 * listener; the listener reads the entry from the tag and may call setSelected to move the
 * highlight. setItems replaces the contents in place and clears the selection.
 */
package ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.callback2.ResultCallback;

import com.evbevel.health.R;
import com.evbevel.health.bean.SysDictBean;

import java.util.List;

public class DictAdapter extends BaseAdapter implements View.OnClickListener {

    public Context context;
    public List<SysDictBean.DataBean> items;
    public ResultCallback listener;
    /**
     * Compared with equals, so an equal but distinct object still counts as selected.
     */
    public SysDictBean.DataBean selected;

    public DictAdapter(Context ctx, List<SysDictBean.DataBean> items) {
        this.context = ctx;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SysDictBean.DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<SysDictBean.DataBean> items) {
        // The adapter's own list is refilled rather than replaced; if the same list were passed,
        // clear would empty it before addAll, so that copy is skipped.
        if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.selected = null;
        notifyDataSetChanged();
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelected(SysDictBean.DataBean selected) {
        // Does not notify listener; only taps reach it.
        this.selected = selected;
        notifyDataSetChanged();
    }

    public class DictViewHolder {
        public TextView label;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DictViewHolder holder;
        if (view == null) {
            holder = new DictViewHolder();
            view = View.inflate(context, R.layout.list_dict, null);
            holder.label = view.findViewById(R.id.label);

            view.setTag(holder);
        } else {
            holder = (DictViewHolder) view.getTag();
        }

        SysDictBean.DataBean item = items.get(position);
        String dict_sub_val = item.getDict_sub_val();
        holder.label.setText(dict_sub_val);
        if (item.equals(selected)) {
            holder.label.setTextColor(context.getResources().getColor(R.color.blue1));
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_line_blue1_5dp));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.black2));
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_line_gray2_5dp));
        }
        // Lets the click handler recover the entry from the tapped view.
        holder.label.setTag(item);
        holder.label.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // A tap does not change selected itself; the highlight moves only if the listener calls
        // setSelected.
        if (view.getId() == R.id.label && listener != null) {
            listener.onResult(view);
        }
    }
}
