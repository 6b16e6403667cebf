package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;
import com.melrorio.nameq.viewmodel.RepositoryViewModel;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.association.SummaryViewModel;
import com.melrorio.nameq.di.presentation.FormPresenter;
import com.melrorio.nameq.namecard.OcrCardViewModel;
import com.melrorio.nameq.di.presentation.viewmodel.card.CompanyInfoPresenter;
import com.melrorio.nameq.di.presentation.viewmodel.card.ContactViewModel;
import com.melrorio.nameq.di.presentation.viewmodel.card.EditListViewModel;
import com.melrorio.nameq.di.presentation.viewmodel.card.GroupPresenter;
import com.melrorio.nameq.di.presentation.viewmodel.card.NameCardViewModel;
import com.melrorio.nameq.di.presentation.viewmodel.card.SurveyItem;
import com.melrorio.nameq.di.presentation.viewmodel.company.CompanySearchViewModel;
import com.melrorio.nameq.mypage.viewmodel.ContactFormViewModel;
import com.melrorio.nameq.mypage.viewmodel.GroupItem;
import com.melrorio.nameq.mypage.viewmodel.MyInfoViewModel;
import com.melrorio.nameq.mypage.viewmodel.SearchViewModel;
import com.melrorio.nameq.v2.view.main.report.ReportSearchViewModel;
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

/**
 * Declares one factory definition per presentation class. Their dependencies, ApiRepository and
 * NameCardDatabaseHelper, are declared only in DataModuleDefiner, so both modules must be loaded.
 */
