/*
 * Runs the startup screen. On create it inflates the data-bound layout, builds a SplashViewModel
 * through its Factory with the shared UserRepository, and hands the launch intent to the view
 * model so an execution path is recorded. It then checks runtime permissions. If any are denied it
 * opens PermissionActivity with request code 100 and resumes from onActivityResult; otherwise it
 * starts an automatic login and observes the LiveData result. A successful login opens
 * MainActivity at once, and a failed one opens LoginActivity after two seconds; both finish this
 * activity.
 */
package com.melrorio.nameq.v3.intro;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.setting.PermissionActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.PermissionUtil;
import com.melrorio.nameq.databinding.SplashBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.v3.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity {
   /**
    * Created lazily in _$_findCachedViewById and keyed by view id; it stays null until the first
    * lookup.
    */
   private HashMap findViewCache;
   /**
    * Assigned in onCreate before init() runs; init, getBinding and the inline null checks throw if
    * it is read before then.
    */
   public SplashBinding binding;
   public SplashViewModel viewModel;

   /**
    * Does nothing below API 26, where notification channels do not exist. The channel id and its
    * visible name both come from name, so repeated launches reuse one channel id.
    */
   private final void createNotificationChannel(Context context, int importance, boolean showBadge, String name, String description) {
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannel channel = new NotificationChannel(name, (CharSequence)name, importance);
         channel.setDescription(description);
         channel.setShowBadge(showBadge);
         Object manager = context.getSystemService(NotificationManager.class);
         ((NotificationManager)manager).createNotificationChannel(channel);
      }

   }

   /**
    * Order matters here. The binding must already be set by onCreate, and the view model must
    * exist before it is bound to the layout and before checkIntentData. The intent is recorded
    * before the permission check, so the stored execution path is in place before any navigation.
    * Any exception inside is replaced by a generic Exception; onCreate logs it and the activity
    * stays on this screen.
    */
   private final void init() throws Exception {
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
      // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and badges are turned off.
      this.createNotificationChannel(applicationContext, 4, false, "ULink", "ULink");
      AppLogger.logDebug(this.getTAG(), "Started init()");

      try {
         UserRepository repository = UserRepository.getSharedInstance();
         if (repository == null) {
            Intrinsics.throwNpe();
         }

         // A Factory is needed because SplashViewModel takes constructor arguments. A
         // ViewModelProvider scoped to this activity returns the same instance across
         // configuration changes instead of building a new one.
         SplashViewModel.Factory factory = new SplashViewModel.Factory(this, repository);
         ViewModelProvider provider = new ViewModelProvider(this, factory);
         ViewModel model = provider.get(SplashViewModel.class);
         Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ashViewModel::class.java)");
         this.viewModel = (SplashViewModel)model;

         SplashBinding splashBinding = this.binding;
         if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         SplashViewModel splashViewModel = this.viewModel;
         if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         splashBinding.setViewModel(splashViewModel);
         ViewDataBinding dataBinding = this.binding;
         if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         // Without a lifecycle owner, LiveData expressions in the layout would not update the
         // views.
         dataBinding.setLifecycleOwner((LifecycleOwner)this);
         splashViewModel = this.viewModel;
         if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         Intent intent = this.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "intent");
         splashViewModel.checkIntentData(intent);
         // This is true below API 23, and otherwise only when getDeniedPermissions returns null.
         boolean granted = this.checkPermission();
         this.goactivitywithpermission(granted);
      } catch (Exception e) {
         throw new Exception("Error while initializing");
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View view = (View)this.findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         // A null result from findViewById is cached as well, but get then returns null for it, so
         // the lookup is repeated on the next call.
         this.findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * Below API 23, permissions are granted at install time, so it returns true without querying.
    */
   public final boolean checkPermission() {
      if (Build.VERSION.SDK_INT < 23) {
         return true;
      } else {
         AppLogger.logDebug(this.getTAG(), "Started checkPermission()");
         boolean granted;
         if (PermissionUtil.getDeniedPermissions((Context)this) == null) {
            granted = true;
         } else {
            granted = false;
         }

         if (granted) {
            AppLogger.logDebug(this.getTAG(), "all permissions are allowed");
         }

         return granted;
      }
   }

   public final SplashBinding getBinding() {
      SplashBinding splashBinding = this.binding;
      if (splashBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return splashBinding;
   }

   public final SplashViewModel getViewModel() {
      SplashViewModel splashViewModel = this.viewModel;
      if (splashViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return splashViewModel;
   }

   /**
    * When permissions are granted, onResume first starts a token fetch if none is stored.
    * runLoginProcess then returns a LiveData that is observed with this activity as owner, so the
    * callback stops once the activity is destroyed. Each call, including the one from
    * onActivityResult, observes a new LiveData.
    */
   public final void goactivitywithpermission(boolean granted) {
      if (granted) {
         SplashViewModel splashViewModel = this.viewModel;
         if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         splashViewModel.onResume();
         splashViewModel = this.viewModel;
         if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         MutableLiveData<ApiResult> loginResult = splashViewModel.runLoginProcess();
         LifecycleOwner owner = (LifecycleOwner)this;
         Observer observer = new Observer() {
            @Override
            public final void onChanged(Object result) {
               ApiResult apiResult = (ApiResult)result;
               if (apiResult.result) {
                  AppLogger.logDebug(SplashActivity.this.getTAG(), "Success Login");
                  SplashActivity.this.startMainActivity();
               } else {
                  SplashActivity.this.startLoginActivity();
               }

            }
         };
         loginResult.observe(owner, observer);
      } else if (!granted) {
         this.startGetPermissionsActivity();
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 100 matches the request code in startGetPermissionsActivity. Result 0 (RESULT_CANCELED)
      // finishes this screen. Result -1 (RESULT_OK) continues as if every permission were granted,
      // without checking again. Any other result code does nothing.
      if (requestCode == 100) {
         switch(resultCode) {
         case 0:
            this.finish();
            break;
         case -1:
            this.goactivitywithpermission(true);
         }
      }

   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Log.d(this.getTAG(), "onCreate: ");
      // The binding is stored before init() because init reads this.binding.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte\u2026R.layout.activity_splash)");
      SplashBinding splashBinding = (SplashBinding)contentBinding;
      this.binding = splashBinding;

      try {
         this.init();
      } catch (Exception e) {
         // Only the message is logged; no navigation follows, so the splash screen stays visible.
         AppLogger.logError(this.getTAG(), e.getMessage());
      }

   }

   public final void setBinding(@NotNull SplashBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final void setViewModel(@NotNull SplashViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
      this.viewModel = viewModel;
   }

   public final void startGetPermissionsActivity() {
      Intent intent = new Intent(this, PermissionActivity.class);
      // Passes the same denied list that made checkPermission return false.
      intent.putExtra("permission", PermissionUtil.getDeniedPermissions((Context)this));
      this.startActivityForResult(intent, 100);
   }

   public final void startLoginActivity() {
      (new Handler()).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            Intent intent = new Intent((Context)SplashActivity.this, LoginActivity.class);
            SplashActivity.this.startActivity(intent);
            SplashActivity.this.finish();
         }
      }), 2000L);
   }

   public final void startMainActivity() {
      Intent intent = new Intent(this, MainActivity.class);
      // Forwards the launch intent's "push" extra; if it is absent, a null value is put.
      intent.putExtra("push", this.getIntent().getStringExtra("push"));
      this.startActivity(intent);
      this.finish();
   }
}
