/*
 * Binds a list of ChoseBean names to text rows, inflating list_confirm when layoutType is "1" and
 * list_unconfirm otherwise. getView reuses rows through a ChoiceViewHolder stored in the view tag
 * and colours the row whose name equals selectedName blue, all others black2.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevel.health.R;
import com.evbevel.health.bean.ChoseBean;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {

    public Context context;
    public List<ChoseBean> items;
    public String layoutType;
    /**
     * Matched by name text, so every item with an equal name is highlighted.
     */
    public String selectedName;

    public ChoiceAdapter(Context ctx, List<ChoseBean> items, String selectedName, String layoutType) {
        this.context = ctx;
        this.items = items;
        this.selectedName = selectedName;
        this.layoutType = layoutType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChoseBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ChoiceViewHolder {
        public TextView label;

        public TextView getLabel() {
            return label;
        }

        public TextView setLabel(TextView label) {
            this.label = label;
            return label;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChoiceViewHolder holder;
        // The layout is picked only when a row is inflated; recycled rows keep the layout they
        // were built with.
        if (view == null) {
            holder = new ChoiceViewHolder();
            if (layoutType.equals("1")){
                view = View.inflate(context, R.layout.list_confirm, null);
            } else {
                view = View.inflate(context, R.layout.list_unconfirm, null);
            }
            holder.setLabel((TextView) view.findViewById(R.id.label));
            view.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) view.getTag();
        }

        String name = items.get(position).getName();
        holder.getLabel().setText(name);
        // Both branches set a colour so a recycled row that was blue is reset.
        if (selectedName!=null && selectedName.equals(name)) {
            holder.getLabel().setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            holder.getLabel().setTextColor(context.getResources().getColor(R.color.black2));
        }
        return view;
    }
}
