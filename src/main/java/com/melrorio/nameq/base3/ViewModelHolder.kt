/*
 * Gives a screen one read-only view model of type VM.
 */
package com.melrorio.nameq.base3

/**
 * The view model a screen binds. Kotlin screens override it as a property (`override val
 * viewModel`), Java ones as getViewModel().
 */
interface ViewModelHolder<VM> {
    val viewModel: VM
}
