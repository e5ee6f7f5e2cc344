/*
 * Connects fastjson to Retrofit. Every request body is serialized to JSON bytes and sent as UTF-8
 * application/json, and every response body is read in full as a string and parsed into the type
 * Retrofit requests. The inner converters read the factory's config and feature fields when they
 * convert, and fall back to global or empty defaults when those fields are null.
 */
package com.obvolia.guesssong.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * json解析
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Feature[] EMPTY_ARRAY = new Feature[0];
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private int parserFeatures = JSON.DEFAULT_PARSER_FEATURE;
    private Feature[] options;
    private SerializeConfig serializeFilter;
    private SerializerFeature[] serializeFeatures;


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // This converter is returned for every type and every set of annotations, so the factory
        // handles all request bodies wherever it is registered.
        return new RequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter(type);
    }


    final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        @Override
        public RequestBody convert(T value) throws IOException {
            // A null config or null feature list falls back to fastjson's global SerializeConfig
            // and no extra features.
            byte[] content = JSON.toJSONBytes(value, (serializeFilter == null ? SerializeConfig.globalInstance : serializeFilter),
                    (serializeFeatures == null ? SerializerFeature.EMPTY : serializeFeatures));
            return RequestBody.create(JSON_MEDIA_TYPE, content);
        }

    }

    final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private Type type;

        ResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory before parsing begins.
                String response = value.string();
                return JSON.parseObject(response, type, parserConfig, parserFeatures,
                        options != null ? options : EMPTY_ARRAY);
            } finally {
                value.close();
            }
        }

    }

}
