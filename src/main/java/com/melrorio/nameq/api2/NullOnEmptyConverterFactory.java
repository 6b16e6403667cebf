/*
 * Wraps the next response converter in Retrofit's chain so that a response body reporting zero
 * length becomes null instead of being handed on for parsing.
 */
package com.melrorio.nameq.api2;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    // Yields null for an empty body instead of handing it to the next converter
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] annotations, Retrofit retrofit) {
        // Asks Retrofit for the converter registered after this factory, so this factory has to be
        // added before the real converter to have any effect.
        final Converter<ResponseBody, Object> delegate = retrofit
                .nextResponseBodyConverter(this, type, annotations);

        return new Converter<ResponseBody, Object>() {

            @Override
            public Object convert(ResponseBody body)
                    throws IOException {
                // An unknown length (-1) is not 0, so such bodies still go to the delegate.
                if (body.contentLength() == 0L) {
                    return null;
                } else {
                    return delegate.convert(body);
                }
            }

        };
    }
}
