/*
 * Shows a company-detail web page in a WebView, with its display gated by a service-usage count
 * fetched through the view model. init sets up the WebView, starts the page load and asks for the
 * count. The observer in initDatabinding keeps the page hidden until the user confirms one use, or
 * until the count reports an exception. Link taps go through client into urlFiltering, which sends
 * the custom schemes (dialer, geocoded navigation, appcall targets) and chosen hosts or paths to
 * other activities instead of loading them. chromeClient turns JS alerts, confirms, popup windows
 * and file pickers into native dialogs and activities, and holds the picker's callback in a field
 * until onActivityResult returns.
 */
package com.melrorio.nameq.v3.webview

import android.annotation.TargetApi
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.CookieSyncManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer

import com.melrorio.nameq.R
import com.melrorio.nameq.activities.customer.CustomerInquireActivity
import com.melrorio.nameq.activities.customer.SharedNameCardActivity
import com.melrorio.nameq.activities.enterprise.WebViewActivity
import com.melrorio.nameq.base3.BaseActivity
import com.melrorio.nameq.common.AppUtils
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.CompanyDetailWebBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.objects.DefaultHeader
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CompanyDetailWebViewActivity3 : BaseActivity<CompanyDetailWebBinding, CompanyDetailWebViewModel>() {

    override val viewModel: CompanyDetailWebViewModel by viewModel()

    /**
     * Holds the WebView's file chooser callback from onShowFileChooser until onActivityResult
     * delivers the picked files.
     */
    private var callback: ValueCallback<Array<Uri>>? = null

    /**
     * 새 액티비티 요청 코드
     */
    private val REQUEST_NEW_ACTIVITY = 777

    /**
     * 전화 Link Scheme
     */
    private val SCHEME_TEL = "tel"

    /**
     * 네비게이션 Link Scheme
     */
    private val SCHEME_NAVI = "navi"

    /**
     * 앱 호출 Link Scheme
     */
    private val SCHEME_APPCALL = "appcall"

    /**
     * 실패 Link Scheme
     */
    private val SCHEME_FAIL = "fail"

    /**
     * 파일 선택 요청 ID.
     */
    private val REQUEST_FILE_CHOOSE = 200

    /**
     *  새 액티비티에 표시할 페이지 url 리스트(창 새로 생성)
     */
    private val REDIRECT_ON_NEW_ACTIVITY_URL_LIST = arrayOf("/app/business/1-3.php")

    // 레이아웃 코드 리턴
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_company_detail_web_view3
    }

    /**
     * Order matters here: initWebView attaches the clients before loadUrl, so the first load
     * already reports progress and routes its links through urlFiltering. The page loads while the
     * count request is still in flight, and the observer in initDatabinding decides whether it is
     * shown.
     */
    override fun init() {
        // 파라미터 변수
        val url: String = "${intent.getStringExtra("url")}"
        // The url above is built with a string template, so a missing extra becomes the text
        // "null" rather than a Kotlin null.
        val title: String? = intent.getStringExtra("title")

        // Before Lollipop, CookieSyncManager must exist before cookies can be synced. From
        // Lollipop on, CookieManager handles this itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // CookieManager 초기화
            CookieSyncManager.createInstance(this)
        }

        // 웹뷰 초기화
        initWebView(findViewById<WebView>(R.id.companydetailwebview3)!!)

        // 지정한 주소
        findViewById<WebView>(R.id.companydetailwebview3)!!.loadUrl(url)

        // 타이틀 설정
        findViewById<DefaultHeader>(R.id.header)!!.setTitle(title)

        // 서비스 횟수 조회
        viewModel.getCompanyServiceCount("A")
    }

    override fun initDatabinding() {
        // Every emission first hides the WebView, so each count update gates the page again.
        viewModel.let {k->
            k._companyService.observe(this, Observer {
                findViewById<WebView>(R.id.companydetailwebview3)!!.visibility = View.GONE
                // A failed count posts null: the page stays hidden, as the limit can't be checked.
                if (it == null) return@Observer

                // An exception result shows the page at once, with no prompt and no
                // setCompanyServiceCount call.
                if(it.exception){
                    findViewById<WebView>(R.id.companydetailwebview3)!!.visibility = View.VISIBLE
                }else{
                    // Example: use_count 3 and max_count 10 put "3 / 10" in the prompt and lead to
                    // the lookup dialog below. A use_count of 10 or more against 10 leads to the
                    // over-limit dialog instead.
                    var message = String.format("정보조회 횟수는 %d / %d 입니다. \n 기업정보를 조회 하시겠습니까?", it.use_count, it.max_count)

                    // lateinit lets both branches assign the one dialog that is shown once at the
                    // end.
                    lateinit var cDialog: ConfirmDialog

                    if(it.use_count >= it.max_count){
                        message  = "현재 잔여 정보조회 횟수가 없습니다. \n사용문의 화면으로 전환하시겠습니까"

                        cDialog = ConfirmDialog.ConfirmDialogBuilder(this)
                            .setTitle("서비스 이용량 초과")
                            .setMessage(message)
                            .setPositiveText("확인")
                            .setNegativeText("취소")
                            .setCancelable2(true)
                            .build()

                        cDialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {

                                    // 문의 Activity 호출
                                    val inquireIntent = Intent(applicationContext, CustomerInquireActivity::class.java)
                                    // The inquiry screen opens on top of this one, which stays in
                                    // the back stack with the page still hidden.
                                    startActivity(inquireIntent)
                                }

                                DialogInterface.BUTTON_NEGATIVE -> {
                                    onBackPressed()
                                }
                            }
                        })

                    }else{
                        cDialog = ConfirmDialog.ConfirmDialogBuilder(this)
                            .setTitle("기업 상세 정보")
                            .setMessage(message)
                            .setPositiveText("조회")
                            .setNegativeText("취소")
                            .setCancelable2(true)
                            .build()

                        cDialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    // The already loaded page is revealed first, and then the use
                                    // is recorded with the same service code "A" that init
                                    // queried.
                                    findViewById<WebView>(R.id.companydetailwebview3)!!.visibility = View.VISIBLE
                                    viewModel.setCompanyServiceCount("A")
                                }

                                DialogInterface.BUTTON_NEGATIVE -> {
                                    onBackPressed()
                                }
                            }
                        })
                    }
                    cDialog.show()
                }
            })
        }
    }

    override fun initListener() {
        // 헤더버튼
        findViewById<DefaultHeader>(R.id.header)!!.setOnBackButtonClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    /**
     * 웹브라우저를 초기화 하고, 원하는 설정을 한다.
     *
     * @param webView 화면에 사용될 WebView
     */
    private fun initWebView(webView: WebView) {
        val webSettings = webView.settings
        // Render priority, single-column layout and smooth transition are deprecated settings, so
        // they are applied only up to Android O.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSettings.setEnableSmoothTransition(true)
        }
        webSettings.saveFormData = true
        webSettings.allowFileAccess = true
        // Cached copies are served even when expired, and the network is used only on a cache
        // miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        // Together with multiple-window support, this lets window.open and target=_blank reach
        // chromeClient.onCreateWindow instead of loading in place.
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.useWideViewPort = true
        // Pinch zoom stays on, while displayZoomControls below hides the on-screen zoom buttons.
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setNetworkAvailable(true)
        // client and chromeClient are property initializers, so both are already built when init
        // reaches this call.
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
    }

    /**
     * 새 액티비티를 생성하고, [REQUEST_NEW_ACTIVITY]를 사용하여 전달한다.
     *
     * @param url   액티비티에 표시할 url
     * @param title 액티비티 제목
     */
    private fun redirectOnNewActivity(url: String, title: String?) {
        // The url opens in a separate WebViewActivity. Because urlFiltering returns true after
        // this call, this WebView stays on the page that held the link.
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)

        if (title != null) {
            intent.putExtra("title", title)
        }

        // Activity 전환 애니메이션 없음.
        overridePendingTransition(0, 0)
        // The transition is overridden before the start call, so the new screen appears without
        // animation.
        startActivityForResult(intent, REQUEST_NEW_ACTIVITY)
    }

    /**
     * WebChromeClient
     */
    var chromeClient: WebChromeClient = object : WebChromeClient() {

        /**
         * javascript alert() 처리.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {

            // The dialog is not cancelable, so its button is the only way out. Returning true
            // tells WebView that the app owns the dialog, and the page's script waits until
            // result.confirm() runs.
            val cDialog = ConfirmDialog.ConfirmDialogBuilder(view.context)
                .setTitle("알림")
                .setMessage(message)
                .setCancelable2(false)
                .build()

            cDialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, which ->

                when (which) {

                    DialogInterface.BUTTON_POSITIVE -> result.confirm()

                    else -> {
                    }
                }
            })

            cDialog.show()
            return true
        }

        /**
         * javascript confirm() 처리.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {

            // This is the same dialog as onJsAlert, but the page's confirm() gets true from the
            // positive button and false from the negative one.
            val cDialog = ConfirmDialog.ConfirmDialogBuilder(view.context)
                .setTitle("알림")
                .setMessage(message)
                .setCancelable2(false)
                .build()

            cDialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
                when (which) {

                    DialogInterface.BUTTON_POSITIVE -> result.confirm()

                    DialogInterface.BUTTON_NEGATIVE -> result.cancel()

                    else -> {
                    }
                }
            })

            cDialog.show()

            return true
        }

        /**
         * 새창 띄우기
         */
        override fun onCreateWindow(
            view: WebView, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            //view : 요청을 날린 웹뷰, resultMsg 새로운 웹뷰에 메세지 전달
            val child = WebView(this@CompanyDetailWebViewActivity3)
            // The popup gets its own WebView with JavaScript on, shown inside a plain Dialog.
            val settings = child.settings
            settings.javaScriptEnabled = true

            val dialog = Dialog(this@CompanyDetailWebViewActivity3)
            dialog.setContentView(child)
            dialog.show()

            // 새 창이 닫히면 다이얼로그도 닫는다.
            child.webChromeClient = object : WebChromeClient() {
                override fun onCloseWindow(window: WebView) {
                    // A window.close() in the popup arrives here and closes the dialog that hosts
                    // it.
                    dialog.dismiss()
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = child
            // Handing the child to the transport and sending the message lets WebView load the
            // popup's content into it. Returning true confirms that a window was created.
            resultMsg.sendToTarget()
            return true
        }

        /**
         * 웹페이지 진행상태 표시.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val mProgressBar: ContentLoadingProgressBar = findViewById<ContentLoadingProgressBar>(R.id.web_progressbar12)!!
            // newProgress runs from 0 to 100 and drives the bar that client shows in onPageStarted
            // and hides in onPageFinished.
            mProgressBar.progress = newProgress
        }

        /**
         * 파일선택
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returning true commits to calling this callback later, either with the picked files
            // or with null.
            callback = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"   // 문서의 타입을 정해주면 됨 ex) 이미지 :: image/*
            startActivityForResult(intent, REQUEST_FILE_CHOOSE)
            return true
        }
    }

    /**
     * WebViewClient
     */
    var client: WebViewClient = object : WebViewClient() {

        // 페이지 로딩이 시작되면 프로그레스바를 표시한다.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val mProgressBar: ContentLoadingProgressBar = findViewById<ContentLoadingProgressBar>(R.id.web_progressbar12)!!
            mProgressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            val mProgressBar: ContentLoadingProgressBar = findViewById<ContentLoadingProgressBar>(R.id.web_progressbar12)!!
            mProgressBar.visibility = View.GONE
        }

        // N 미만에서는 url 문자열로 스키마별 처리를 한다.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Below N only this String overload is called. From N on, the WebResourceRequest
            // overload does the filtering, so this path returns the default result.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val mUri = Uri.parse(url)
                // true means urlFiltering handled the link and the WebView must not load it. false
                // lets it load normally.
                return urlFiltering(view, mUri)
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // WebView calls this overload only from N on, so the Lollipop check holds whenever it
            // runs.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val mUri = request.url
                urlFiltering(view, mUri)
            } else {
                false
            }
        }
    }

    /**
     * URL 스키마별 처리.
     *
     * @param mWebView WebView
     * @param mUri     Uri
     * @return 스키마를 직접 처리했는지 여부를 반환한다.
     */
    private fun urlFiltering(mWebView: WebView, mUri: Uri): Boolean {
        // URL 디버깅용 문자열
        var url = "[urlFiltering] host :  " + mUri.host
        url += "port : " + mUri.port
        url += "query : " + mUri.query
        url += "path : " + mUri.path
        url += "scheme : " + mUri.scheme
        url += "\nurl : $mUri"
        // 자체처리 가능한 스키마 처리
        when (mUri.scheme!!) {
            // Schemes are compared exactly as written in the link, so "TEL:" would not match.
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            SCHEME_TEL -> {
                val i = Intent(Intent.ACTION_DIAL, mUri)
                startActivity(i)
                return true
            }
            SCHEME_NAVI -> {
                val requestUrl = mUri.toString()
                // The whole "navi:..." string is passed on, and startNavigationIntent strips the
                // prefix itself.
                startNavigationIntent(requestUrl)
                return true
            }

            SCHEME_APPCALL -> {
                val appCallUrl = mUri.toString()
                // The Boolean from startApplicationIntent is ignored here, so every appcall link
                // is kept from loading, even when no intent is started.
                startApplicationIntent(mWebView, appCallUrl)
                return true
            }

            // A fail link shows the toast and then closes this screen with RESULT_OK instead of
            // loading a page.
            SCHEME_FAIL -> {
                showToast("아이디가 없거나 패스워드가 틀립니다.")
                setResult(RESULT_OK)
                finish()
                return true
            }
        }

        // 호스트별 처리
        when (mUri.host) {
            "m.search.naver.com" -> {
                // Links to this host open in a separate WebViewActivity with no title extra.
                val mUrl = mUri.toString()
                redirectOnNewActivity(mUrl, null)
                return true
            }

        }
        // URL 경로별 처리
        if (mUri.path != null) {
            // Only the path is compared, and exactly, so a query string does not matter:
            // /app/business/1-3.php?id=5 matches, while /app/business/1-3.php/ does not.
            for (url_path in REDIRECT_ON_NEW_ACTIVITY_URL_LIST) {
                if (url_path == mUri.path) {
                    val mUrl = mUri.toString()
                    redirectOnNewActivity(mUrl, "상세정보")
                    return true
                }
            }
        }
        // Anything else, ordinary http and https pages included, loads in this WebView.
        return false
    }

    /**
     * NavigationIntent.
     *
     * @param navigationUrl : String
     */
    private fun startNavigationIntent(navigationUrl: String) {
        // Example: "navi:Main%20Street" drops the 5-character "navi:" prefix, decodes to "Main
        // Street" and asks the Geocoder for at most one match.
        var address: String = navigationUrl.substring("$SCHEME_NAVI:".length)
        try {
            address = URLDecoder.decode(address, "utf-8")
            val coder: Geocoder
            coder = Geocoder(this)
            val addresses: List<Address>?
            addresses = coder.getFromLocationName(address, 1)
            // Both an empty result and an IOException from the Geocoder end in the same toast, and
            // no map is opened.
            if (addresses != null && addresses.size != 0) {
                val location = addresses[0]
                // Example: a match at 37.5, 127.0 builds geo:37.5,127.0?q=Main Street, which
                // carries the coordinates along with the decoded address as the query.
                val loct_Uri = Uri.parse(
                    "geo:" + location.latitude + ","
                            + location.longitude + "?q=" + address
                )
                val mIntent = Intent(Intent.ACTION_VIEW, loct_Uri)
                startActivity(mIntent)
            } else {
                showToast("해당 주소로 정확한 위치를 찾을수 없습니다.")
            }
        } catch (e: IOException) {
            showToast("해당 주소로 정확한 위치를 찾을수 없습니다.")
            return
        }

    }

    /**
     * appcall 스킴 URL 처리.
     *
     * @param mWebView      : WebView
     * @param applicationUrl Scheme 형태의 URL
     * @return boolean
     */
    private fun startApplicationIntent(mWebView: WebView, applicationUrl: String): Boolean {
        mWebView.stopLoading() //URL 세팅을 끊는다.
        /**
         * Scheme별 정리
         * 1. *google:: : index==4
         * 2. *company:: : index==3
         * 3. *map:: : index==3
         */
        val split = applicationUrl.split(":").toTypedArray()
        for (s in split) {
        }
        // The split is on every colon: "appcall:google:market:details" gives [appcall, google,
        // market, details], size 4, and parts 2 and 3 are rejoined into "market:details". A target
        // with more colons gives more parts and returns false.
        if (split.size == 4) {
            if (StringUtils.isEmpty(split[2]) || StringUtils.isEmpty(split[3])) {
                return false
            }

            if (split[1] == "google") {
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(split[2] + ":" + split[3]))
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector leaves the target to be resolved from the data
                // URI and the BROWSABLE category alone.
                viewIntent.component = null
                viewIntent.selector = null
                startActivity(viewIntent)
                return true
            }
        } else if (split.size == 3) {
            if (StringUtils.isEmpty(split[2])) {
                return false
            }
            // Example: "appcall:company:Acme%20Ltd" splits into three parts. The name is
            // URL-decoded to "Acme Ltd", passed through AppUtils.stripCompanySuffix and sent to
            // SharedNameCardActivity as extra q.
            if (split[1] == "company") {
                try {
                    val q = AppUtils.stripCompanySuffix(URLDecoder.decode(split[2], "UTF-8"))
                    val intent = Intent(this@CompanyDetailWebViewActivity3, SharedNameCardActivity::class.java)
                    intent.putExtra("q", q)
                    startActivity(intent)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                // This returns true even when decoding threw, so the link counts as handled either
                // way.
                return true
            }
            if (split[1] == "map") {
                // Example: "appcall:map:Main%20Street" opens geo:0,0?q=Main%20Street, leaving the
                // search to the map app. The part is passed on still encoded.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + split[2])))
                return false
            }
        }
        return false
    }

    /**
     * 결과값 콜백.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only the file chooser request is handled, and other request codes end at the super call.
        if (requestCode == REQUEST_FILE_CHOOSE) {
            // parseResult turns the returned intent into the Uri array that the page's file input
            // expects.
            if (resultCode == RESULT_OK) {
                // 선택된 파일을 콜백에 전달한다.
                callback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                // Clearing the field after delivery keeps a later result from reusing a callback
                // that WebView has already received.
                callback = null
            } else {
                // A cancelled pick still answers the callback with null, which releases the page's
                // pending file input.
                callback!!.onReceiveValue(null)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // FLAG_SECURE is set both on pause and on resume, which keeps the window out of
        // screenshots and the recent-apps preview while this screen is in use.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
