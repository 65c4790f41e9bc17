package com.veltabex.minshengok.index.bean;

/**
 * Response wrapper for the personal-center grid config. Message and code are kept as raw strings,
 * and the entries sit under result.
 */
public class PersonalCernterGridResult {

    private String message;
    private PersonalCernterGridResult$ResultEntity result;
    private String code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(PersonalCernterGridResult$ResultEntity result) {
        this.result = result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public PersonalCernterGridResult$ResultEntity getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
