package com.obvolia.guesssong.base;

import com.obvolia.guesssong.bean.BaseResponseBean;

import io.reactivex.functions.Function;

public abstract class BaseFunction<T extends BaseResponseBean, R> implements Function<T, R> {

    @Override
    public R apply(T t) throws Exception {
        // Recode 0 and 200 both count as success. Any other code goes to respError and the stream
        // ends with an error.
        if (t.getRecode() == 0 || t.getRecode() == 200) {
            return success(t);
        } else {
            respError(t.getRecode(), t.getMessage());
            throw new Exception("Recode " + t.getRecode() + ": " + t.getMessage());
        }
    }

    public abstract R success(T t);

    public abstract void respError(int errorCode, String errorMsg);
}
