/*
 * Converts a decimal integer typed into the edit field into octal, shows the result, saves each
 * valid input as a history row of type "Octal" and offers to copy the result to the clipboard. A
 * history popup lists the saved rows of that type in reverse query order. Tapping a row reruns the
 * conversion and fills the field. The clear button deletes only the "Octal" rows. The shared list
 * is refilled in place by setData and read by the adapter, so initpop must create the adapter
 * before setData runs.
 */
package com.cyvivex.scaleconversion.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.cyvivex.scaleconversion.R;
import com.cyvivex.scaleconversion.activity.SettingActivity;
import com.cyvivex.scaleconversion.adapter.ScaleAdapter;
import com.cyvivex.scaleconversion.db.HistoryTable;
import com.cyvivex.scaleconversion.db.HistoryTable_Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OctalFragment extends Fragment {

    /**
     * Root of the inflated layout; initView looks up every widget from it, so it must be assigned
     * first.
     */
    private View view;
    private TextView tv_show_history, tv_result;
    private EditText et_num;

    private PopupWindow pop;
    private ClipData clipData;
    private ClipboardManager manager;
    private ScaleAdapter adapter;
    /**
     * A single list instance that setData clears and refills in place, so the adapter built on it
     * sees each reload; item clicks index into it by position.
     */
    private List<HistoryTable> list = new ArrayList<>();


    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, since the fragment framework adds the returned view
        // itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_octal, container, false);
        initView();
        return view;
    }

    private void initView() {
        tv_show_history = view.findViewById(R.id.tv_show_history);
        tv_result = view.findViewById(R.id.tv_result);
        et_num = view.findViewById(R.id.et_num);

        // Each tap builds a new popup and a new adapter over the same list.
        tv_show_history.setOnClickListener(v -> {
            initpop();
        });

        // Only the Done action starts a conversion; returning false leaves the editor's default
        // handling of the action in place.
        et_num.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String nString = et_num.getText().toString().trim();
                conversion(nString);
            }
            return false;
        });
        view.findViewById(R.id.iv_about).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
    }

    //历史弹框的
    @SuppressLint("ClickableViewAccessibility")
    private void initpop() {
        final ColorDrawable dw = new ColorDrawable(getContext().getResources().getColor(R.color.white));
        View contentView = View.inflate(getContext(), R.layout.popwindow, null);
        // Focusable, together with the background drawable and outside touch, lets a tap outside
        // the popup dismiss it.
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(dw);

        RecyclerView rl_history = contentView.findViewById(R.id.rl_history);
        TextView tv_clear_all_history = contentView.findViewById(R.id.tv_clear_all_history);
        LinearLayout ll_no_data = contentView.findViewById(R.id.ll_no_data);
        NestedScrollView scrollView = contentView.findViewById(R.id.scrollView);

        rl_history.setLayoutManager(new LinearLayoutManager(getContext()));

        // Must come before setData, which calls notifyDataSetChanged on this adapter.
        adapter = new ScaleAdapter(R.layout.item_history, list);
        rl_history.setAdapter(adapter);
        setData(ll_no_data, scrollView);
        tv_clear_all_history.setOnClickListener(v -> {
            // Removes rows of this type only, then reloads so the list empties and the placeholder
            // shows.
            SQLite.delete().from(HistoryTable.class).where(HistoryTable_Table.type.eq("Octal")).query();
            setData(ll_no_data, scrollView);
        });
        // Converting the chosen entry saves it again as a new history row, so repeated picks
        // create duplicates.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            conversion(list.get(position).getHistory());
            et_num.setText(list.get(position).getHistory());
            et_num.setSelection(et_num.length());
            System.out.println(list.get(position).getId() + "、" + position);
            pop.dismiss();
        });
        pop.showAsDropDown(tv_show_history);
    }

    private void conversion(String stringNum) {
        HistoryTable history = new HistoryTable();
        history.setHistory(stringNum);
        history.setType("Octal");

        // Input is read as a base-10 int and shown in octal, e.g. "8" gives "10" and "-1" gives
        // "37777777777". Text that is not a decimal int, empty included, is not saved, and
        // only gets a toast.
        int ret;
        try {
            ret = Integer.parseInt(stringNum);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after parsing succeeds, so every valid conversion adds a row, even for a
        // repeated value.
        history.save();
        // The octal text treats the int as unsigned 32 bits, which is why negative input gives
        // eleven digits.
        tv_result.setText(Integer.toOctalString(ret));
        new AlertDialog.Builder(getContext())
                .setMessage("转换成功,是否复制到粘贴板?")
                .setTitle("提示")
                .setPositiveButton("确定", (dialog, which) -> {
                    // 将文本内容放到系统剪贴板里。
                    manager = (ClipboardManager) Objects.requireNonNull(getActivity()).
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the displayed result text, not the parsed number.
                    clipData = ClipData.newPlainText("Label", tv_result.getText().toString().trim());
                    manager.setPrimaryClip(clipData);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Reads this type's rows from the database on each call and replaces the shared list's
     * contents.
     */
    private void setData(LinearLayout ll_no_data, NestedScrollView scrollView) {
        List<HistoryTable> historyTables =
                SQLite.select().from(HistoryTable.class).where(HistoryTable_Table.type.eq("Octal")).queryList();
        list.clear();
        list.addAll(historyTables);
        // Reverses the order the query returned, so its last row appears first.
        Collections.reverse(list);
        adapter.notifyDataSetChanged();
        // Shows the empty placeholder when there are no rows and the scrolling list otherwise.
        if (list == null || list.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }
}
