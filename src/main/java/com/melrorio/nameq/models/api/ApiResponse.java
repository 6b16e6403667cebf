/*
 * Wraps the outcome of an API call as a success flag, a user-facing message and an optional
 * payload, defaulting to result false, message empty and object null. Each of the three
 * constructors fills that state from one source: an HTTP status code, a successful payload, or a
 * thrown error.
 */
package com.melrorio.nameq.models.api;

import com.melrorio.nameq.common.AppLogger;

public class ApiResponse<T> {
    public boolean result = false;
    public String message = "";
    public T object;


    private static final String ERROR_CODE_404 = "리소스를 찾을 수 없습니다.";
    private static final String ERROR_CODE_500 = "요청이 잘못되었습니다.";
    private static final String ERROR_CODE_400 = "잘못 입력하였습니다.";
    private static final String ERROR_CODE_401 = "클라이언트 시크릿이 없음";
    private static final String ERROR_CODE_409 = "중복된 데이터가 있습니다.";

    private static final String ERROR_EXCEPTION = "오류발생";


    // from HTTP status code
    public ApiResponse(int statusCode) {
        // Only 200 and 201 set result true. The codes 400, 401, 404, 409 and 500 set their fixed
        // message and leave result false. Any other code, such as 403, leaves result false and
        // message empty. object is never set here.
        switch (statusCode) {
            case 200:
            case 201:
                result = true;
                break;
            case 400:
                message = ERROR_CODE_400;
                break;
            case 404:
                message = ERROR_CODE_404;
                break;
            case 409:
                message = ERROR_CODE_409;
                break;
            case 500:
                message = ERROR_CODE_500;
                break;
            case 401:
                message = ERROR_CODE_401;
                break;
            default:
                break;
        }
    }

    // success and object
    public ApiResponse(T object) {
        // Counts as success even when object is null; message stays empty.
        result = true;
        this.object = object;
    }

    // exception
    public ApiResponse(Throwable t) {
        // The error is logged, but its own text is not copied; message is always the generic
        // ERROR_EXCEPTION.
        AppLogger.logException(t);
        result = false;
        message = ERROR_EXCEPTION;
    }
}
