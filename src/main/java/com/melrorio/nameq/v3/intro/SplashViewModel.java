/*
 * Works out where the app was opened from and starts the stored-credential login for the splash
 * screen. checkIntentData turns either a deep-link URI's query parameters, or a notification's
 * "extra" or "dataEx" string, into an integer code. It saves that code as the execution_path
 * preference and writes -1 when nothing matches; getParam also stores ids carried by the link. The
 * constructor publishes the installed version name through appVersion, and onResume caches the
 * Firebase messaging token once. runLoginProcess returns LiveData that the repository fills with
 * the login ApiResult. Factory supplies the context and repository that ViewModelProvider cannot
 * pass on its own.
 */
package com.melrorio.nameq.v3.intro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SplashViewModel extends ViewModel {
   public static final SplashViewModel.Companion Companion = new SplashViewModel.Companion((DefaultConstructorMarker)null);
   private static final String TAG = SplashViewModel.class.getSimpleName();
   /**
    * SplashActivity passes itself here. It is used for every preference read and write and for the
    * package lookup.
    */
   private final Context context;
   private final UserRepository repository;
   /**
    * It starts with a fixed default and is overwritten in the constructor by checkVersion with
    * "V." followed by the installed versionName.
    */
   private MutableLiveData<String> appVersion;

   public SplashViewModel(@NotNull Context context, @NotNull UserRepository repository) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.context = context;
      this.repository = repository;
      this.appVersion = new MutableLiveData<>();
      // Both setValue here and the one in checkVersion require the main thread, which
      // ViewModelProvider.get from onCreate satisfies.
      this.appVersion.setValue("v 1.0.0");
      this.checkVersion();
   }

   /**
    * Maps the "dataEx" notification string to a code. Several strings share a code; for example,
    * any of "sales0" to "sales3" yields 1012. A null or unknown string yields -1. The codes are
    * only stored here, never interpreted.
    */
   private final int getDataType(String dataType) {
      if (dataType == null) {
         return -1;
      } else {
         switch(dataType) {
         case "response_exchange":
         case "request_exchange":
            return 10015;
         case "sales0":
         case "sales1":
         case "sales2":
         case "sales3":
            return 1012;
         case "request0":
            return 1014;
         case "live_no":
         case "live_ok":
         case "matching_response":
         case "live_req":
            return 1010;
         case "company_info":
            return 1013;
         default:
            return -1;
         }
      }
   }

   /**
    * Reads the integer "type" query parameter and, per type, stores the link's ids in preferences
    * and returns a code from 1000 to 1004; type 6 gives 1004. A missing or non-numeric parameter
    * makes parseInt or Integer.valueOf throw inside the try, which is logged and returns -1. A
    * type other than 0, 1, 2, 3 or 6 also returns -1. Values written before a later parameter
    * fails stay written. For example, "?type=1&f_muid=42" stores f_muid 42 and returns 1001.
    */
   private final int getParam(Uri uri) {
      try {
         if (uri == null) {
            Intrinsics.throwNpe();
         }
         String typeParam = uri.getQueryParameter("type");
         if (typeParam == null) {
            Intrinsics.throwNpe();
         }

         Intrinsics.checkNotNullExpressionValue(typeParam, "uri!!.getQueryParameter(KEYS.TYPE)!!");
         int type = Integer.parseInt(typeParam);

         switch(type) {
            case 0: {
               Integer fMuidValue = Integer.valueOf(uri.getQueryParameter("f_muid"));

               Intrinsics.checkNotNullExpressionValue(fMuidValue, "Integer.valueOf(uri.getQ\u2026ryParameter(KEYS.F_MUID))");
               int fMuid = fMuidValue.intValue();
               Integer groupTypeValue = Integer.valueOf(uri.getQueryParameter("group_type"));

               Intrinsics.checkNotNullExpressionValue(groupTypeValue, "Integer.valueOf(uri.getQ\u2026rameter(KEYS.GROUP_TYPE))");
               int groupType = groupTypeValue.intValue();

               PreferenceHelper.putInt(this.context, "execution_path", 10018);
               PreferenceHelper.putInt(this.context, "f_muid", fMuid);
               PreferenceHelper.putInt(this.context, "group_type", groupType);
               Context appContext = this.context;
               Integer myUid = Integer.valueOf(uri.getQueryParameter("myuid"));
               Intrinsics.checkNotNullExpressionValue(myUid, "Integer.valueOf(uri.getQueryParameter(\"myuid\"))");

               PreferenceHelper.putInt(appContext, "myuid", myUid.intValue());
               AppLogger.logDebug(TAG, "getParam (fmuid : %d, type : %d)", fMuid, groupType);
               return 1000;
            }
            case 1: {
               Integer fMuidValue = Integer.valueOf(uri.getQueryParameter("f_muid"));

               Intrinsics.checkNotNullExpressionValue(fMuidValue, "Integer.valueOf(uri.getQ\u2026ryParameter(KEYS.F_MUID))");
               int fMuid = fMuidValue.intValue();
               PreferenceHelper.putInt(this.context, "f_muid", fMuid);
               AppLogger.logDebug(TAG, "getParam (fmuid : %d)", fMuid);
               return 1001;
            }
            case 2: {
               // Type 2 only logs the room values; it stores nothing.
               String roomTitle = uri.getQueryParameter("room_title");
               String roomNum = uri.getQueryParameter("room_num");

               AppLogger.logDebug(TAG, "getParam (title : %d, num : %d)", roomTitle, roomNum);
               return 1002;
            }
            case 3: {
               Integer muidValue = Integer.valueOf(uri.getQueryParameter("muid"));

               Intrinsics.checkNotNullExpressionValue(muidValue, "Integer.valueOf(uri.getQueryParameter(KEYS.MUID))");
               int muid = muidValue.intValue();
               Integer fMuidValue = Integer.valueOf(uri.getQueryParameter("f_muid"));

               Intrinsics.checkNotNullExpressionValue(fMuidValue, "Integer.valueOf(uri.getQ\u2026ryParameter(KEYS.F_MUID))");
               int fMuid = fMuidValue.intValue();

               PreferenceHelper.putInt(this.context, "muid", muid);
               PreferenceHelper.putInt(this.context, "f_muid", fMuid);
               AppLogger.logDebug(TAG, "getParam (muid : %d, fmuid : %d)", muid, fMuid);
               return 1003;
            }
            case 6: {
               Integer isPartnerValue = Integer.valueOf(uri.getQueryParameter("is_partner"));

               Intrinsics.checkNotNullExpressionValue(isPartnerValue, "Integer.valueOf(uri.getQ\u2026rameter(KEYS.IS_PARTNER))");
               int isPartner = isPartnerValue.intValue();
               Integer partnerNumValue = Integer.valueOf(uri.getQueryParameter("partner_num"));

               Intrinsics.checkNotNullExpressionValue(partnerNumValue, "Integer.valueOf(uri.getQ\u2026ameter(KEYS.PARTNER_NUM))");
               int num = partnerNumValue.intValue();
               String name = uri.getQueryParameter("partner_name");
               PreferenceHelper.putInt(this.context, "is_partner", isPartner);
               PreferenceHelper.putInt(this.context, "partner_num", num);
               PreferenceHelper.putString(this.context, "partner_name", name);
               AppLogger.logDebug(TAG, "getParam (isPartner : %d, partnerNum : %d, name : %s)", isPartner, num, name);
               return 1004;
            }
            default:
               break;
         }
      } catch (Exception e) {
         AppLogger.logException(e);
      }

      return -1;
   }

   /**
    * Maps the "extra" notification string to a code. "expense" and "sales" both give 1012, and
    * "alarm" and "company" both give 1010. A null or unknown string gives -1.
    */
   private final int getPushType(String pushType) {
      if (pushType == null) {
         return -1;
      } else {
         switch(pushType) {
         case "expense":
            return 1012;
         case "alarm":
            return 1010;
         case "sales":
            return 1012;
         case "send2":
            return 1011;
         case "company":
            return 1010;
         default:
            return -1;
         }
      }
   }

   /**
    * Fetches only when the stored token is empty, and the token is written later in the success
    * listener. There is no failure listener, so a failed lookup leaves the preference empty and
    * the next onResume tries again.
    */
   private final void storeFireBaseCloudMessageToken() {
      AppLogger.logDebug(TAG, "Started storeFireBaseCloudMessageToken()");
      if (PreferenceHelper.getString(this.context.getApplicationContext(), "fcmToken").length() <= 0) {
         FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
         Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
         instanceId.getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public final void onSuccess(@NotNull InstanceIdResult instanceIdResult) {
               Intrinsics.checkNotNullParameter(instanceIdResult, "instanceIdResult");
               String token = instanceIdResult.getToken();
               Intrinsics.checkNotNullExpressionValue(token, "instanceIdResult.token");
               PreferenceHelper.putString(SplashViewModel.this.context.getApplicationContext(), "fcmToken", token);
            }
         });
      }
   }

   /**
    * The URI takes priority: when the intent has data, the extras are ignored. Otherwise "extra"
    * wins over "dataEx", and if neither has a value the result is -1. The result is always
    * written, so an execution_path left from an earlier launch is replaced. For example, with no
    * data and extra "send2", 1011 is stored.
    */
   public final void checkIntentData(@NotNull Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      String tag = TAG;
      Log.d(tag, "checkIntentData: checkIntentData");
      int result;
      if (intent.getData() != null) {
         Log.d(tag, "checkIntentData: if");
         Uri data = intent.getData();
         result = this.getParam(data);
      } else {
         Log.d(tag, "checkIntentData: else");
         String extra = intent.getStringExtra("extra");
         String typeEx = intent.getStringExtra("dataEx");

         if (StringUtils.hasValue(extra)) {
            result = this.getPushType(extra);
         } else if (StringUtils.hasValue(typeEx)) {
            result = this.getDataType(typeEx);
         } else {
            result = -1;
         }
      }

      PreferenceHelper.putInt(this.context, "execution_path", result);
   }

   /**
    * Reads this package's versionName. A checked exception from getPackageInfo is rethrown
    * unchanged through sneakyThrow, so a failure here escapes from the constructor.
    */
   public final void checkVersion() {
      try {
         String currenVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
         String tag = TAG;
         StringBuilder message = (new StringBuilder()).append("checkVersion:\ubc84\uc804\uccb4\ud06c-> ");
         message.append(currenVersion);
         Log.d(tag, message.toString());
         this.appVersion.setValue("V." + currenVersion);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @NotNull
   public final MutableLiveData<String> getAppVersion() {
      return this.appVersion;
   }

   public final void onResume() {
      this.storeFireBaseCloudMessageToken();
   }

   /**
    * Returns a new LiveData on every call. When login_type is -1, the value is set at once to a
    * failed ApiResult and the repository is not called. Otherwise the last saved id and password
    * go to repository.login, and the LiveData it returns replaces the local one.
    */
   @NotNull
   public final MutableLiveData<ApiResult> runLoginProcess() {
      AppLogger.logDebug(TAG, "Started runLoginProcess()");
      MutableLiveData<ApiResult> result = new MutableLiveData<>();
      int loginType = PreferenceHelper.getInt(this.context, "login_type");
      if (loginType == -1) {
         result.setValue(ApiResult.getInstance(false, "로그인 정보가 존재하지 않습니다."));
      } else {
         String id = PreferenceHelper.getString(this.context, "last_login_id");
         String password = PreferenceHelper.getString(this.context, "last_login_pw");

         result = this.repository.login(result, loginType, id, password);
      }

      return result;
   }

   public final void setAppVersion(@NotNull MutableLiveData<String> appVersion) {
      Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
      this.appVersion = appVersion;
   }

   // Rethrows any throwable, checked or not, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write "throw sneakyThrow(e)"; the method
      // never returns.
      throw (T) thrown;
   }

   public static enum UpdateStatus {
      Major,
      Minor,
      Build
   }

   public static final class Companion {
      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Factory implements ViewModelProvider.Factory {
      private final Context context;
      private final UserRepository repository;

      public Factory(@NotNull Context context, @NotNull UserRepository repository) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(repository, "repository");
         this.context = context;
         this.repository = repository;
      }

      @Override
      @NotNull
      public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
         Intrinsics.checkNotNullParameter(modelClass, "modelClass");
         // create ignores modelClass and always builds a SplashViewModel, so the unchecked cast to
         // T only holds when SplashViewModel is requested.
         return (T)(new SplashViewModel(this.context, this.repository));
      }
   }
}
