/*
 * Decides whether the signed-in account may open a feature, and drives the dialogs that lead a
 * user to apply, register a business or go to payment. getInstance builds one shared object, and
 * its constructor starts a background thread. That thread calls the service-state and coupon-list
 * APIs synchronously, then stores couponState, isCouponUse, serviceEndDate and the error fields.
 * check maps a feature type to a level and reads the account's stored states and end date. It
 * either returns true, or shows a dialog and returns false. The apply path runs from the service
 * info dialog to a business-type list, then to a number input or personal check, then to a server
 * check, and ends in registration, RegisterActivity or an already-registered notice.
 */
package com.melrorio.nameq.objects;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.widget.Toast;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.RegisterActivity;
import com.melrorio.nameq.activities.setting.views.SettingActivity;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.InputDialog;
import com.melrorio.nameq.dialog.ListDialog;
import com.melrorio.nameq.dialog.ServiceInfoDialog;
import com.melrorio.nameq.objects.api.Gift;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 결재 정보 클래스
public class PaymentInfoChecker {
    // region Properties
    public static final int EXPIRED_SERVICE = 1;
    /**
     * Values for showPaymentDialog's type: EXPIRED_SERVICE picks the service message, and any
     * other value, such as this one, picks the other message.
     */
    public static final int EXPIRED_COUPON = 2;

    /**
     * Feature codes passed to check. They also index resourceArray in showApplicationDialog, so
     * code 0 shows popup_service_01 and code 7 shows popup_service_08.
     */
    public static final int TYPE_SMART_WORK = 0;
    public static final int TYPE_CUSTOMER_HISTORY = 1;
    public static final int TYPE_COMPANY_CARDS = 2;
    public static final int TYPE_SEARCH_CORP_INFO = 3;
    public static final int TYPE_CREPORT = 4;
    public static final int TYPE_NEW_CUSTOMER = 5;
    public static final int TYPE_NOTICE = 6;
    public static final int TYPE_POTENTIAL_CUSTOMER = 7;

    /**
     * Log tag used by every Log call in this class and its inner thread.
     */
    private static final String TAG = PaymentInfoChecker.class.getSimpleName();
    /**
     * Created lazily by getInstance and reset to null by clear, so the next getInstance builds a
     * new object and fetches again.
     */
    private static PaymentInfoChecker INSTANCE;

    /**
     * Starts as EXPIRED until GetPaymentInfoThread finishes, so a level-0 check made before then
     * falls back to the service state.
     */
    private CouponState couponState = CouponState.EXPIRED;
    /**
     * Stays "" until getCompanyInfo receives a non-null endDate from the server.
     */
    private String serviceEndDate = "";
    /**
     * Set to true when any gift with status 3 is found; nothing shown here sets it back to false.
     */
    private boolean isCouponUse = false;
    /**
     * Last failure seen by the background fetch: 100, 101 or 102 for the service-state call
     * (exception, server result false, unsuccessful HTTP), and 200 or 201 for the coupon call
     * (exception, result false).
     */
    private int errorCode = 0;
    private String errorMessage = null;

    /**
     * One popup image per feature code 0 to 7; a type outside that range throws
     * ArrayIndexOutOfBoundsException in showApplicationDialog.
     */
    private final int[] resourceArray = new int[]{
            R.drawable.popup_service_01,
            R.drawable.popup_service_02,
            R.drawable.popup_service_03,
            R.drawable.popup_service_04,
            R.drawable.popup_service_05,
            R.drawable.popup_service_06,
            R.drawable.popup_service_07,
            R.drawable.popup_service_08,
    };

    /**
     * Result of isServiceInUse. getCompanyInfo also returns NONE when the account has no company
     * id or the call fails.
     */
    public enum ServiceState {
        NONE,
        FREE_USER,
        PAID_USER,
        EXPIRED,
        ERROR,
    }

    /**
     * Coupon status written by GetPaymentInfoThread.run and read by check for level-0 features.
     */
    public enum CouponState {
        FREE_USER,
        COUPON_USER,
        EXPIRED,
        ERROR,
    }
    // endregion

