/*
 * Fills the view model module with ten definitions, each binding a class to one of the factory
 * objects. Every definition follows the same steps: create a BeanDefinition for the class, attach
 * the factory, set the shared kind, declare it with both option flags false, then mark it as a
 * view model. The factories pull ApiRepository and NameCardDatabaseHelper from the data module
 * when a view model is requested, so both modules must be loaded together.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;
import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;
import com.melrorio.nameq.viewmodel.RepositoryViewModel;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.association.SummaryViewModel;
import com.melrorio.nameq.namecard.OcrCardViewModel;
import com.melrorio.nameq.mypage.viewmodel.MyInfoViewModel;
import com.melrorio.nameq.v3.task.AddTaskActivityViewModel;
import com.melrorio.nameq.v3.task.TaskListViewModel;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

final class ViewModuleDefiner extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModuleDefiner INSTANCE = new ViewModuleDefiner();

    ViewModuleDefiner() {
        super(1);
    }

    // Every definition is registered as a factory and then flagged as a view model.
    @Override
    public Unit invoke(Module module) {
        // A single Factory kind is used for all ten definitions, so no view model instance is
        // cached by these definitions.
        Kind kind = Kind.Factory;

        // Registered by class with no qualifier. Requesting CustomerActivity runs CustomerFactory,
        // which resolves MAIN and SUB repositories and the database helper.
        BeanDefinition<CustomerActivity> customer = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CustomerActivity.class));
        customer.setDefinition(CustomerFactory.INSTANCE);
        customer.setKind(kind);
        module.declareDefinition(customer, new Options(false, false));
        // The view-model flag goes on the same BeanDefinition object already passed to
        // declareDefinition, after its kind and factory are set.
        ModuleExtKt.setIsViewModel(customer);

        // SummaryViewModel is built by TaskFactory from one V1 repository.
        BeanDefinition<SummaryViewModel> task = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SummaryViewModel.class));
        task.setDefinition(TaskFactory.INSTANCE);
        task.setKind(kind);
        module.declareDefinition(task, new Options(false, false));
        ModuleExtKt.setIsViewModel(task);

        // TaskListViewModelFactory resolves a V1 repository and a MAIN repository for this class.
        BeanDefinition<TaskListViewModel> taskList = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TaskListViewModel.class));
        taskList.setDefinition(TaskListViewModelFactory.INSTANCE);
        taskList.setKind(kind);
        module.declareDefinition(taskList, new Options(false, false));
        ModuleExtKt.setIsViewModel(taskList);

        // This definition needs four repositories (MAIN, V3, V1, V1file), the most of any factory
        // registered here, so each request creates four repositories and four helpers.
        BeanDefinition<AddTaskActivityViewModel> addTaskActivityViewModel = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AddTaskActivityViewModel.class));
        addTaskActivityViewModel.setDefinition(AddTaskViewModelFactory.INSTANCE);
        addTaskActivityViewModel.setKind(kind);
        module.declareDefinition(addTaskActivityViewModel, new Options(false, false));
        ModuleExtKt.setIsViewModel(addTaskActivityViewModel);

        // AssociationViewModel comes from ProfileFactory, which resolves V1, NAVER and V1file
        // repositories.
        BeanDefinition<AssociationViewModel> profile = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AssociationViewModel.class));
        profile.setDefinition(ProfileFactory.INSTANCE);
        profile.setKind(kind);
        module.declareDefinition(profile, new Options(false, false));
        ModuleExtKt.setIsViewModel(profile);

        // MyInfoViewModel is built by MemberFactory from one V1 repository.
        BeanDefinition<MyInfoViewModel> my = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MyInfoViewModel.class));
        my.setDefinition(MemberFactory.INSTANCE);
        my.setKind(kind);
        module.declareDefinition(my, new Options(false, false));
        ModuleExtKt.setIsViewModel(my);

        // OcrCardViewModel comes from EventFactory, which resolves MAIN and V1 repositories plus
        // the database helper, so it also needs the Android context.
        BeanDefinition<OcrCardViewModel> ocr = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OcrCardViewModel.class));
        ocr.setDefinition(EventFactory.INSTANCE);
        ocr.setKind(kind);
        module.declareDefinition(ocr, new Options(false, false));
        ModuleExtKt.setIsViewModel(ocr);

        // CompanyDetailWebViewModel is built by WebViewModelFactory from V1 and V1file
        // repositories.
        BeanDefinition<CompanyDetailWebViewModel> webView = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CompanyDetailWebViewModel.class));
        webView.setDefinition(WebViewModelFactory.INSTANCE);
        webView.setKind(kind);
        module.declareDefinition(webView, new Options(false, false));
        ModuleExtKt.setIsViewModel(webView);

        // RepositoryViewModel comes from BoardFactory, which resolves one V1 repository.
        BeanDefinition<RepositoryViewModel> board = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class));
        board.setDefinition(BoardFactory.INSTANCE);
        board.setKind(kind);
        module.declareDefinition(board, new Options(false, false));
        ModuleExtKt.setIsViewModel(board);


        // The last definition follows the same five steps, with ExchangeFactory as its factory.
        BeanDefinition<ExchangeViewModel2> exchange = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ExchangeViewModel2.class));
        exchange.setDefinition(ExchangeFactory.INSTANCE);
        exchange.setKind(kind);
        module.declareDefinition(exchange, new Options(false, false));
        ModuleExtKt.setIsViewModel(exchange);

        return Unit.INSTANCE;
    }
}
