/*
 * Adapter that shows one cell per FileUploadBean: a thumbnail loaded from its url and a checked or
 * unchecked icon that mirrors its select flag. The list is kept by reference, so any change to it
 * appears after the adapter is notified. Cell views are recycled through a ViewHolder stored in
 * the view's tag.
 */
package app.upload2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evbevel.health.R;
import com.evbevel.health.uphoto.FileUploadBean;

import java.util.List;

public class UploadImageAdapter extends BaseAdapter {
    public Context context;
    public List<FileUploadBean> items;
    public UploadImageAdapter(Context context, List<FileUploadBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FileUploadBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change whenever items shift.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated and tagged with its holder only when no recycled view is passed
        // in; otherwise the holder is read back from the tag.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_file_upload, null);
            holder.thumbImage = view.findViewById(R.id.iv_file);
            holder.checkImage = view.findViewById(R.id.iv_checked);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FileUploadBean fileUpload = items.get(i);
        String url = fileUpload.getUrl();
        // Both images are reloaded on every bind, so a recycled cell never keeps the previous
        // item's picture or check state.
        Glide.with(context).load(url).into(holder.thumbImage);
        if (fileUpload.getSelect()) {
            Glide.with(context).load(R.drawable.icon_checked).into(holder.checkImage);
        } else {
            Glide.with(context).load(R.drawable.icon_unchecked).into(holder.checkImage);
        }
        return view;
    }
    public class ViewHolder {
        public ImageView thumbImage;
        public ImageView checkImage;
    }

}
