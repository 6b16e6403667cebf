/*
 * Shows nearby contacts or companies as clustered map markers around a name card's address.
 * onCreate binds the layout and runs init, which turns the card's address into latitude and
 * longitude, and then requests the map. onMapReady builds the cluster manager, wires the map
 * listeners and loads markers for the card location through the view model. Results arrive as
 * LiveData and are drawn by the marker methods, which also keep the last result for the list
 * screen opened from the header's option button. In mode 2 every map tap clears the map and
 * searches around the tapped point instead.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.viewmodel.LocationViewModel;
import com.melrorio.nameq.databinding.MapBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.MarkerItem;
import com.melrorio.nameq.objects.api.CompanyLocation;
import com.melrorio.nameq.objects.api.PersonalLocation;
import com.melrorio.nameq.repository.LocationRepository;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the OnMapReady callback and the ClusterManager listener interface for MarkerItem; clusterManager is only
 * created in onMapReady, so every method that uses it must run after the map is ready.
 */
public class GoogleMapActivity extends BaseActivity implements OnMapReadyCallback, ClusterManager.OnClusterItemInfoWindowClickListener<MarkerItem> {
    private static final String TAG = GoogleMapActivity.class.getSimpleName();

    private MapBinding binding;
    private LocationViewModel viewModel;

    // mode 1: 명함 모드
    // mode 2: 기업 검색 모드, 구글 맵을 클릭할 때 마다 마커 갱신 및 주변 기업 목록 갱신
    private int mode = 1;

    MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();

    /**
     * Filled from the first geocoded address in init, and they stay 0 when geocoding fails.
     * moveToCardAddress centres the map on them.
     */
    private double latitude = 0.;
    private double longitude = 0.;

    private ClusterManager<MarkerItem> clusterManager;

    /**
     * Called from onMapReady and again after each mode-2 tap clears the map. clusterManager must
     * already exist, because this method registers it as a map listener.
     */
    @SuppressLint("MissingPermission")
    private void setupMapUi(GoogleMap map) {
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);

        map.setOnInfoWindowClickListener(clusterManager);
        map.setOnCameraIdleListener(clusterManager);

