/*
 * Converts a decimal integer typed by the user into hexadecimal digits, and keeps every accepted
 * input as a HistoryTable row of type "Hexadecimal". Pressing Done on the keyboard and tapping an
 * item in the history popup both go through conversion, which parses, saves, shows the result and
 * offers a clipboard copy. The popup shares the list field with its adapter: setData refills that
 * list in place from the database, reversed, so the adapter must exist before setData runs.
 * Clearing deletes only this screen's rows.
 */
package com.cyvivex.scaleconversion.fragment;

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

/**
 * 十六进制类型转换
 */
public class HexadecimalFragment extends Fragment {
    /**
     * Root view set in onCreateView; initView reads its child views from it, so it must be
     * assigned first.
     */
    private View view;
    private TextView tv_show_history;
    private TextView tv_result;
    private ClipboardManager manager;
    private ClipData clipData;
    private EditText et_num;
    private PopupWindow pop;
    /**
     * The adapter holds this same instance, so setData changes it in place rather than replacing
     * it.
     */
    private List<HistoryTable> list = new ArrayList<>();
    private ScaleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hexadecimal, container, false);
        initView();
        return view;
    }

    private void initView() {
        tv_show_history = view.findViewById(R.id.tv_show_history);
        tv_result = view.findViewById(R.id.tv_result);
        et_num = view.findViewById(R.id.et_num);

        tv_show_history.setOnClickListener(view -> {
            initpop();
        });

        et_num.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action converts; returning false leaves the editor's own handling of
            // the action to run.
            if (actionId== EditorInfo.IME_ACTION_DONE) {
                // Trimmed so surrounding spaces don't make parseInt reject the text.
                String num = et_num.getText().toString().trim();
                conversion(num);
            }
            return false;
        });
        view.findViewById(R.id.iv_about).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
    }

    private void initpop() {
        ColorDrawable cd = new ColorDrawable(getContext().getResources().getColor(R.color.white));
        View popView = View.inflate(getContext(), R.layout.popwindow, null);
        // The last argument makes the popup focusable; with setOutsideTouchable and a background,
        // a tap outside dismisses it.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(cd);
        RecyclerView rl_history = popView.findViewById(R.id.rl_history);
        TextView tv_clear_all_history = popView.findViewById(R.id.tv_clear_all_history);
        LinearLayout ll_no_data = popView.findViewById(R.id.ll_no_data);
        NestedScrollView scrollView = popView.findViewById(R.id.scrollView);
        rl_history.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new popup and adapter are built on each open, and the adapter field is replaced so
        // setData notifies the one now on screen.
        adapter = new ScaleAdapter(R.layout.item_history, list);
        rl_history.setAdapter(adapter);
        // Must follow adapter creation, since setData calls adapter.notifyDataSetChanged.
        setData(ll_no_data, scrollView);
        tv_clear_all_history.setOnClickListener(v -> {
            // Deletes only rows whose type is "Hexadecimal", so the other screens keep their
            // history.
            SQLite.delete()
                    .from(HistoryTable.class)
                    .where(HistoryTable_Table.type.eq("Hexadecimal"))
                    .query();
            setData(ll_no_data, scrollView);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the reversed list the adapter displays, so it points at the tapped
            // entry.
            String s = list.get(position).getHistory();
            // conversion saves the text again as a new row, so a picked entry appears once more
            // the next time the history opens.
            conversion(s);
            et_num.setText(list.get(position).getHistory());
            et_num.setSelection(et_num.length());
            pop.dismiss();
        });
        pop.showAsDropDown(tv_show_history);
    }

    /**
     * Saves s as a Hexadecimal history row, then shows its hex form and offers to copy it. The
     * input is read as decimal. The row is saved once parseInt accepts s, so text that parseInt
     * rejects is not stored, and a toast shows instead of the result and the dialog.
     */
    private void conversion(String s) {
        HistoryTable history = new HistoryTable();
        history.setHistory(s);
        history.setType("Hexadecimal");
        int ret;
        try {
            ret = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when parsing succeeded, so only valid numbers enter the history.
        history.save();
        // Lowercase digits, two's complement for negatives: 255 gives "ff", while -1 gives
        // "ffffffff".
        String str = Integer.toHexString(ret);
        tv_result.setText(str);
        // The positive button copies whatever tv_result shows at tap time; the negative button
        // only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext())//在activity中时getContext()换成this
                .setMessage("转换成功,是否复制到粘贴板?")
                .setTitle("提示")
                .setPositiveButton("确定",//添加确定按钮
                        (dialog2, which) -> {
                            //获取剪贴板管理器：
                            manager = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            clipData = ClipData.newPlainText("Label", tv_result.getText().toString().trim());
                            // 将ClipData内容放到系统剪贴板里。
                            manager.setPrimaryClip(clipData);
                            Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();

                        }).setNegativeButton("取消", null).create();
        dialog.show();
    }

    private void setData(LinearLayout ll_no_data, NestedScrollView scrollView) {
        // Fetches every "Hexadecimal" row; the reverse below puts the last row returned at the
        // top.
        List<HistoryTable> history = SQLite.select()
                .from(HistoryTable.class)
                .where(HistoryTable_Table.type.eq("Hexadecimal"))
                .queryList();
        list.clear();
        list.addAll(history);
        Collections.reverse(list);
        adapter.notifyDataSetChanged();
        // list is the field created with the fragment, so only the size test decides here: an
        // empty result shows the ll_no_data placeholder in place of the scroll view.
        if (list==null||list.size()==0){
            ll_no_data.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }else {
            ll_no_data.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }
}
