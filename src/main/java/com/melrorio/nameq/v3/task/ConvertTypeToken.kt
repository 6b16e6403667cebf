/*
 * Gson type token subclass that captures Any as its reified type.
 */
package com.melrorio.nameq.v3.task

import com.google.gson.reflect.TypeToken

class ConvertTypeToken : TypeToken<Any>()