    // region Methods - Static
    public static PaymentInfoChecker getInstance() {
        // The first call also starts the network fetch, through the constructor.
        if (INSTANCE == null)
            INSTANCE = new PaymentInfoChecker();

        return INSTANCE;
    }

    /**
     * A thread started by the dropped object keeps running and writes only to that old object.
     */
    public static void clear() {
        INSTANCE = null;
    }
    // endregion

    // region Methods - Non Static
    public PaymentInfoChecker() {
        // Returns at once; the fields are filled later by the thread that init starts.
        init();
    }

    /**
     * Each call starts a new fetch thread; requestRegister calls this again after it stores a new
     * buid.
     */
    private void init() {
        new GetPaymentInfoThread().start();
    }

    /**
     * Level 0 features can pass on a coupon or demo alone, and level 1 features need the service
     * state. For example, TYPE_NEW_CUSTOMER (5) gives 0, TYPE_NOTICE (6) gives 1, and an unknown
     * code such as 9 gives -1.
     */
    private int getLevelFromType(int type) {
        int result = -1;

        switch (type) {
            case TYPE_SEARCH_CORP_INFO:
            case TYPE_NEW_CUSTOMER:
            case TYPE_POTENTIAL_CUSTOMER:
                result = 0;
                break;
            case TYPE_SMART_WORK:
            case TYPE_CUSTOMER_HISTORY:
            case TYPE_COMPANY_CARDS:
            case TYPE_CREPORT:
            case TYPE_NOTICE:

                result = 1;
                break;
        }

        return result;
    }

    /**
     * Returns true when the account may use the feature, otherwise shows a dialog and returns
     * false. Example: TYPE_SMART_WORK with stored states 1 and an end date before today gives
     * level 1 and EXPIRED, so the payment dialog appears and the result is false.
     */
    public boolean check(Context context, int type) {
        int level = getLevelFromType(type);
        ServiceState state = getServiceState();
        switch (level) {
            // Level 0 first accepts an active coupon, or a FREE_USER coupon state that the thread
            // sets from an unexpired demo date.
            case 0: switch (couponState) {
                case COUPON_USER:
                    Log.d(TAG, "check: COUPON_USER입니다..");
                    return true;
                case FREE_USER:
                    Log.d(TAG, "check: Freeuser입니다.");
                    Log.d(TAG, "check: COUPON_USER입니다..");
                    return true;
                // Covers the EXPIRED and ERROR coupon states and falls back to the same
                // service-state rules as level 1.
                default:
                    Log.d(TAG, "check: COUPON=> default입니다..");
                    switch (state) {
                        case NONE:
                            Log.d(TAG, "serviceState: NONE입니다..");
                            showApplicationDialog(context, type);
                            return false;
                        case PAID_USER:
                            Log.d(TAG, "serviceState: PAID_USER..");
                            return true;
                        case FREE_USER:
                            Log.d(TAG, "serviceState: FREE_USER..");
                            Log.d(TAG, "serviceState: PAID_USER..");
                            return true;
                        case EXPIRED:
                            Log.d(TAG, "serviceState: EXPIRED..");
                            showPaymentDialog(context, EXPIRED_SERVICE);
                            return false;
                        case ERROR:
                            Log.d(TAG, "serviceState: ERROR..");
                            showErrorDialog(context);
                            return false;
                    }
            }
            break;
            case 1:
                // Level 1 ignores coupons entirely; free and paid users pass while the end date
                // has not passed.
                switch (state) {
                    case NONE:
                        showApplicationDialog(context, type);
                        return false;
                    case PAID_USER:
                    case FREE_USER:
                        return true;
                    case EXPIRED:
                        showPaymentDialog(context, EXPIRED_SERVICE);
                        return false;
                    case ERROR:
                        showErrorDialog(context);
                        return false;
                }
        }

        // Reached for level -1, so an unknown type is refused without any dialog.
        return false;
    }