final class ViewModuleDefiner extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModuleDefiner INSTANCE = new ViewModuleDefiner();

    ViewModuleDefiner() {
        super(1);
    }

    // Every definition is registered as a factory and then flagged as a view model.
    @Override
    public Unit invoke(Module module) {
        // Factory kind means every lookup builds a new instance with fresh repositories. Koin
        // keeps nothing here between lookups.
        Kind kind = Kind.Factory;

        // FormPresenter takes no dependencies, so ConfigFactory ignores the scope and parameters.
        BeanDefinition<FormPresenter> config = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FormPresenter.class));
        config.setDefinition(ConfigFactory.INSTANCE);
        config.setKind(kind);
        // Options(false, false) means the definition is built lazily on first lookup and may not
        // override. A second unqualified definition for the same class makes loading fail.
        module.declareDefinition(config, new Options(false, false));
        // Called on the same definition object after declareDefinition. Every block below repeats
        // this order, and a new entry should too.
        k.a.b.a.c.a.a(config);

        // Variable and factory names do not follow the built type: here GroupPresenter comes from
        // CompanyInfoFactory. Read the setDefinition line, not the names.
        BeanDefinition<GroupPresenter> companyInfo = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GroupPresenter.class));
        companyInfo.setDefinition(CompanyInfoFactory.INSTANCE);
        companyInfo.setKind(kind);
        module.declareDefinition(companyInfo, new Options(false, false));
        k.a.b.a.c.a.a(companyInfo);

        BeanDefinition<NameCardViewModel> detail = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NameCardViewModel.class));
        detail.setDefinition(DetailFactory.INSTANCE);
        detail.setKind(kind);
        module.declareDefinition(detail, new Options(false, false));
        k.a.b.a.c.a.a(detail);

        BeanDefinition<EditListViewModel> group = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(EditListViewModel.class));
        group.setDefinition(GroupFactory.INSTANCE);
        group.setKind(kind);
        module.declareDefinition(group, new Options(false, false));
        k.a.b.a.c.a.a(group);

        // CompanyInfoPresenter is built by ListFactory, which needs three repository versions and
        // the database helper.
        BeanDefinition<CompanyInfoPresenter> info = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CompanyInfoPresenter.class));
        info.setDefinition(ListFactory.INSTANCE);
        info.setKind(kind);
        module.declareDefinition(info, new Options(false, false));
        k.a.b.a.c.a.a(info);

        BeanDefinition<SurveyItem> survey = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SurveyItem.class));
        survey.setDefinition(HeaderFactory.INSTANCE);
        survey.setKind(kind);
        module.declareDefinition(survey, new Options(false, false));
        k.a.b.a.c.a.a(survey);

        // CustomerActivity is registered like the other entries and gets main, sub and database
        // dependencies through CustomerFactory.
        BeanDefinition<CustomerActivity> customer = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CustomerActivity.class));
        customer.setDefinition(CustomerFactory.INSTANCE);
        customer.setKind(kind);
        module.declareDefinition(customer, new Options(false, false));
        k.a.b.a.c.a.a(customer);

        BeanDefinition<SummaryViewModel> task = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SummaryViewModel.class));
        task.setDefinition(TaskFactory.INSTANCE);
        task.setKind(kind);
        module.declareDefinition(task, new Options(false, false));
        k.a.b.a.c.a.a(task);

        // ContactViewModel comes from ProgressFactory. The pairing is set by setDefinition, not by
        // name.
        BeanDefinition<ContactViewModel> contact = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContactViewModel.class));
        contact.setDefinition(ProgressFactory.INSTANCE);
        contact.setKind(kind);
        module.declareDefinition(contact, new Options(false, false));
        k.a.b.a.c.a.a(contact);

        BeanDefinition<TaskListViewModel> taskList = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TaskListViewModel.class));
        taskList.setDefinition(TaskListViewModelFactory.INSTANCE);
        taskList.setKind(kind);
        module.declareDefinition(taskList, new Options(false, false));
        k.a.b.a.c.a.a(taskList);

        // AddTaskActivityViewModel is the heaviest entry: each lookup creates four ApiRepository
        // instances, each with its own RetrofitHelper.
        BeanDefinition<AddTaskActivityViewModel> addTaskActivityViewModel = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AddTaskActivityViewModel.class));
        addTaskActivityViewModel.setDefinition(AddTaskViewModelFactory.INSTANCE);
        addTaskActivityViewModel.setKind(kind);
        module.declareDefinition(addTaskActivityViewModel, new Options(false, false));
        k.a.b.a.c.a.a(addTaskActivityViewModel);

        BeanDefinition<CompanySearchViewModel> company = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CompanySearchViewModel.class));
        company.setDefinition(CompanyDetailFactory.INSTANCE);
        company.setKind(kind);
        module.declareDefinition(company, new Options(false, false));
        k.a.b.a.c.a.a(company);

        BeanDefinition<AssociationViewModel> profile = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AssociationViewModel.class));
        profile.setDefinition(ProfileFactory.INSTANCE);
        profile.setKind(kind);
        module.declareDefinition(profile, new Options(false, false));
        k.a.b.a.c.a.a(profile);

        BeanDefinition<MyInfoViewModel> my = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MyInfoViewModel.class));
        my.setDefinition(MemberFactory.INSTANCE);
        my.setKind(kind);
        module.declareDefinition(my, new Options(false, false));
        k.a.b.a.c.a.a(my);

        // ContactFormViewModel is built by ReportFactory. It is unrelated to ReportSearchViewModel
        // further down, which uses ReportViewFactory.
        BeanDefinition<ContactFormViewModel> contactUs = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContactFormViewModel.class));
        contactUs.setDefinition(ReportFactory.INSTANCE);
        contactUs.setKind(kind);
        module.declareDefinition(contactUs, new Options(false, false));
        k.a.b.a.c.a.a(contactUs);

        BeanDefinition<SearchViewModel> search = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SearchViewModel.class));
        search.setDefinition(NoticeFactory.INSTANCE);
        search.setKind(kind);
        module.declareDefinition(search, new Options(false, false));
        k.a.b.a.c.a.a(search);

        BeanDefinition<GroupItem> settings = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GroupItem.class));
        settings.setDefinition(SettingsFactory.INSTANCE);
        settings.setKind(kind);
        module.declareDefinition(settings, new Options(false, false));
        k.a.b.a.c.a.a(settings);

        // The variable name report also appears in DataModuleDefiner for ReportReplyAdapter. The
        // two are separate definitions in separate modules.
        BeanDefinition<ReportSearchViewModel> report = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportSearchViewModel.class));
        report.setDefinition(ReportViewFactory.INSTANCE);
        report.setKind(kind);
        module.declareDefinition(report, new Options(false, false));
        k.a.b.a.c.a.a(report);

        BeanDefinition<OcrCardViewModel> ocr = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OcrCardViewModel.class));
        ocr.setDefinition(EventFactory.INSTANCE);
        ocr.setKind(kind);
        module.declareDefinition(ocr, new Options(false, false));
        k.a.b.a.c.a.a(ocr);

        BeanDefinition<CompanyDetailWebViewModel> webView = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CompanyDetailWebViewModel.class));
        webView.setDefinition(WebViewModelFactory.INSTANCE);
        webView.setKind(kind);
        module.declareDefinition(webView, new Options(false, false));
        k.a.b.a.c.a.a(webView);

        // RepositoryViewModel, built by BoardFactory, takes only the V1 repository.
        BeanDefinition<RepositoryViewModel> board = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class));
        board.setDefinition(BoardFactory.INSTANCE);
        board.setKind(kind);
        module.declareDefinition(board, new Options(false, false));
        k.a.b.a.c.a.a(board);

        return Unit.INSTANCE;
    }
}
