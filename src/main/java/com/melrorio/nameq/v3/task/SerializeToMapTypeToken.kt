/*
 * Gson type token subclass that captures Map<String, Any> as its reified type.
 */
package com.melrorio.nameq.v3.task

import com.google.gson.reflect.TypeToken

class SerializeToMapTypeToken : TypeToken<Map<String,Any>>()
