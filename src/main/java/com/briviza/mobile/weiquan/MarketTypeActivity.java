/*
 * Shows market categories in a grid and opens MarketGridActivity for the one tapped. onCreate sets
 * up views, shows the list read from "market_type.data", then requests fresh types through the
 * shared queue with a MarketTypeListener. showTypes shows the grid for a non-empty list and the
 * empty state otherwise.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.MarketTypeAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketType;
import com.briviza.mobile.weiquan.request.MarketTypeRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class MarketTypeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener
{
	private UIToolBar toolBar;
	private GridView gridView;
	/**
	 * Package-private, so other classes in this package can reach it.
	 */
	EmptyView emptyView;
	private MarketTypeAdapter typeAdapter;

	private com.android.volley.toolbox.TaskQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_market_type_layout);
		initViews();
		requestQueue = RequestManager.getInstance().getRequestQueue();
		// The cached list is shown first, then refreshed from the network.
		// An empty or null list shows the empty state.
		showTypes((List<MarketType>) AppUtils.readObject("market_type.data"));
		loadTypes();
	}

	final void showTypes(List<MarketType> types)
	{
		if (types != null && types.size() > 0)
		{
			typeAdapter.setItems(types);
			typeAdapter.notifyDataSetChanged();
			emptyView.showContent();
		}
		else
		{
			emptyView.showEmpty();
		}
	}

	private void initViews()
	{
		toolBar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolBar.setTitle(R.string.weiquan_sale_category);
		toolBar.setOnPostClickListener(this);
		gridView = (GridView) findViewById(R.id.weiquan_gridview);
		gridView.setOnItemClickListener(this);
		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);
		typeAdapter = new MarketTypeAdapter(this);
		gridView.setAdapter(typeAdapter);
		emptyView.setAdapter(typeAdapter);
	}

	private void loadTypes()
	{
		// The loading state is shown before every request, including retries from onClick.
		emptyView.showLoading();
		String userId = AppContext.getInstance().getLoginUserId();
		requestQueue.add(new MarketTypeRequest(userId), new MarketTypeListener(this));
	}

	@Override
	public void onClick(View v)
	{
		// Any click except the toolbar's right button, such as on the empty or error view, asks
		// for the types again; the right button itself does nothing here.
		if (v.getId() != R.id.weiquan_titlebar_rightbtn)
		{
			loadTypes();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		MarketType type = (MarketType) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, MarketGridActivity.class);
		// MarketGridActivity reads this id for its requests and for the key of its stored list.
		intent.putExtra("market_type_id", type.getId());
		startActivity(intent);
	}
}
