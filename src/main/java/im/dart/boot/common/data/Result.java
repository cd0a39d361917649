/*
 * Uniform response envelope of a numeric code, a message and optional data. SUCCESS and of build
 * code-0 results through DartCode, and toString renders the whole object as JSON through one
 * shared Jackson mapper that reads the getters.
 */
package im.dart.boot.common.data;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import im.dart.boot.common.constant.DartCode;

/**
 * 统一的返回结果
 */
public class Result<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private int code;
    private String msg;
    private T data;

    public Result(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> Result<T> SUCCESS() {
        return DartCode.SUCCESS.result();
    }

    public static <T> Result<T> of(T data) {
        Result<T> result = SUCCESS();
        // Data is assigned after construction because DartCode.result always builds its Result
        // with null data.
        result.data = data;
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        try {
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // A serialization failure is rethrown unchecked so that toString can keep its
            // signature.
            throw new IllegalStateException(e);
        }
    }
}
