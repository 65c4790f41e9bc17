/*
 * Runs the mall search screen, where a typed keyword opens the product list and then closes this
 * screen. Past keywords are kept in a newest-first list, read as JSON from the activity's private
 * preferences in onCreate. The list is written back after every change and shown as tappable views
 * in a flow layout. Hot words are requested once in onCreate, and the response goes to a callback
 * that holds this activity.
 */
package com.veltabex.minshengok.mall.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.google.gson.Gson;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.MallApiRequests;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class MallSearchActivity extends BaseActivity {

	@Bind(R.id.back)
	ImageButton				back;
	@Bind(R.id.iv_search)
	ImageView				ivSearch;
	@Bind(R.id.et_search)
	EditText				etSearch;

	@Bind(R.id.top_box)
	RelativeLayout			topBox;
	@Bind(R.id.search_history_layout)
	FlowLayout				searchHistoryLayout;
	@Bind(R.id.search_no_history)
	TextView				searchNoHistory;
	@Bind(R.id.search_clear_history)
	TextView				searchClearHistory;
	@Bind(R.id.search_hotword_label)
	TextView				searchHotwordLabel;
	@Bind(R.id.search_hotword_layout)
	FlowLayout				searchHotwordLayout;

	LayoutInflater			inflater;
	SharedPreferences		preferences;
	/**
	 * One listener instance is set on every history view that createHistoryView builds.
	 */
	View.OnClickListener	historyClickListener;

	/**
	 * Keywords, newest first: index 0 is the most recent search.
	 */
	private List<String>	history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_search);
		ButterKnife.bind(this);
		this.inflater = getLayoutInflater();
		this.preferences = getPreferences(MODE_PRIVATE);
		// History must be loaded before refreshHistoryViews, which reads this list to decide what
		// is visible.
		this.history = this.loadHistory();
		this.refreshHistoryViews();
		this.etSearch.setOnEditorActionListener(new MallSearchEditorActionListener(this));
		this.historyClickListener = new MallSearchHotKeyListener(this);
		this.loadHotwords();
	}

	private void refreshHistoryViews() {
		if (this.history.isEmpty()) {
			this.searchNoHistory.setVisibility(View.VISIBLE);
			this.searchHistoryLayout.setVisibility(View.GONE);
			this.searchClearHistory.setVisibility(View.GONE);
		} else {
			this.searchNoHistory.setVisibility(View.GONE);
			this.searchHistoryLayout.setVisibility(View.VISIBLE);
			this.searchClearHistory.setVisibility(View.VISIBLE);
			// This only appends views and never removes old ones, so any caller that rebuilds the
			// list must empty searchHistoryLayout first, as clearSearchHistory does.
			for (String key : this.history) {
				View v = this.createHistoryView(key);
				this.searchHistoryLayout.addView(v);
			}
		}
	}

	@OnClick(R.id.iv_search)
	public void search() {
		// Surrounding whitespace is trimmed, so input made only of spaces counts as empty and
		// shows the toast instead of searching.
		String kw = this.etSearch.getText().toString().trim();
		if (kw.isEmpty()) {
			ToastUtil.showToast(this, "搜索内容不能为空");
		} else {
			// The keyword is recorded and saved before the product list opens and this screen
			// finishes.
			this.addHistory(kw);
			MallNavigator.startProductListByKeyword(this, kw);
			finish();
		}
	}

	@OnClick(R.id.search_clear_history)
	public void clearSearchHistory() {
		this.history.clear();
		this.saveHistory();
		// Old views are removed first because refreshHistoryViews only appends. With the list now
		// empty, it shows the no-history text and hides the layout and the clear button.
		this.searchHistoryLayout.removeAllViews();
		this.refreshHistoryViews();
	}

	public void addHistory(String kw) {
		// A repeated keyword moves to the front instead of appearing twice. For example, with
		// history ["tea", "rice"], adding "rice" gives ["rice", "tea"]. The list has no size
		// limit.
		if (this.history.contains(kw)) {
			this.history.remove(kw);
		}
		this.history.add(0, kw);
		this.saveHistory();
	}

	public void saveHistory() {
		Gson gson = new Gson();
		Type type = new MallSearchHistoryTypeToken(this).getType();
		String historyJSON = gson.toJson(this.history, type);
		// The whole list is stored as one JSON string under the key "history". apply writes
		// asynchronously, so this call does not wait for the disk.
		this.preferences.edit().putString("history", historyJSON).apply();
	}

	public List<String> loadHistory() {
		String json = this.preferences.getString("history", null);
		// When nothing is stored, as on first launch, a new empty mutable list is returned so that
		// later add and clear calls work.
		if (json != null) {
			Gson gson = new Gson();
			Type type = new MallSearchKeywordTypeToken(this).getType();
			return gson.fromJson(json, type);
		} else {
			return new ArrayList<String>();
		}

	}

	public View createHistoryView(String key) {
		// The flow layout is passed as parent only to supply layout params; with attachToRoot
		// false the view is not added here, and the caller adds it.
		TextView v = (TextView) this.inflater.inflate(R.layout.pl_filter_item_values, this.searchHistoryLayout, false);
		v.setText(key);
		v.setOnClickListener(this.historyClickListener);
		return v;
	}

	public void loadHotwords() {
		RequestManager.forTag(this).newGsonRequest(MallApiRequests.getHotKeys(), new MallSearchHotKeysCallback(this));
	}

}
