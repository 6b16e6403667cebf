package com.melrorio.nameq.v3.task

import com.google.gson.reflect.TypeToken

/**
 * Gson type token that, like ConvertTypeToken, captures the plain Any type.
 */
class ToDataClassTypeToken : TypeToken<Any>()