        // A map holds one camera-idle listener, so this lambda takes the place of the one set just
        // above. It still reaches clusterManager.onCameraIdle through zoomToMarkers, so clusters
        // are recomputed whenever the camera stops.
        map.setOnCameraIdleListener(() -> {
            zoomToMarkers(map);
        });
    }

    /**
     * Runs on every camera stop. It walks the items held by the cluster algorithm, then hands the
     * idle event to clusterManager so markers are re-clustered for the new zoom.
     */
    private void zoomToMarkers(GoogleMap map) {
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;

        for (MarkerItem item : clusterManager.getAlgorithm().getItems()) {
            bounds.including(item.getPosition());
        }

        clusterManager.onCameraIdle();
    }

    /**
     * Used for mode-2 tap searches. It stores the result for openMarkerList even when the request
     * failed. Only on success does it draw a 1000-metre circle at the searched point, add the
     * companies, title the header with the server's totalCount and re-cluster.
     */
    private void showCompanyMarkers(GoogleMap map, LatLng latLng, ApiResult result) {
        this.result = result;

        if (result.result) {
            CircleOptions circle = new CircleOptions()
                    .center(latLng)
                    .radius(1e3)
                    .strokeColor(Color.parseColor("#112233AA"))
                    .fillColor(Color.parseColor("#112233AA"))
                    ;

            map.addCircle(circle);

            ApiResult.ResultCompanyLocation aResult = (ApiResult.ResultCompanyLocation) result;
            for (CompanyLocation data : aResult.data) {
                MarkerItem item = new MarkerItem(data);
                // Items whose type is -1 are left off the map, so the header count can exceed the
                // markers shown. For example, totalCount 12 with two such entries shows 12 in the
                // title but 10 markers.
                if (item.type != -1) {
                    clusterManager.addItem(item);
                }
            }

            binding.header.setTitle(String.format("주변 기업(%d)", aResult.totalCount));
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

            // The addItem calls above don't redraw anything on their own; cluster() renders the
            // new markers.
            clusterManager.cluster();
        }
    }
    
    /**
     * Draws the first load around the card address. Unlike showCompanyMarkers, it keeps the result
     * only on success. It picks the result subtype from mode: mode 1 expects a personal-location
     * result and any other mode a company-location result.
     */
    private void showLocationMarkers(GoogleMap map, LatLng latLng, ApiResult result) {
        if (result.result) {

            this.result = result;

            CircleOptions circle = new CircleOptions()
                    .center(latLng)
                    .radius(1e3)
                    .strokeColor(Color.parseColor("#112233AA"))
                    .fillColor(Color.parseColor("#112233AA"))
                    ;

            map.addCircle(circle);

            if (mode == 1) {
                ApiResult.ResultPersonalLocation aResult = (ApiResult.ResultPersonalLocation) result;
                for (PersonalLocation data : aResult.data) {
                    MarkerItem item = new MarkerItem(data);
                    if (item.type != -1) {
                        clusterManager.addItem(item);
                    }
                }

                binding.header.setTitle(String.format("주변 인맥(%d)", aResult.totalCount));
            } else {
                ApiResult.ResultCompanyLocation aResult = (ApiResult.ResultCompanyLocation) result;
                for (CompanyLocation data : aResult.data) {
                    MarkerItem item = new MarkerItem(data);
                    if (item.type != -1) {
                        clusterManager.addItem(item);
                    }
                }
                binding.header.setTitle(String.format("주변 기업(%d)", aResult.totalCount));
            }

            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

            clusterManager.cluster();
        }
    }

    /**
     * Moves the camera to the tapped point and asks reverseGeocode for that point.
     * showCompanyMarkers then draws the returned result with the same latLng.
     */
    private void searchLocationAt(GoogleMap map, LatLng latLng) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        // mode가 2(주변 기업 모드)일 때는 무조건 위치 기반으로 검색한다.
        viewModel.reverseGeocode(latLng).observe(this, result -> {
            showCompanyMarkers(map, latLng, result);
        });
    }

    /**
     * Used when the name_card extra is missing or its address can't be geocoded. The toast is
     * shown before the activity closes.
     */
    private void finishWithAddressError() {
        showToast("주소 정보를 확인할 수 없습니다.");
        finish();
    }

    /**
     * Opens MapListActivity with the current mode and the last stored result's data under
     * "object". With no stored result or an empty list it only shows a toast. The cast follows
     * mode, the same way showLocationMarkers chose the subtype.
     */
    private void openMarkerList() {
        Intent intent = new Intent(this, MapListActivity.class);
        intent.putExtra("mode", mode);

        ArrayList object;

        if (this.result == null) {
            showToast("목록이 존재하지 않습니다.");
            return;
        }

        if (mode == 1) {
            ApiResult.ResultPersonalLocation result = (ApiResult.ResultPersonalLocation) this.result;
            if (result.data.size() < 1) {
                showToast("목록이 존재하지 않습니다.");
                return;
            }
            object = new ArrayList<PersonalLocation>();
            object.addAll(result.data);
        } else {
            ApiResult.ResultCompanyLocation result = (ApiResult.ResultCompanyLocation) this.result;
            if (result.data.size() < 1) {
                showToast("목록이 존재하지 않습니다.");
                return;
            }
            object = new ArrayList<CompanyLocation>();
            object.addAll(result.data);
        }
        intent.putParcelableArrayListExtra("object", object);
        startActivity(intent);

    }

    private void moveToCardAddress(GoogleMap map) {
        LatLng latLng = new LatLng(latitude, longitude);

        // The camera jumps to zoom 13 at the card's coordinates, then animates in to 14.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        // Mode 1 asks searchAddresses and mode 2 asks reverseGeocode. For any other mode, the
        // LiveData created above is observed but never emits, so nothing is drawn.
        switch (mode) {
            case 1:
                liveData = viewModel.searchAddresses(latLng);
                break;
            case 2:
                liveData = viewModel.reverseGeocode(latLng);
                break;
        }

        liveData.observe(this, result -> {
            showLocationMarkers(map, latLng, result);
        });
    }

    /**
     * Must run after the binding exists, since it wires the header buttons. mode is read only when
     * a name_card extra is present and defaults to 1.
     */
    private void init() {
        LocationRepository repository = LocationRepository.getInstance(this);
        LocationViewModel.Factory factory = new LocationViewModel.Factory(repository);

        viewModel = new ViewModelProvider(this, factory).get(LocationViewModel.class);

        if (getIntent().hasExtra("name_card")) {
            this.mode = getIntent().getIntExtra("mode", 1);

            NameCard nameCard = getIntent().getParcelableExtra("name_card");
            try {
                // Only the first address is used. An empty list makes get(0) throw, and that is
                // caught like any geocoding failure: logged, then the activity is finished.
                List<Address> list = viewModel.geocode(nameCard.address);
                latitude = list.get(0).getLatitude();
                longitude = list.get(0).getLongitude();
            } catch (Exception exception) {
                AppLogger.logException(exception);
                finishWithAddressError();
            }

            binding.header.setOnBackButtonClickListener(view -> finishNoAnimation());
            binding.header.setOnOptionButtonClickListener(view -> openMarkerList());
        } else {
            finishWithAddressError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_map);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // init runs before the map is requested, so mode and the coordinates are set by the time
        // onMapReady calls moveToCardAddress.
        init();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Copies each item's title and snippet onto its marker options before the default rendering.
     * This gives the info window text to show, and clicks on that window reach
     * onClusterItemInfoWindowClick.
     */
    private class MarkerRenderer extends DefaultClusterRenderer<MarkerItem> {

        public MarkerRenderer(Context context, GoogleMap map, ClusterManager<MarkerItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(MarkerItem item, MarkerOptions markerOptions) {
            markerOptions.title(item.getTitle());
            markerOptions.snippet(item.getSnippet());
            super.onBeforeClusterItemRendered(item, markerOptions);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The cluster manager is built first because setupMapUi registers it as a map listener and
        // the marker methods add items to it.
        clusterManager = new ClusterManager<>(this, map);
        MarkerRenderer view = new MarkerRenderer(this, map, clusterManager);
        clusterManager.setRenderer(view);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);

        setupMapUi(map);

        moveToCardAddress(map);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only mode 2 reacts to taps. It removes all cluster items and everything drawn,
                // including the earlier circle, reapplies the UI setup, then searches around the
                // tapped point.
                if (mode == 2) {
                    clusterManager.clearItems();
                    map.clear();

                    setupMapUi(map);

                    searchLocationAt(map, latLng);
                }
            }
        });
    }

    /**
     * Written by both marker methods and read by openMarkerList, which casts it according to mode.
     */
    private ApiResult result;
    @Override
    public void onClusterItemInfoWindowClick(MarkerItem markerItem) {
        Intent intent;
        switch (mode) {
            case 1:
                intent = new Intent(this, NameCardDetailActivity.class);
                intent.putExtra("PersonalLocation", "PersonalLocation");
                intent.putExtra("type",  markerItem.type);
                intent.putExtra("uid",  markerItem.uid);
                break;

            case 2:
                intent = new Intent(this, SearchCompanyInfoActivity.class);
                intent.putExtra("company", markerItem.title);
                intent.putExtra("address", markerItem.address);
                break;

            default:
                return;
        }
        startActivity(intent);
    }
}
