/*
 * Creates a new ReportReplyAdapter with no dependencies. The data module registers it as a
 * factory, so each lookup gets a separate adapter, and the scope and parameters are never read.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.v3.task.ReportReplyAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReportReplyAdapterFactory extends Lambda<ReportReplyAdapter> implements Function2<Scope, DefinitionParameters, ReportReplyAdapter> {
    public static final ReportReplyAdapterFactory INSTANCE = new ReportReplyAdapterFactory();

    ReportReplyAdapterFactory() {
        super(2);
    }

    @Override
    public final ReportReplyAdapter invoke(Scope scope, DefinitionParameters parameters) {
        return new ReportReplyAdapter();
    }
}
