/*
 * Carries an error code and message, with fixed codes and Companion factory methods for the
 * unsupported-area, token and request-again cases. The four-argument constructor uses defaultsMask
 * bits to choose defaults: bit 1 replaces errorCode with 0 and bit 2 replaces msg with an empty
 * string. The no-argument constructor passes mask 3 and so gets code 0 with an empty message.
 */
package com.my.proxy.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseRespError {
    public static final Companion Companion;
    public static final int FRAMEWORK_ERROR = -123;
    public static final int INVALID_COUNTRY_CODE = -99999;
    public static final int INVALID_TOKEN_CODE = -6;
    private static final int NEED_REQUEST_AGAIN = -124;
    private final int errorCode;

    private final String msg;

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public BaseRespError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * Example: mask 2 with code -6 keeps -6 but sets msg to an empty string. The marker argument
     * is ignored.
     */
    public BaseRespError(int errorCode, String msg, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : errorCode, (defaultsMask & 2) != 0 ? "" : msg);
    }

    public BaseRespError() {
        this(0, null, 3, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final BaseRespError createCountryInvalidError() {
            return new BaseRespError(BaseRespError.INVALID_COUNTRY_CODE, "Do not support this area.");
        }

        public final BaseRespError createNeedRequestAgainError() {
            return new BaseRespError(BaseRespError.NEED_REQUEST_AGAIN, "NEED_REQUEST_AGAIN");
        }

        public final BaseRespError createTokenInvalidError() {
            return new BaseRespError(BaseRespError.INVALID_TOKEN_CODE, "Token Error");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
