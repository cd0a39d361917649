/*
 * Unchecked exception that carries a complete Result, so a handler can return its stored code and
 * message; getMessage gives that same message.
 */
package im.dart.boot.common.exception;

import im.dart.boot.common.data.Result;

/**
 * 携带返回码的运行时异常
 */
public class DartException extends RuntimeException {
    private final Result<?> result;

    public DartException(Result<?> result) {
        super(result.getMsg());
        this.result = result;
    }

    public Result<?> getResult() {
        return result;
    }
}
