/*
 * Fixed table of numeric result codes with default messages, plus factories that turn a code into
 * a Result with null data or into a DartException wrapping such a Result. attached builds a small
 * Attached record whose message is the default text followed by extra detail, and that record can
 * then produce the Result.
 */
package im.dart.boot.common.constant;

import im.dart.boot.common.data.Result;
import im.dart.boot.common.exception.DartException;

/**
 * 统一的返回码
 */
public enum DartCode {

    SUCCESS(0, "Success"),
    UNAUTHORIZED(401, "Unauthorized"),
    NOT_FOUND(404, "Not found"),
    DUPLICATE_ERROR(409, "Duplicate error"),
    SERVER_ERROR(500, "Server error"),
    NOT_IMPLEMENTED(501, "Not implemented"),
    RECEIVED_DATA_EMPTY(1001, "Received data is empty"),
    RECEIVED_FIELD_INVALID(1002, "Received field is invalid"),
    PARAMETER_ERROR(1003, "Parameter error"),
    CHECK_ERROR(1004, "Check error");

    private final int code;
    private final String msg;

    DartCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public <T> Result<T> result() {
        return result(msg);
    }

    public <T> Result<T> result(String msg) {
        return new Result<>(code, msg, null);
    }

    /**
     * 在返回信息后附加说明，不改变本常量
     */
    public Attached attached(String text) {
        // For example, NOT_FOUND.attached("user") keeps code 404 and carries the message "Not
        // found: user".
        return new Attached(this, msg + ": " + text);
    }

    public DartException exception() {
        return exception(msg);
    }

    public DartException exception(String msg) {
        // The exception's message equals this Result's message, because DartException passes it to
        // its superclass.
        return new DartException(result(msg));
    }

    public record Attached(DartCode code, String msg) {
        public <T> Result<T> result() {
            return code.result(msg);
        }
    }
}
