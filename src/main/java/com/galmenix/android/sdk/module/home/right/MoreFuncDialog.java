/*
 * Shows the function entries in a full-height bottom dialog as a four-column grid. The constructor
 * sets the layout, and initUI finds the list and wires the close button. initUI must have run
 * before setFuncList, which puts a FuncAdapter on that list. Each item click goes to the caller's
 * listener, and then the dialog closes.
 */
package com.galmenix.android.sdk.module.home.right;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;

import java.util.List;

public final class MoreFuncDialog extends HHBaseBottomDialog {

    public MoreFuncDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_more_function_dialog_layout);
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public RecyclerView recyclerView;

    @Override
    public void initUI() {
        // A failure while looking up the views is only logged, and the dialog is left without a
        // working grid or close button.
        try {
            recyclerView = findViewById(R.id.hh_sdk_more_list);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            Logger.d("MoreFuncDialog initUI error:" + e.getMessage());
        }
    }

    public MoreFuncDialog setFuncList(List<FuncItemInfo> list, final BaseAdapter.OnItemClickListener listener) {
        // A null list leaves any earlier adapter in place; the dialog is returned either way so
        // calls can be chained.
        if (list != null) {
            final BaseAdapter adapter = new FuncAdapter(list);
            adapter.addOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter adapter, View view, int position) {
                    dispatchItemClick(listener, adapter, view, position);
                }
            });
            recyclerView.setAdapter(adapter);
        }
        return this;
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open; with a null listener a
     * tap only closes the dialog.
     */
    private void dispatchItemClick(BaseAdapter.OnItemClickListener listener, BaseAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
        dismiss();
    }
}
