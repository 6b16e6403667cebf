/*
 * Fills the data module with four factory definitions: RetrofitHelper, ApiRepository,
 * NameCardDatabaseHelper and ReportReplyAdapter. RetrofitHelper and ApiRepository form a chain. An
 * ApiRepository lookup carries an ApiVersion parameter, ServiceFactory forwards it to a
 * RetrofitHelper lookup, and RepositoryFactory builds the helper for that version.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.api2.RetrofitHelper;
import com.melrorio.nameq.v3.task.ReportReplyAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class DataModuleDefiner extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final DataModuleDefiner INSTANCE = new DataModuleDefiner();

    DataModuleDefiner() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Shared by all four definitions. Factory kind means nothing is cached, so each get runs
        // the definition again.
        Kind kind = Kind.Factory;

        // No qualifier is set, so this is the one RetrofitHelper definition, and only the version
        // parameter tells the endpoints apart.
        BeanDefinition<RetrofitHelper> retrofit = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RetrofitHelper.class));
        retrofit.setDefinition(RepositoryFactory.INSTANCE);
        retrofit.setKind(kind);
        module.declareDefinition(retrofit, new Options(false, false));

        // Repository lookups must carry an ApiVersion, because ServiceFactory reads component1 and
        // fails when the parameters are empty.
        BeanDefinition<ApiRepository> repository = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class));
        repository.setDefinition(ServiceFactory.INSTANCE);
        repository.setKind(kind);
        module.declareDefinition(repository, new Options(false, false));

        BeanDefinition<NameCardDatabaseHelper> common = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class));
        common.setDefinition(CommonFactory.INSTANCE);
        common.setKind(kind);
        // Declared with both option flags false: not created at start and not overriding an
        // existing definition.
        module.declareDefinition(common, new Options(false, false));

        // ReportReplyAdapterFactory ignores the scope and the parameters, so each lookup gets a
        // new adapter.
        BeanDefinition<ReportReplyAdapter> report = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ReportReplyAdapter.class));
        report.setDefinition(ReportReplyAdapterFactory.INSTANCE);
        report.setKind(kind);
        module.declareDefinition(report, new Options(false, false));

        return Unit.INSTANCE;
    }
}