    /**
     * Treats a null or empty value, or an unparsable one, as expired. The parsed end is midnight
     * at the start of the end day, and now is later than that for the whole day, so the end day
     * itself already counts as expired. DateFormat.parse reads from the start of the text and may
     * stop before its end, so a value carrying a time after the date uses only the date.
     */
    private boolean isExpired(String strEndDate) {
        if (!StringUtils.hasValue(strEndDate))
            return true;

        Calendar now = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date endDate = df.parse(strEndDate);
            end.setTime(endDate);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());

            return true;
        }

        return now.compareTo(end) > 0;
    }

    /**
     * States 0 (free) and 1 (paid) hold only until the end date passes; 2, 3 and any other value
     * give EXPIRED, and unknown values are also logged.
     */
    private ServiceState isServiceInUse(int states, String endDate) {
        switch (states) {
            case 0: // 무료사용자
            case 1: // 결제사용자
                if (isExpired(endDate))
                    return ServiceState.EXPIRED;

                if (states == 0) {
                    return ServiceState.FREE_USER;
                } else {
                    return ServiceState.PAID_USER;
                }
            case 2:
            case 3:
                return ServiceState.EXPIRED;
            default:
                Log.e(TAG, String.format("undefined states : %d", GlobalApplication.account.values.getStates()));
                return ServiceState.EXPIRED;
        }
    }

    /**
     * Notice shown when the personal check finds this account already registered.
     */
    private void registeredDialog(Context context) {
        String msg = String.format("이미 가입된 사용자입니다.");

        new ConfirmDialog.ConfirmDialogBuilder(context)
                .setMessage(msg)
                .setCancelable2(true)
                .build()
                .show();
    }

    /**
     * Notice shown when the business number is already registered, naming that company's manager
     * from the server reply.
     */
    private void registeredDialog(Context context, ApiResult.RegisterCorp corp) {
        String msg = String.format("이미 가입된 기업입니다.\n사용을 원하시면 관리자 %s님께 문의하세요.", corp.manager_name);

        new ConfirmDialog.ConfirmDialogBuilder(context)
                .setMessage(msg)
                .setCancelable2(true)
                .build()
                .show();
    }

    /**
     * Asks the server whether this account's muid is already registered. If so, it copies the
     * returned states and end date into the account, so the next getServiceState reflects them,
     * and shows a notice. If not, it offers the one-month free trial.
     */
    private void checkRegister(Context context) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("auth_token", "YOUR_AUTH_TOKEN");
        parameter.put("muid", GlobalApplication.account.values.getMuid());

        // Retrofit's enqueue delivers these callbacks on Android's main thread, which the toasts
        // and dialogs below rely on.
        ApiService.getService().private_check(parameter).enqueue(new Callback<ApiResult.ResultRegisterPrivate>() {
            @Override
            public void onFailure(Call<ApiResult.ResultRegisterPrivate> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResult.ResultRegisterPrivate> call, Response<ApiResult.ResultRegisterPrivate> response) {
                // Any exception while reading the reply, for example from a null body, ends in the
                // same network toast and is logged.
                try {
                    if (response.isSuccessful()) {
                        ApiResult.ResultRegisterPrivate result = response.body();

                        AppLogger.logDebug(TAG, "[checkRegister] result : %b, name : %s, states : %d, endDate : %s",
                                result.person.result, result.person.name, result.person.states, result.person.end_date);

                        if (result.person.result) {
                            GlobalApplication.account.values.setStates(result.person.states);
                            GlobalApplication.account.values.setEnd_date(result.person.end_date);

                            registeredDialog(context);
                        } else {
                            showRegisterDialog(context, "무료사용 신청", "1개월 무료사용 신청하시겠습니까?");
                        }
                    } else {
                        String msg = "네트워크에 일시적인 장애가 생겼습니다.\n잠시후 다시 시도해주세요.";
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    String msg = "네트워크에 일시적인 장애가 생겼습니다.\n잠시후 다시 시도해주세요.";
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    AppLogger.logException(e);
                }
            }
        });
    }

    /**
     * Checks a business registration number with the server. If the company is registered, it
     * shows the manager notice. If it is not, it opens RegisterActivity with the chosen type and
     * number. When the server's own result is false, its message is shown as a toast.
     */
    private void checkRegister(Context context, int type, String businessNo) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("auth_token", "YOUR_AUTH_TOKEN");
        parameter.put("cmp_regi_num", businessNo);

        ApiService.getService().company_check(parameter).enqueue(new Callback<ApiResult.ResultRegisterCorp>() {
            @Override
            public void onFailure(Call<ApiResult.ResultRegisterCorp> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResult.ResultRegisterCorp> call, Response<ApiResult.ResultRegisterCorp> response) {
                Toast toast;

                if (response.isSuccessful()) {
                    ApiResult.ResultRegisterCorp result = response.body();
                    if (result.result) {
                        if (result.corp.result) {
                            registeredDialog(context, result.corp);
                        } else {
                            goToRegisterActivity(context, type, businessNo);
                        }
                    } else {
                        toast = Toast.makeText(context, result.msg, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    String msg = "네트워크에 일시적인 장애가 생겼습니다.\n잠시후 다시 시도해주세요.";
                    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }

    /**
     * Registers the account as a personal user (type 2) with its profile name, email and phone. On
     * success it stores the returned buid and restarts the fetch, because getCompanyInfo only
     * queries the server when buid is 1000 or more.
     */
    private void requestRegister(Context context) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("auth_token", "YOUR_AUTH_TOKEN");
        parameter.put("type", 2);
        parameter.put("muid", GlobalApplication.account.values.getMuid());
        parameter.put("name", GlobalApplication.account.profile.name);
        parameter.put("email", GlobalApplication.account.profile.email);
        parameter.put("hp", GlobalApplication.account.profile.hp);

        ApiService.getService().company_add(parameter).enqueue(new Callback<ApiResult.ResultRegister>() {
            @Override
            public void onFailure(Call<ApiResult.ResultRegister> call, Throwable t) {
                String msg = "네트워크에 일시적인 문제가 있습니다.\n잠시 후 다시 시도해주세요.";
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResult.ResultRegister> call, Response<ApiResult.ResultRegister> response) {
                if (response.isSuccessful()) {
                    ApiResult.ResultRegister result = response.body();
                    if (result.result) {
                        GlobalApplication.account.values.setBuid(result.buid);
                        init();
                    } else {
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * business_type is the list index chosen in showSelectBusinessType (0 or 1), and business_no
     * is the digits the user typed.
     */
    private void goToRegisterActivity(Context context, int type, String businessNo) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("business_type", type);
        intent.putExtra("business_no", businessNo);
        context.startActivity(intent);
    }

    /**
     * Uses the same flag as showApplicationDialog. By the time a server reply reaches here, that
     * dialog's click has already set the flag back to true.
     */
    private void showRegisterDialog(Context context, String title, String msg) {
        if (!dialogDismissed)
            return;

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable2(true)
                .build();

        // Only the positive button sends the registration request; any other button just closes
        // the dialog.
        dialog.setOnButtonClickListener((di, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                requestRegister(context);
            }
        });

        dialog.show();
    }

    /**
     * Accepts digits only and rejects empty input with a toast. No length or checksum test is made
     * before the server check.
     */
    private void showInputBusinessNumberDialog(Context context, int type, String title) {
        InputDialog dialog = new InputDialog.Builder(context)
                .setTitle(title)
                .setInitialText("사업자등록번호를 입력해 주세요.")
                .setCancelable3(false)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .build();

        dialog.setInputListener((which, inputText) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (inputText.length() > 0) {
                    checkRegister(context, type, inputText);
                } else {
                    Toast.makeText(context, "사업자번호를 올바르게 입력하세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Items come from a string array resource. Indices 0 and 1 ask for a business number, using
     * the item text as the dialog title, and index 2 runs the personal check. Any other index does
     * nothing.
     */
    private void showSelectBusinessType(Context context) {
        String[] arrayItems = context.getResources().getStringArray(R.array.dialog_select_business_operator);
        ListDialog dialog = new ListDialog.Builder(context)
                .setItems(arrayItems)
                .setCancelable4(true)
                .setCanceledOnTouchOutside2(true)
                .build();

        dialog.setListener(which -> {
            switch (which) {
                case 0:
                case 1:
                    showInputBusinessNumberDialog(context, which, arrayItems[which]);
                    break;
                case 2:
                    checkRegister(context);
                    break;
            }
        });

        dialog.show();
    }

    /**
     * Shows the feature's popup image; the positive button leads to the business-type list.
     */
    public void showApplicationDialog(Context context, int type) {
        if (!dialogDismissed)
            return;

        ServiceInfoDialog dialog = new ServiceInfoDialog(context, resourceArray[type], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE)
                    showSelectBusinessType(context);

                // Reset for every button, not just positive, so a later check can open the dialog
                // again.
                dialogDismissed = true;
            }
        });

        dialog.show();
        // Set after show, so repeated check calls while this dialog is up return at the guard
        // above.
        dialogDismissed = false;
    }


    /**
     * Shared by showApplicationDialog and showRegisterDialog; true means no application dialog is
     * currently marked open.
     */
    boolean dialogDismissed = true;

    /**
     * The positive button opens SettingActivity with the extra payment set to true; the negative
     * button only closes the dialog.
     */
    public void showPaymentDialog(Context context, int type) {
        String msg = type == EXPIRED_SERVICE ? "기업 서비스 회원 전용 서비스 입니다.\n결제 페이지로 이동하시겠습니까?" : "만원의 행복, 기업 서비스 회원 전용 서비스 입니다.\n결제 페이지로 이동하시겠습니까?";

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(context)
                .setTitle("안내")
                .setMessage(msg)
                .setPositiveText("이동")
                .setNegativeText("닫기")
                .setCancelable2(true)
                .build();

        dialog.setOnButtonClickListener((di, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(context, SettingActivity.class);
                intent.putExtra("payment", true);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    public void showErrorDialog(Context context) {
    }

    /**
     * Filled by the background fetch; "" until a server end date arrives.
     */
    public String getServiceEndDate() {
        return serviceEndDate;
    }

    /**
     * Reads the account values at call time rather than a cached result, so values written by
     * checkRegister take effect on the next call.
     */
    public ServiceState getServiceState() {
        return isServiceInUse(GlobalApplication.account.values.getStates(), GlobalApplication.account.values.getEnd_date());
    }

    public boolean isCouponUse() {
        return isCouponUse;
    }
    // endregion

    // region 쓰레드 - GetPaymentInfoThread
    private class GetPaymentInfoThread extends Thread {
        @Override
        public void run() {
            getCompanyInfo();
            Log.d(TAG, "run: getCompanyInfo");
            couponState = getCouponList();

            // Example: when the coupon call fails (ERROR) and demo_expire is still in the future,
            // couponState becomes FREE_USER, so level-0 features pass.
            if (couponState != CouponState.COUPON_USER) {
                if (!isExpired(GlobalApplication.account.values.getDemo_expire()))
                    couponState = CouponState.FREE_USER;
            }
        }

        /**
         * Same rule as the outer isExpired: null, empty or unparsable values count as expired, and
         * so does the end day itself.
         */
        private boolean isExpired(String strEndDate) {
            if (!StringUtils.hasValue(strEndDate))
                return true;

            Calendar now = Calendar.getInstance();
            Calendar end = Calendar.getInstance();

            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date endDate = df.parse(strEndDate);
                end.setTime(endDate);
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());

                return true;
            }

            return now.compareTo(end) > 0;
        }

        /**
         * Same mapping as the outer isServiceInUse; used here on the server's reply in
         * getCompanyInfo.
         */
        private ServiceState isServiceInUse(int states, String endDate) {
            switch (states) {
                case 0: // 무료사용자
                case 1: // 결제사용자
                    if (isExpired(endDate))
                        return ServiceState.EXPIRED;

                    if (states == 0) {
                        return ServiceState.FREE_USER;
                    } else {
                        return ServiceState.PAID_USER;
                    }
                case 2:
                case 3:
                    return ServiceState.EXPIRED;
                default:
                    Log.e(TAG, String.format("undefined states : %d", GlobalApplication.account.values.getStates()));
                    return ServiceState.EXPIRED;
            }
        }

        /**
         * Called here only with 3, giving EXPIRED or COUPON_USER. Cases 0 to 2 fall through to
         * case 3 when the date has not passed, so they also give COUPON_USER, and 4 always gives
         * EXPIRED.
         */
        private CouponState isCouponInUse(int states, String endDate) {
            switch (states) {
                case 0:
                case 1:
                case 2:
                    if (isExpired(endDate))
                        return CouponState.EXPIRED;
                case 3:

                    if (isExpired(endDate))
                        return CouponState.EXPIRED;

                    return CouponState.COUPON_USER;
                case 4:
                    return CouponState.EXPIRED;
                default:
                    Log.e(TAG, String.format("undefined states : %d", GlobalApplication.account.values.getStates()));
                    return CouponState.EXPIRED;
            }
        }


        /**
         * Runs the call synchronously on this background thread. It returns EXPIRED when the list
         * is empty or has no gift with status 3. It returns ERROR, and sets an error code, on a
         * false result or an exception. It returns ERROR without a new code when the HTTP reply is
         * unsuccessful.
         */
        private CouponState getCouponList() {
            Map<String, Object> parameter;
            Call<ApiResult.ResultCouponList> call;

            parameter = new HashMap<>();
            parameter.put("auth_token", "YOUR_AUTH_TOKEN");
            parameter.put("muid", GlobalApplication.account.values.getMuid());

            call = ApiService.getService().getCouponList(parameter);

            try {
                Response<ApiResult.ResultCouponList> response = call.execute();
                if (response.isSuccessful()) {
                    ApiResult.ResultCouponList result = response.body();
                    if (result.result) {
                        if (result.data.size() > 0) {
                            String endDate = null;

                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            for (Gift gift : result.data) {
                                if (gift.status == 3) {
                                    isCouponUse = true;
                                    // Keeps the latest expire_date among status-3 gifts. For
                                    // example, of two such gifts the later one is kept and then
                                    // checked by date only. A date that does not parse throws and
                                    // ends in ERROR with code 200.
                                    if (endDate == null || df.parse(gift.expire_date).compareTo(df.parse(endDate)) > 0)
                                        endDate = gift.expire_date;
                                }
                            }

                            if (endDate != null)
                                return isCouponInUse(3, endDate);
                        }
                        return CouponState.EXPIRED;
                    } else {
                        errorCode = 201;
                        errorMessage = result.msg;
                    }
                }
            } catch (Exception e) {
                errorCode = 200;
                e.printStackTrace();
            }

            return CouponState.ERROR;
        }

        /**
         * A buid below 1000 means no company id yet, so it returns NONE without calling the
         * server. Otherwise a successful reply maps the states and end date through
         * isServiceInUse, and failures set an error code and return NONE.
         */
        private ServiceState getCompanyInfo() {
            Map<String, Object> parameter;
            Call<ApiResult.ResultServiceState> call;

            Log.d(TAG, "run: getCompanyInfo");

            if (GlobalApplication.account.values.getBuid() < 1000)
                return ServiceState.NONE;

            parameter = new HashMap<>();
            parameter.put("auth_token", "YOUR_AUTH_TOKEN");
            parameter.put("buid", GlobalApplication.account.values.getBuid());

            call = ApiService.getService().getServiceState(parameter);
            try {
                Response<ApiResult.ResultServiceState> response = call.execute();
                if (response.isSuccessful()) {
                    ApiResult.ResultServiceState result = response.body();
                    if (result.result) {
                        if (result.state.endDate != null)
                            serviceEndDate = result.state.endDate;

                        return isServiceInUse(result.state.states, result.state.endDate);
                    } else {
                        errorCode = 101;
                        errorMessage = result.msg;
                    }
                } else {
                    errorCode = 102;
                    errorMessage = "응답 실패";
                }
            } catch (Exception e) {
                errorCode = 100;
                e.printStackTrace();
            }

            return ServiceState.NONE;
        }
    }
    // endregion 쓰레드 - GetPaymentInfoThread
}
