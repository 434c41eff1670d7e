/*
 * Bottom-anchored dialog for choosing one symptom from dictionary entries, plus an added "其他"
 * entry that reveals a free-text field. onCreate runs on the first show() and builds the list and
 * adapter through initView, so showOptions must be called after show(). Tapping a list item
 * updates the adapter selection and whether the field is visible. Any of the three closing
 * controls dismisses the dialog, folds the typed text into the selected entry's value as "其他" or
 * "其他:text", and hands the result to the listener as the clicked view's tag; showOptions reads
 * that same format back when the dialog is reopened.
 */
package com.evbevel.health.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ResultCallback;
import app.ui.helper.LayoutHelper;

import com.evbevel.health.R;
import com.evbevel.health.base.BaseAppActivity;
import com.evbevel.health.bean.SysDictBean;
import com.evbevel.health.ui.adapter.RvSymptomAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogSymptom extends BaseDialog implements View.OnClickListener {
    /**
     * Holds the current selection; it is created in initView, so it stays null until the dialog
     * has been shown once.
     */
    public RvSymptomAdapter adapter;
    public EditText otherInput;
    /**
     * Receives the clicked closing view, whose tag carries the chosen entry; when it is null the
     * choice is simply not delivered.
     */
    public ResultCallback listener;

    public DialogSymptom(BaseAppActivity context) {
        super(context);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    // Appends the "其他" option; a value starting with it selects that option and shows the free-text input.
    public void showOptions(List<SysDictBean.DataBean> datas, String value) {
        // The extra entry is appended to the caller's list itself. It is the object that gets
        // selected when value starts with "其他".
        SysDictBean.DataBean other = new SysDictBean.DataBean();
        other.setDict_item("");
        other.setDict_sub_val("其他");
        other.setDict_sub_val_ext("其他");
        datas.add(other);
        adapter.updateData(datas);
        if (!value.startsWith("其他")) {
            for (SysDictBean.DataBean data : datas) {
                // Matching is exact equality on dict_sub_val; if no entry matches, this call
                // selects nothing.
                if (value.equals(data.getDict_sub_val())) {
                    adapter.setSelected(data);
                    break;
                }
            }
            otherInput.setVisibility(View.GONE);
        } else {
            adapter.setSelected(other);
            // Example: "其他:头痛" fills the field with "头痛", while a plain "其他" leaves it empty.
            otherInput.setText(value.startsWith("其他:") ? value.substring("其他:".length()) : "");
            otherInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from onCreate after the layout is set, so every lookup finds its view; all three
     * buttons share this class's onClick.
     */
    public final void initView() {
        findViewById(R.id.icon_close).setOnClickListener(this);
        findViewById(R.id.button_done).setOnClickListener(this);
        findViewById(R.id.button_save).setOnClickListener(this);
        otherInput = findViewById(R.id.edittext);
        bindEditText(otherInput);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LayoutHelper.getInstance().setupStaggeredLayout(activity, recyclerView);
        List<SysDictBean.DataBean> adapterData = new ArrayList<>();
        adapter = new RvSymptomAdapter(activity, adapterData);
        adapter.setCallback(this::onSymptomClicked);
        recyclerView.setAdapter(adapter);
        // Lets the pool keep up to 20 recycled item views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
    }

    private void onSymptomClicked(Object object) {
        // The adapter passes the tapped item view, and its tag is the entry that view shows.
        SysDictBean.DataBean selected = (SysDictBean.DataBean) ((View) object).getTag();
        adapter.setSelected(selected);
        // Visibility follows the exact value "其他"; an entry that onClick has already rewritten to
        // "其他:..." no longer matches.
        if (selected.getDict_sub_val().equals("其他")) {
            otherInput.setVisibility(View.VISIBLE);
        } else {
            otherInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_symptom);
        initView();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.AnimBottom;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.icon_close || id == R.id.button_done
                || id == R.id.button_save) {
            // Dismissing comes first, so these buttons close the dialog even when nothing is
            // selected; in that case no result is sent.
            this.dismiss();
            SysDictBean.DataBean selected = adapter.getSelected();
            if (selected != null) {
                if (selected.getDict_sub_val().equals("其他")) {
                    String otherValue = otherInput.getText().toString();
                    // Empty input keeps the bare "其他". Otherwise, for example, "发热" becomes
                    // "其他:发热", the form that showOptions parses back.
                    if (otherValue.length() == 0) {
                        selected.setDict_sub_val("其他");
                    } else {
                        selected.setDict_sub_val("其他:" + otherValue);
                    }
                }
                // The result travels as the clicked view's tag, so the listener reads v.getTag()
                // and can check v.getId() to see which control closed the dialog.
                v.setTag(selected);
                if (this.listener != null) {
                    this.listener.onResult(v);
                }
            }
        }
    }
}
