/*
 * Shows a search box above a list of past keywords, which are kept as one string in SPHelper under
 * history. Typing swaps the cancel view for the search view. Searching appends the trimmed keyword
 * to the stored string and opens the result screen with it, a tap on a past entry reopens that
 * keyword, and clearing empties the string. getHistory rebuilds the shown list from the stored
 * string after each change.
 */
package com.evlalia.zizaihua.person.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalia.zizaihua.R;
import com.evlalia.zizaihua.base.YellowActivity;
import com.evlalia.zizaihua.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends YellowActivity {


    @Bind(R.id.recent_search)
    ListView recentSearch;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_bt)
    TextView searchBt;
    @Bind(R.id.clear_history)
    TextView clearHistory;
    @Bind(R.id.search_cancel)
    TextView searchCancel;

    ArrayAdapter adapter;

    /**
     * The adapter wraps this same list, so getHistory clears and refills it in place instead of
     * replacing it, and a clicked row's position is also its index here.
     */
    private List<String> history = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setVisibility(View.GONE);
        setNaContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows cancel and hides search; any text, even only spaces, does the
                // reverse.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchCancel.setVisibility(View.VISIBLE);
                    searchBt.setVisibility(View.GONE);
                } else {
                    searchCancel.setVisibility(View.GONE);
                    searchBt.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, history);
        recentSearch.setAdapter(adapter);
        getHistory();
        recentSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, SearchResultActivity.class);
                // The keyword goes in the extra tiao, and this screen finishes so that back does
                // not return to it.
                intent.putExtra("tiao", history.get(i));
                startActivity(intent);
                finish();
            }
        });
    }

    public void getHistory() {
        // entries are stored joined by "##"
        String historyStr = SPHelper.getString(this, "history");
        history.clear();
        // For example, "red##blue##" gives "red" and "blue"; split drops the trailing empty piece.
        // A stored "" gives one empty piece, skipped below. Duplicates are kept, oldest first.
        String[] entries = historyStr.split("##");
        for (String entry : entries) {
            if (!TextUtils.isEmpty(entry)) {
                history.add(entry);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.search_bt, R.id.search_cancel, R.id.clear_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                // searchBt's own label must be non-empty first; only then is the trimmed keyword
                // checked.
                if (!TextUtils.isEmpty(searchBt.getText().toString())) {
                    if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                        toast("未输入关键字！");
                    } else {

                        String oldStr = SPHelper.getString(this, "history");
                        // For example, stored red## and typed " blue " become red##blue##. A
                        // keyword that itself contains ## is read back as separate entries.
                        SPHelper.putString(this, "history", oldStr + searchEt.getText().toString().trim() + "##");
                        getHistory();
                        Intent intent = new Intent();
                        intent.setClass(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("tiao", searchEt.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    }
                }

                break;
            case R.id.search_cancel:
                finish();
                break;
            case R.id.clear_history:
                // Storing an empty string makes getHistory produce an empty list and refresh the
                // shown rows.
                SPHelper.putString(this, "history", "");
                getHistory();
                break;
        }
    }
}
