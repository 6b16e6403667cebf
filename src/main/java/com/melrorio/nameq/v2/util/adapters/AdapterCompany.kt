package com.melrorio.nameq.v2.util.adapters

/** The company-card list adapter under the name the Kotlin screens use. */
typealias AdapterCompany = com.melrorio.nameq.adapter2.TaskListAdapter
