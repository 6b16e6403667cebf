/*
 * A fragment that shows the company linked to a customer. On view creation it loads that company
 * through CompanyInfoViewModel, fills the bound form and asks the map for a marker at the company
 * address. If no company is linked or found, it offers a dialog that opens
 * SearchCompanyInfoActivity for a result. onActivityResult then saves the chosen company to the
 * customer and shows it. The `company` field is the shared state: showCompanyInfo and setCompany
 * write it, while onMapReady and openCompanyDetail read it.
 */
package com.melrorio.nameq.activities.customer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity
import com.melrorio.nameq.activities.enterprise.viewmodel.CompanyInfoViewModel
import com.melrorio.nameq.activities.enterprise.viewmodel.CompanyInfoViewModel.CompanyInfoViewModelFactory
import com.melrorio.nameq.base2.BaseFragment
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.AppUtils
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.CustomerFormBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.objects.api.Company
import com.melrorio.nameq.objects.api.Customer
import com.melrorio.nameq.repository.CompanyApi
import com.melrorio.nameq.v3.webview.CompanyDetailWebViewActivity3
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale

class CompanyPresenter(private val customer: Customer) : BaseFragment(), OnMapReadyCallback {
    /**
     * Ties the startActivityForResult call in showSearchDialog to the check in onActivityResult.
     * The parameter there shadows this field, so the check reads this.requestCode.
     */
    private val requestCode = 100
    private var viewModel: CompanyInfoViewModel? = null
    private lateinit var binding: CustomerFormBinding
    private lateinit var mapFragment: SupportMapFragment
    private var company: Company? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, because the fragment manager attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_company, null, false)
        binding.setViewModel(this)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // init runs before mapFragment is assigned below. Its observers use viewLifecycleOwner and
        // are not called until the view is started, so mapFragment is set by the time
        // getMapFragment is reached.
        init();

        // The layout must hold a SupportMapFragment under R.id.mapView, or this cast throws.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the Company stored as a Serializable under the key "company".
                company = intent!!.getSerializableExtra("company") as Company?
                try {
                    // Saves the pick against customer.uid, sending an empty string when bz_ins_no
                    // is null. The server's message is shown as a toast whenever it arrives.
                    // Exceptions thrown inside this try are only logged.
                    viewModel!!.updateCustomerCompany(
                        customer.uid,
                        company!!.cmp_cd,
                        company!!.bz_ins_no ?: "",
                        company!!.estab_ymd
                    )
                        .observe(viewLifecycleOwner) { result ->
                            this.showToast(result.msg)

                        }

                    // The form is updated at once, without waiting for the server result.
                    showCompanyInfo(company);
                } catch (e: Exception) {
                    AppLogger.logException(e);
                }

            }
        }
    }

    private fun init() {
        val modelFactory: CompanyInfoViewModelFactory =
            CompanyInfoViewModelFactory(CompanyApi.getInstance())
        viewModel = ViewModelProvider(this, modelFactory)[CompanyInfoViewModel::class.java]
        // A cmpCd above zero means the customer is already linked to a company. Zero or below goes
        // straight to the search dialog.
        if (customer.cmpCd > 0) {
            val obsGetCompanyInfo = viewModel!!.getCompany(customer.cmpCd)
            obsGetCompanyInfo.observe(viewLifecycleOwner) { list ->
                if (list.result && list.list.size > 0) {
                    setCompany(list.list[0])

                    showCompanyInfo(getCompany2())
                    // Requested only after the company is set, because onMapReady returns early
                    // when company is null.
                    getMapFragment().getMapAsync(this)

                } else
                    showSearchDialog()
            }
        } else {
            showSearchDialog()
        }
    }

    /**
     * k must not be null, because the !! below throws. Each text view is written only when its
     * value is present, so otherwise the layout's existing text stays.
     */
    private fun showCompanyInfo(k: Company?) {
        this.company = k;
        binding.loCompanyInfo.visibility = View.VISIBLE;
        binding.loNoResult.visibility = View.GONE;

        binding.tvCompany.text = k!!.cmp_nm;

        if (k.mgr_nm != null) {
            // Several managers are comma separated; the last one is shown
            if (k.mgr_nm.contains(",")) {
                // For example, "Kim,Lee" shows "Lee".
                val names = k.mgr_nm.split(",").toTypedArray();
                binding.tvCeo.text = names[names.size - 1];
            } else {
                binding.tvCeo.text = k.mgr_nm;
            }

        }
        if (k.corp_ins_no != null && k.corp_ins_no.length > 5) {
            binding.tvCertNum.text = k.bz_ins_no;
        }

        if (StringUtils.hasValue(k.ind_nm)) {
            binding.tvBType.text = k.ind_nm;
        }

        if (StringUtils.hasValue(k.n_addr)) {
            binding.tvAddress.text = k.n_addr;
        }

        if (StringUtils.hasValue(k.tel)) {

            // Formats the stored digits with the platform's phone number rules.
            binding.tvTel.text = PhoneNumberUtils.formatNumber(k.tel)
        }
        if (StringUtils.hasValue(k.emp_no)) {
            // For example, emp_no "120" is shown as "120명".
            binding.tvEmployee.text = String.format("%s명", k.emp_no)
        }
        // For example, "19990315" becomes 1999, 03 and 15. A six-character value yields an empty
        // day.
        if (k.estab_ymd != null && k.estab_ymd.length >= 6) {
            // estab_ymd is yyyyMMdd
            binding.tvBDate.text = String.format(
                "%s년 %s월 %s일",
                k.estab_ymd.substring(0, 4),
                k.estab_ymd.substring(4, 6),
                k.estab_ymd.substring(6)
            )
        }
    }

    private fun showSearchDialog() {
        // The search is offered only when the customer has a company name. Otherwise a toast is
        // shown.
        if (StringUtils.hasValue(customer.company)) {
            val builder = ConfirmDialog.ConfirmDialogBuilder(requireContext())
                .setTitle(customer.company)
                .setMessage("기업을 검색하면 정보를 확인할 수 있습니다.")
                .setPositiveText("검색")
                .setCancelable2(true)

            val dialog = builder.build()
            dialog.setOnButtonClickListener { dialogInterface, i ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    val intent = Intent(context, SearchCompanyInfoActivity::class.java)
                    intent.putExtra(
                        "company",
                        AppUtils.stripCompanySuffix(customer.company)
                    )
                    intent.putExtra("mode", 1)
                    startActivityForResult(intent, requestCode)
                }
            }
            dialog.show()

        } else
            showToast("기업명이 올바르지 않습니다.");

    }

    /**
     * Geocodes the company's n_addr, centres the camera at zoom 17 and adds a marker titled with
     * the name and the shown CEO. It returns only when the marker was added. Every other path,
     * including no company or no geocode hit, hides the map layout.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (company != null) {
            val location = geocodeAddress(company!!.n_addr)
            if (location != null) {
                val coordinate = LatLng(location.latitude, location.longitude)

                val markerOptions = MarkerOptions().position(coordinate)
                    .title(company!!.cmp_nm + " , " + binding.tvCeo.text)

                googleMap.moveCamera(CameraUpdateFactory.newLatLng(coordinate))
                googleMap.moveCamera(CameraUpdateFactory.zoomTo(17f))
                val marker = googleMap.addMarker(markerOptions)
                if (marker != null) {
                    return
                }
            }
        }
        Log.d(TAG, "onMapReady: 정보 없음")
        binding.maplayout.visibility = View.GONE
    }

    /**
     * Returns the first Geocoder match for the address, or null. A null address or an empty result
     * list throws inside the try, is logged, and leaves location null.
     */
    fun geocodeAddress(address: String?): Address? {
        var location: Address? = null
        try {
            val geocoder = Geocoder(requireContext(), Locale.KOREA)
            val addressList = geocoder.getFromLocationName(address!!, 1)!!
            AppLogger.logDebug(
                TAG, "getLocation (lat : %f, lon : %f)",
                addressList[0].latitude, addressList[0].longitude
            )
            location = addressList[0]
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        return location
    }

    fun getCompany2(): Company? {
        return this.company
    }

    fun getMapFragment(): SupportMapFragment {
        return this.mapFragment
    }

    fun openCompanyDetail(view: View?) {
        if (company != null) {
            // The string resource is a format pattern filled with cmp_cd. The detail screen opens
            // in CompanyDetailWebViewActivity3, and nothing happens when company is null.
            val url = String.format(resources.getString(R.string.url_nice_newclip3), company!!.cmp_cd)
            val viewIntent = Intent(getContext(), CompanyDetailWebViewActivity3::class.java)
            viewIntent.putExtra("url", url)
            viewIntent.putExtra("title", "기업 상세 정보")
            startActivity(viewIntent)
        }
    }

    fun setCompany(company: Company) {
        this.company = company
    }

    companion object {
        /**
         * The log tag used by onMapReady and geocodeAddress.
         */
        private val TAG = CompanyPresenter::class.java.simpleName
    }
}
