/*
 * Supplies the activity's view model lazily: each invoke asks Koin for an AssociationViewModel
 * tied to the given lifecycle owner, passing the optional qualifier and parameters through
 * unchanged.
 */
package com.melrorio.nameq.activities.main.views.my

import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
class ViewModelLazyInit(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> Association2ViewModel {
    override fun invoke(): Association2ViewModel {
        return owner.getViewModel(Association2ViewModel::class, qualifier, parameters)
    }
}
