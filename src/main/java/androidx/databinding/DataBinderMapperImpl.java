/*
 * Merges the app module's generated binding mapper into the single mapper that data binding looks
 * up by this name.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own mapper plus the ones it
 * depends on (collectDependencies), as the data-binding compiler generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrorio.nameq.DataBinderMapperImpl());
    }
}
