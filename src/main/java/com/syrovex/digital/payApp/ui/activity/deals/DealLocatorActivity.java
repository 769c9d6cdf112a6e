/*
 * Shows one deal location as a marker on a Google map and can send that location to Google Maps
 * for directions. onCreate requests the map, reads the coordinates and name from the intent
 * extras, and wires the header and explore buttons to onClick. onMapReady later places the marker
 * from those stored strings and centres the camera on it.
 */
package com.syrovex.digital.payApp.ui.activity.deals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.app.listener.BaseView;

public class DealLocatorActivity extends BaseActivity implements SensitiveParams,
		BaseView, ViewEventListener, OnMapReadyCallback, View.OnClickListener {
	private GoogleMap map;
	private String latitude;
	private String longitude;
	private String dealName;


	private TextView titleView;
	private ImageButton backButton;
	private ImageButton closeButton;
	private Button exploreButton;

	private String logTag = getClass().getSimpleName() + ": ";

	/**
	 * Returns the same close-and-reload extras as the other deal screens, but writes no
	 * preferences.
	 */
	private void closeWithResult() {
		Intent intent = new Intent();
		intent.putExtra("ac_st_name", "ac_close");
		intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void initToolbar() {
		titleView.setText(getString(R.string.deals_title));
		// The close button is hidden, leaving back as the visible way out; onClick still handles
		// both ids.
		closeButton.setVisibility(View.GONE);
	}

	/**
	 * Builds a Google Maps directions address with api=1 and the destination as "lat,lon"; the
	 * empty path segment gives the path a trailing slash. Example: latitude "6.9" and longitude
	 * "79.8" give destination 6.9,79.8. The ACTION_VIEW intent lets the system choose the app that
	 * opens it.
	 */
	private void openDirections() {
		double lat = Double.valueOf(latitude);
		double lon = Double.valueOf(longitude);
		Uri.Builder directionsBuilder = new Uri.Builder()
				.scheme("https")
				.authority("www.google.com")
				.appendPath("maps")
				.appendPath("dir")
				.appendPath("")
				.appendQueryParameter("api", "1")
				.appendQueryParameter("destination", lat + "," + lon);
		String getUrl = directionsBuilder.build().toString();
		Logger.log("I", "Deal Directions " + getUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getUrl));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_deals_map_explore:
				openDirections();
				break;
			case R.id.img_btn_nav_close:
			case R.id.img_btn_nav_back:
				closeWithResult();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deals_map);
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);

		Intent intent = getIntent();
		// With no extras at all, latitude, longitude and dealName stay null.
		if (intent.getExtras() != null) {
			latitude = intent.getExtras().getString("selected_deal_latitude");
			longitude = intent.getExtras().getString("selected_deal_longitude");
			dealName = intent.getExtras().getString("selected_deal_name");
		}

		titleView = findViewById(R.id.tv_nav_title);
		backButton = findViewById(R.id.img_btn_nav_back);
		closeButton = findViewById(R.id.img_btn_nav_close);
		exploreButton = findViewById(R.id.btn_deals_map_explore);

		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		exploreButton.setOnClickListener(this);

		initToolbar();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		// Both strings must be numeric, because Double.valueOf throws on a null or non-numeric
		// value.
		double lat = Double.valueOf(latitude);
		double lon = Double.valueOf(longitude);
		LatLng point = new LatLng(lat, lon);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(point);
		markerOptions.title(dealName);
		map.addMarker(markerOptions);
		// Center the map on the deal location at zoom level 13
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 13.0f));
	}

	@Override
	public void onSelected(Object item) {

	}

	@Override
	public void onTouchAction(View view, MotionEvent event, String message) {

	}

	@Override
	public void onUpdated(Object item, String message) {

	}

	@Override
	public void onCancelled() {

	}

	@Override
	public void onRemoved(Object item) {

	}
}
