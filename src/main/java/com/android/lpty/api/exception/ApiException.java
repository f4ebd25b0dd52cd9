/*
 * Runtime exception that carries an integer code and a message. The int constructor looks the
 * message up by code and then stores the code. The String constructor stores only the message, so
 * the code stays 0.
 */
package com.android.lpty.api.exception;

/**
 * 说明：登录异常
 */

public class ApiException extends RuntimeException{
    //错误码
    private int code;
    //错误信息
    private String message;
    //对一些错误信息进行统一
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(int code){
        // Only code 1 maps to the not-logged-in text; every other code, including USER_NOT_EXIST
        // and WRONG_PASSWORD, gets the unknown-error text.
        this(getApiExceptionMessage(code));
        this.code = code;
    }

    public ApiException(String message){
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode(){
        return code;
    }

    /**
     * 根据错误码获取错误信息
     * @param code
     * @return
     */
    private static String getApiExceptionMessage(int code){
        String message;
        switch (code){
            case 1:
                message = "未登录";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }

}
