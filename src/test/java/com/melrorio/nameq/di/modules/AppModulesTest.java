/*
 * Asks Koin from Java for each view-model class a screen needs, scoped to a plain
 * FragmentActivity, and checks that an instance of that class comes back. viewModel() bridges to
 * Koin's Kotlin extension by turning the Java class into its KClass and passing null for both the
 * qualifier and the parameters.
 */
package com.melrorio.nameq.di.modules;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;
import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.association.SummaryViewModel;
import com.melrorio.nameq.namecard.OcrCardViewModel;
import com.melrorio.nameq.v3.task.AddTaskActivityViewModel;
import com.melrorio.nameq.v3.task.TaskListViewModel;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {

    private static <T extends ViewModel> T viewModel(FragmentActivity screen, Class<T> type) {
        // type.cast throws ClassCastException if Koin returns some other type, so the assertion
        // only ever sees instances of the requested class.
        return type.cast(LifecycleOwnerExtKt.getViewModel(screen, Reflection.getOrCreateKotlinClass(type), null, null));
    }

    /** Koin is started by the app's own GlobalApplication, as the manifest names it. */
    @Test
    public void everyViewModelAScreenAsksForIsBuilt() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Class<?>[] asked = {SummaryViewModel.class, AssociationViewModel.class, OcrCardViewModel.class,
                CustomerActivity.class, ExchangeViewModel2.class, CompanyDetailWebViewModel.class,
                TaskListViewModel.class, AddTaskActivityViewModel.class};
        for (Class<?> type : asked) {
            @SuppressWarnings("unchecked")
            Class<? extends ViewModel> viewModelType = (Class<? extends ViewModel>) type;
            // The simple name labels the assertion, so a failure names the class that wasn't
            // built.
            assertTrue(type.getSimpleName(), viewModelType.isInstance(viewModel(screen, viewModelType)));
        }
    }
}
